/*
 * Shows a two-page ranking screen whose pages are BNContributeTopListFrg instances, one created
 * with "daily" and one with "top" as its getData argument. initViews builds both fragments, gives
 * them to a FragmentPagerAdapter and makes the left image close the screen, while initEvents keeps
 * the pager and the radio buttons in step. Choosing a radio button moves the pager. Each page
 * change checks the matching button, shows that page's indicator line and calls onRefresh on that
 * page's fragment.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.BNContributeTopListFrg;

import java.util.ArrayList;
import java.util.List;

public class BNContributeTopListActivity extends BaseActivity {


    @Bind(R.id.activity_bncontribute_top_list)
    LinearLayout mActivityBncontributeTopList;
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.rabNew)
    RadioButton mRabNew;
    @Bind(R.id.rabOld)
    RadioButton mRabOld;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.pager)
    ViewPager mPager;

    /**
     * Index 0 holds the daily fragment and index 1 the top fragment; the page listener and the
     * radio buttons both assume this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    /**
     * Kept as fields so that the page listener can call onRefresh on them directly.
     */
    private BNContributeTopListFrg week_list;
    private BNContributeTopListFrg day_list;

    private FragmentPagerAdapter fAdapter;


    /**
     * Starts this screen for the given broker_uid, which is passed as an int extra.
     */
    public static void actionStart(Activity act, int broker_uid) {
        Intent intent = new Intent(act, BNContributeTopListActivity.class);
        intent.putExtra("broker_uid", broker_uid);
        act.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bncontribute_top_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {


        mMainTitle.setText("贡献榜");
        //获取Fragment
        getFragment();

        //使用ViewPager
        mPager.setOffscreenPageLimit(1);
        // getFragment has to run first, because the adapter's getItem and getCount read
        // mFragments.
        mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));

        // The left image acts as a back button.
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initEvents() {
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 goes with rabNew, line1 and day_list; position 1 goes with rabOld,
                // line2 and week_list.
                switch (position) {
                    case 0:
                        // Checking the button fires the radio group listener below, which asks the
                        // pager for the page it is already on.
                        mRabNew.setChecked(true);
                        mLine1.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        // Runs on every selection, whether from a swipe or a radio tap, so the
                        // fragment's onRefresh is called each time its page is selected.
                        day_list.onRefresh();
                        break;
                    case 1:
                        mRabOld.setChecked(true);
                        mLine1.setVisibility(View.INVISIBLE);
                        mLine2.setVisibility(View.VISIBLE);
                        week_list.onRefresh();

                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the checked id from the group: rabNew maps to page 0 and rabOld to page 1,
                // and any other id leaves the pager as it is.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rabNew:
                        mPager.setCurrentItem(0);
                        break;
                    case R.id.rabOld:
                        mPager.setCurrentItem(1);
                        break;
                }
            }
        });

    }

    @Override
    protected void initVariables() {

    }

    //获取fragment
    private void getFragment() {

        // Each fragment gets its mode under the key getData: daily for the first page and top for
        // the second.
        Bundle bundle01 = new Bundle();
        bundle01.putString("getData", "daily");//发送的数据
        day_list = new BNContributeTopListFrg();
        day_list.setArguments(bundle01);

        Bundle bundle02 = new Bundle();
        bundle02.putString("getData", "top");//发送的数据
        week_list = new BNContributeTopListFrg();
        week_list.setArguments(bundle02);

        //添加到管理容器中
        mFragments.add(day_list);
        mFragments.add(week_list);

    }


    /**
     * Serves the fragments straight from mFragments, so the page count is its size, which is 2
     * here.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position rather than creating a new
            // fragment.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
