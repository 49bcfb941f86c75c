/*
 * Shows six order-state tabs, each a TakeOrderFragment created with a type key plus the id and
 * house_type extras of the launching intent. fragments and titles are parallel lists: the tab at
 * index i shows titles[i] over fragments[i]. Both lists must therefore be edited together and kept
 * in the same order.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.base.TitleActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.BaseFragmentAdapter;
import com.ralsaza.adoor.thefirstdoor.fragment.TakeOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class TakeOrderActivity extends TitleActivity {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_take_order, "经纪人列表");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createFragment("agreed_no_reward"));//已接单
        fragments.add(createFragment("reward"));//已委托
        fragments.add(createFragment("streamed"));//已直播
        fragments.add(createFragment("review"));//待评价
        fragments.add(createFragment("reviewed"));//已评价
        fragments.add(createFragment("complained"));//投诉

        List<String> titles = new ArrayList<>();
        titles.add("已接单");
        titles.add("已委托");
        titles.add("已直播");
        titles.add("待评价");
        titles.add("已评价");
        titles.add("已投诉");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Scrollable mode lets the six tabs keep their natural width and scroll sideways instead
        // of being squeezed into the screen width.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With the limit equal to the page count, every fragment stays alive once created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentAdapter);
        // Creates one tab per adapter page, taking each tab's text from the titles list given to
        // the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private Fragment createFragment(String type) {
        TakeOrderFragment fragment = new TakeOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // The same id and house_type go to every tab, and a missing extra is stored as null.
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putString("house_type", getIntent().getStringExtra("house_type"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
