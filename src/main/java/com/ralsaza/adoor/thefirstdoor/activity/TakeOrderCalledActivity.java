/*
 * Shows three tabs for orders awaiting review, reviewed orders and complaints. Each tab is a
 * TakeOrderCallingFragment given its type key and the intent's id extra; unlike TakeOrderActivity,
 * no house_type is forwarded. Fragments and titles are matched by list index, so their order must
 * agree.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.base.TitleActivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.TabLayoutUtils;
import com.ralsaza.adoor.thefirstdoor.adpter.BaseFragmentAdapter;
import com.ralsaza.adoor.thefirstdoor.fragment.TakeOrderCallingFragment;

import java.util.ArrayList;
import java.util.List;

public class TakeOrderCalledActivity extends TitleActivity {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_take_order, "经纪人列表");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createFragment("review"));
        fragments.add(createFragment("reviewed"));
        fragments.add(createFragment("complained"));

        List<String> titles = new ArrayList<>();
        titles.add("待评价");
        titles.add("已评价");
        titles.add("投诉");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // A limit equal to the page count keeps all three fragments alive after they are first
        // created.
        mViewPager.setOffscreenPageLimit(fragments.size());
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Called once setupWithViewPager has created the tabs from the adapter.
        TabLayoutUtils.setIndicatorWidth(mTabLayout);
    }

    private Fragment createFragment(String type) {
        TakeOrderCallingFragment fragment = new TakeOrderCallingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // Every tab receives the same id, and a missing extra is stored as null.
        bundle.putString("id", getIntent().getStringExtra("id"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
