/*
 * Shows one reservation as a two-page ViewPager of fragments, with a radio group acting as tabs
 * above it. loadData reads the "id" and "flag" extras and puts both into one Bundle that is given
 * to three fragments as arguments. It then fills mFragments with a first page chosen by flag and
 * mZhuangTaiFragment as the second page, and MyTestAdapter serves pages straight from that list.
 * initViews links tabs and pager both ways: checking a button moves the pager, and selecting a
 * page checks the matching button and recolours mOneX and mTwoX.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.BOrderHouseDetailFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.DingDanXiangQingFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.DingDanZhuangTaiFragment;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订房详情
 */
public class DingFangDetailActivity extends BaseActivity {


    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.one)
    RadioButton mOne;
    @Bind(R.id.two)
    RadioButton mTwo;
    @Bind(R.id.rg)
    RadioGroup mRg;
    @Bind(R.id.one_x)
    TextView mOneX;
    @Bind(R.id.two_x)
    TextView mTwoX;
    /**
     * Picks the first page. 0, which is also the value when the extra is absent, selects
     * mXiangQingFragment; any other value selects mBOrderHouseDetailFragment.
     */
    private int flag;

    private BOrderHouseDetailFragment mBOrderHouseDetailFragment;
    private DingDanXiangQingFragment mXiangQingFragment;
    private DingDanZhuangTaiFragment mZhuangTaiFragment;
    private MyTestAdapter mMyTestAdapter;
    /**
     * Page list read by MyTestAdapter; index 0 belongs to button one and index 1 to button two.
     */
    private List<Fragment> mFragments;
    private FragmentManager fm;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_fang_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ding_fang_detail;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        id = getIntent().getStringExtra("id");
        // A missing "flag" extra reads as 0, so callers that send only "id" get
        // mXiangQingFragment.
        flag = getIntent().getIntExtra("flag",0);
        Log.e("flag=",""+flag);
        mFragments = new ArrayList<>();
        mBOrderHouseDetailFragment = new BOrderHouseDetailFragment();
        mXiangQingFragment = new DingDanXiangQingFragment();
        // The same Bundle instance is passed to all three fragments, so each receives the same id
        // and flag.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("flag",flag);
        mXiangQingFragment.setArguments(bundle);
        mBOrderHouseDetailFragment.setArguments(bundle);
        mZhuangTaiFragment = new DingDanZhuangTaiFragment();
        mZhuangTaiFragment.setArguments(bundle);
        PreferencesUtils.getBoolean(this, "isBroker", false);
        // Example: flag 0 gives [mXiangQingFragment, mZhuangTaiFragment]; flag 2 gives
        // [mBOrderHouseDetailFragment, mZhuangTaiFragment]. Only two of the three fragments are
        // ever paged.
        if (flag==0){
            mFragments.add(mXiangQingFragment);
        }else {
            mFragments.add(mBOrderHouseDetailFragment);
        }

        mFragments.add(mZhuangTaiFragment);
        fm = getSupportFragmentManager();
        // getItem and getCount read mFragments whenever they are called, so both pages must
        // already be in the list when the adapter is set.
        mMyTestAdapter = new MyTestAdapter(fm);
        mVp.setAdapter(mMyTestAdapter);
    }


    @Override
    protected void initViews() {
        mMainTitle.setText("订房详情");
        mRText.setVisibility(View.GONE);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Only ids one and two move the pager; any other checked id leaves the current
                // page unchanged.
                switch (id) {
                    case R.id.one:
                        mVp.setCurrentItem(0);
                        break;
                    case R.id.two:
                        mVp.setCurrentItem(1);
                        break;
                }
            }
        });


        mVp.setOffscreenPageLimit(0);
        // Keeps the radio buttons in step with swipes. Checking a button here also fires the radio
        // group listener above, which then asks for the page that is already showing.
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected page's marker gets R.color.orange and the other gets
                // R.color.main_bg. With only two pages, positions other than 0 and 1 never arrive.
                switch (position) {
                    case 0:
                        mOne.setChecked(true);
                        mTwo.setChecked(false);
                        mOneX.setBackgroundColor(getResources().getColor(R.color.orange));
                        mTwoX.setBackgroundColor(getResources().getColor(R.color.main_bg));
                        break;

                    case 1:
                        mOne.setChecked(false);
                        mTwo.setChecked(true);
                        mOneX.setBackgroundColor(getResources().getColor(R.color.main_bg));
                        mTwoX.setBackgroundColor(getResources().getColor(R.color.orange));
                        break;


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void initEvents() {

    }


    /**
     * Thin adapter over mFragments; the pages come from the list rather than being created by the
     * adapter.
     */
    class MyTestAdapter extends FragmentPagerAdapter {

        public MyTestAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount() - 1, which is 0 and 1 for the two-item list.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
