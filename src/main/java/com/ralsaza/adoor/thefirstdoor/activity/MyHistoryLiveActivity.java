/*
 * Shows two history pages in a ViewPager that a two-button radio group switches, with an underline
 * under the active tab. initViews creates the two fragments and wires the pager and radio
 * listeners so that either control moves the other. It then calls addfragment to fill the
 * adapter's list. Selecting a page also calls that page's fragment onRefresh, and the adapter
 * keeps the activity's two fragment fields pointing at the instances it actually shows.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.HistoryLiveMyselfFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.HistoryVoideFragment;

import java.util.ArrayList;

public class MyHistoryLiveActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.analyze_viewpager)
    ViewPager analyze_viewpager;
    @Bind(R.id.rabNew)
    RadioButton rabNew;
    @Bind(R.id.rabOld)
    RadioButton rabOld;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    boolean isChecked = true;
    MyHistoryLiveActivity mActivity;
    HistoryVoideFragment mHistoryVoideFragment;
    HistoryLiveMyselfFragment mHistoryLiveMyselfFragment;
    private ArrayList<Fragment> arrayFragment = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_his_live;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        mActivity = this;

        setTopBarTitle("历史直播");
        // The fragments must exist before addfragment runs, because it puts these exact instances
        // into arrayFragment for getItem.
        mHistoryVoideFragment = new HistoryVoideFragment();
        mHistoryLiveMyselfFragment = new HistoryLiveMyselfFragment();
        analyze_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 checks rabNew, shows line1 and refreshes HistoryVoideFragment.
                // Position 1 does the same for rabOld, line2 and HistoryLiveMyselfFragment.
                switch (position) {
                    case 0:
                        rabNew.setChecked(true);
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.INVISIBLE);
                        mHistoryVoideFragment.onRefresh();
                        break;
                    case 1:
                        rabOld.setChecked(true);
                        line1.setVisibility(View.INVISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        mHistoryLiveMyselfFragment.onRefresh();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to page 0 or 1. Together with onPageSelected, both a tap
                // and a swipe leave the button, underline and page in step.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rabNew:
                        analyze_viewpager.setCurrentItem(0);
                        break;
                    case R.id.rabOld:
                        analyze_viewpager.setCurrentItem(1);
                        break;
                }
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

    public void addfragment() {

        arrayFragment.add(mHistoryVoideFragment);
        arrayFragment.add(mHistoryLiveMyselfFragment);
        // With only two pages, a limit of one keeps both fragments alive while either one is
        // shown.
        analyze_viewpager.setOffscreenPageLimit(1);
        // The adapter records the instances it actually shows, including restored ones, so
        // onPageSelected refreshes those.
        analyze_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * 为ViewPager提供fragment
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {


        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter can return a fragment the FragmentManager already holds instead of
         * calling getItem. The instanceof checks re-point the matching field so that onRefresh
         * reaches the instance being shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof HistoryVoideFragment) {
                mHistoryVoideFragment = (HistoryVoideFragment) fragment;
            } else if (fragment instanceof HistoryLiveMyselfFragment) {
                mHistoryLiveMyselfFragment = (HistoryLiveMyselfFragment) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int i) {
            return arrayFragment.get(i);
        }

        @Override
        public int getCount() {
            return arrayFragment.size();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
