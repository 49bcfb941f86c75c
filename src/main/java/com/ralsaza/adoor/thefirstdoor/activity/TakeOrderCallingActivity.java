/*
 * Shows two tabs, accepted orders and rewarded orders. Each tab is a TakeOrderCallingFragment
 * given its type key and the intent's id extra. The type keys match the first two tabs of
 * TakeOrderActivity, and titles are paired with fragments by list index.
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

public class TakeOrderCallingActivity extends TitleActivity {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_take_order, "经纪人列表");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createFragment("agreed_no_reward"));
        fragments.add(createFragment("reward"));

        List<String> titles = new ArrayList<>();
        titles.add("已接单");
        titles.add("已打赏");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // A limit equal to the page count keeps both fragments alive once created.
        mViewPager.setOffscreenPageLimit(fragments.size());
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Applied after setupWithViewPager has created the tabs.
        TabLayoutUtils.setIndicatorWidth(mTabLayout);
    }

    private Fragment createFragment(String type) {
        TakeOrderCallingFragment fragment = new TakeOrderCallingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // Both tabs receive the same id, and a missing extra is stored as null.
        bundle.putString("id", getIntent().getStringExtra("id"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
