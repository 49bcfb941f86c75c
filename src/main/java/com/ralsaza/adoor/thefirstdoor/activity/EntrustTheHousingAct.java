/*
 * Shows a two-page ViewPager under a back image and two text tabs. initViews creates the two
 * fragments and puts them in mFragments in page order, and the inner adapter reads that list by
 * index. initEvents keeps the tab text colours in step with the page, whether the user swipes or
 * taps a tab, and makes the back image close the screen. The adapter only sees pages that are
 * already in mFragments when it is asked for them.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.EntrustTheHousing_ComFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.EntrustTheHousing_MyFrg;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class EntrustTheHousingAct extends BaseActivity {

    public EntrustTheHousingAct() {
    }

    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.weituo)
    TextView mWeituo;
    @Bind(R.id.fangyuan)
    TextView mFangyuan;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.activity_entrust_the_housing)
    AutoLinearLayout mActivityEntrustTheHousing;
    private EntrustTheHousing_ComFrg mEntrustTheHousing_comFrg;
    private EntrustTheHousing_MyFrg mEntrustTheHousing_myFrg;
    /**
     * Page list shared with MyFragmentPagerAdapter. Index 0 backs the mWeituo tab and index 1
     * backs the mFangyuan tab, so the add order in initViews decides which tab shows which
     * fragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_entrust_the_housing;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

        mEntrustTheHousing_comFrg = new EntrustTheHousing_ComFrg();
        mEntrustTheHousing_myFrg = new EntrustTheHousing_MyFrg();

        mFragments.add(mEntrustTheHousing_comFrg);
        mFragments.add(mEntrustTheHousing_myFrg);

        // The adapter uses the activity's support FragmentManager and keeps no list of its own. It
        // reads mFragments, which is why both fragments are added before it is set.
        mViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));

    }

    @Override
    protected void initEvents() {
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 can occur because mFragments holds two pages. The
                // selected tab turns white and the other turns gray.
                switch (position) {
                    case 0:
                        mWeituo.setTextColor(getResources().getColor(R
                                .color.white));
                        mFangyuan.setTextColor(getResources().getColor(R
                                .color.title_gray));
                        break;
                    case 1:
                        mWeituo.setTextColor(getResources().getColor(R
                                .color.title_gray));
                        mFangyuan.setTextColor(getResources().getColor(R
                                .color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mWeituo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colours are set here as well as in onPageSelected, so the tabs are still
                // coloured correctly when the tapped tab's page is already showing.
                mViewpager.setCurrentItem(0);
                mWeituo.setTextColor(getResources().getColor(R
                        .color.white));
                mFangyuan.setTextColor(getResources().getColor(R
                        .color.title_gray));
            }
        });
        mFangyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewpager.setCurrentItem(1);
                mWeituo.setTextColor(getResources().getColor(R
                        .color.title_gray));
                mFangyuan.setTextColor(getResources().getColor(R
                        .color.white));
            }
        });
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image closes this screen.
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Serves mFragments by position. getItem returns the stored instance rather than building a
     * new one, and getCount follows the list size, which is two after initViews.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
