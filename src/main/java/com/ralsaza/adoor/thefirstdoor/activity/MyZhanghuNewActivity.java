/*
 * Hosts two account pages in a NoScrollViewPager switched by a radio group, and adapts the screen
 * to whether the user is a broker, as read from preferences. initViews sets visibility and wires
 * the back image, the tab group and the record link. It then calls addfragment, which builds both
 * pages and installs the pager adapter. The broker flag is copied into the first page's arguments,
 * so it must be read before addfragment runs.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.MoneyRewardFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.MyZhanghuFragment;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.NoScrollViewPager;

import java.util.ArrayList;

public class MyZhanghuNewActivity extends BaseActivity{
    @Bind(R.id.ivTopBarLeft)
    ImageView mIvTopBarLeft;;
    @Bind(R.id.rabNew)
    RadioButton mRabNew;
    @Bind(R.id.rabOld)
    RadioButton mRabOld;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.analyze_viewpager)
    NoScrollViewPager mAnalyzeViewpager;
    @Bind(R.id.activity_my_zhanghu_new)
    LinearLayout mActivityMyZhanghuNew;
    @Bind(R.id.tv_jilu)
    TextView mTvJilu;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;




    private ArrayList<Fragment> arrayFragment = new ArrayList<>();
    MyZhanghuNewActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same layout that getContentViewId reports, then binds the annotated fields to
        // it.
        setContentView(R.layout.activity_my_zhanghu_new);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_zhanghu_new;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);

    }

    @Override
    protected void initViews() {
        mActivity = this;
        // A missing preference counts as not a broker. Brokers see the second tab and lose the
        // record link; everyone else gets the link and only the first tab.
        isBroker = PreferencesUtils.getBoolean(MyZhanghuNewActivity.this, "isBroker", false);
        if (isBroker){
            mRabOld.setVisibility(View.VISIBLE);
            mTvJilu.setVisibility(View.GONE);
        }else {
            mRabOld.setVisibility(View.GONE);
            mTvJilu.setVisibility(View.VISIBLE);
        }

        mIvTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab ids map to page indexes in the order addfragment adds pages: rabNew to 0 and
                // rabOld to 1. Any other id leaves the page unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rabNew: {
                        mAnalyzeViewpager.setCurrentItem(0);
                        break;
                    }
                    case R.id.rabOld: {
                        mAnalyzeViewpager.setCurrentItem(1);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        mTvJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ChongZhiJiLuActivity.class);
            }
        });
        addfragment();
    }

    @Override
    protected void initEvents() {


    }

    @Override
    protected void initVariables() {

    }
    /**
     * False until initViews loads it; addfragment reads it when building the page arguments.
     */
    boolean isBroker;
    /**
     * Each call appends two more fragments to arrayFragment and sets a fresh adapter, so a second
     * call would give the pager four pages.
     */
    public void addfragment() {

        MyZhanghuFragment companyInfoFragment = new MyZhanghuFragment();
        Bundle b = new Bundle();
        // The value is copied into the Bundle now, so later changes to isBroker do not reach the
        // fragment.
        b.putBoolean("isBroker",isBroker);
        companyInfoFragment.setArguments(b);

        MoneyRewardFragment messageFragment = new MoneyRewardFragment();

        arrayFragment.add(companyInfoFragment);

        arrayFragment.add(messageFragment);



        mAnalyzeViewpager.setAdapter(new  MyFragmentPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Serves the fragments held in arrayFragment and returns the same instances each time. The
     * page count equals that list's size, which is two after one addfragment call.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return arrayFragment.get(position);
        }

        @Override
        public int getCount() {
            return arrayFragment.size();
        }

    }


}
