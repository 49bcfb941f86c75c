/*
 * Hosts two map pages in a pager that cannot be swiped, and switches between them with a toggle.
 * initViews wires the page listener and the toggle click, builds the HideMenu callback, then fills
 * the pager. currentPage tracks the page on screen and is updated by page selection, toggle clicks
 * and onResume. On resume, unless the stored isMap flag is true, the pager goes back to page 0,
 * and the toggle is flipped if it was on page 1. The flag is then written back as false, so it
 * affects only one resume.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.netcallback.HideMenu;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.TogglView;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 地图
 */

public class MMapFragment extends BaseFaragment {

    @Bind(R.id.analyze_viewpager)
    NoScrollViewPager analyze_viewpager; // 分析的ViewPager

    @Bind(R.id.tb_toggl)
    TogglView mToggl;
    boolean isChecked = true;

    private ArrayList<Fragment> arrayFragment = new ArrayList<Fragment>();
    private HideMenu mHideMenu;
    /**
     * Index of the page on screen, 0 or 1. onResume reads it to decide whether the toggle must be
     * flipped back before returning to page 0.
     */
    private int currentPage=0;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.map_frg;
    }

    @Override
    protected void loadData() {

    }

    // 获取打开当前Activity的Activity
    @Override
    protected BaseActivity getHoldingActivity() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    @Override
    protected void initViews() {
        analyze_viewpager.setOffscreenPageLimit(0); // 缓存页面数目
        analyze_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only pages 0 and 1 exist; any other index leaves currentPage unchanged.
                switch (i) {
                    case 0:
                        currentPage=0;
                        break;
                    case 1:
                        currentPage=1;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        mToggl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The state returned by changeToggl picks the page: true goes to page 1, false to
                // page 0. currentPage is set first, so it matches the pager even before
                // onPageSelected fires.
                boolean toggl = mToggl.changeToggl();
                currentPage=toggl?1:0;
                analyze_viewpager.setCurrentItem(toggl?1:0);
            }

        });
        // hintMeue must run before addfragment, because addfragment passes mHideMenu to the first
        // page's constructor; in the other order that page would get null.
        hintMeue();
        addfragment();

    }


    private void hintMeue() {
        mHideMenu = new HideMenu() {
            @Override
            public void show_menuitem() {
                    // Given to the first page. Showing makes the toggle visible; concealing does
                    // nothing.
                    mToggl.setVisibility(View.VISIBLE);
            }

            @Override
            public void conceal_menuitem() {

            }
        };

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MMap","onResume");
        boolean isMap= PrefsUtils.loadPrefBoolean(getActivity(),"isMap",false);
        if(!isMap){
            if(currentPage==1){
                // Keep the toggle in step with the page it shows.
                mToggl.changeToggl();
            }
            currentPage=0;
            analyze_viewpager.setCurrentItem(0);
        }
        PrefsUtils.savePrefBoolean(getActivity(),"isMap",false);

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("MMap","onPause");

    }

    /**
     * Appends two fragments without clearing the list. Calling it again would grow the pager past
     * the two indexes that onPageSelected handles.
     */
    public void addfragment() {
        // MapProvider.useAMap() picks which pair of fragments is built. In both cases index 0 is
        // the fragment given mHideMenu and index 1 is the other one.
        if (MapProvider.useAMap()){
            arrayFragment.add(new AMapHouseFrg(mHideMenu));
            arrayFragment.add(new AMapBrokerFrg());
        }else {
            arrayFragment.add(new MapHouseFrg(mHideMenu));
            arrayFragment.add(new MapBrokerFrg());
        }
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        analyze_viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));

    }


    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances already built in arrayFragment instead of creating new ones.
            // getCount follows the list size, which is 2 after one addfragment call.
            return arrayFragment.get(position);
        }

        @Override
        public int getCount() {
            return arrayFragment.size();
        }

    }
}
