/*
 * Shows order lists as three swipeable tabs, each a MyOrderFragment, optionally narrowed to one
 * house category. initViews reads the "name_type" extra in initTitle, then addTab builds the tab
 * titles, one fragment per title carrying that title and the category, and the category labels for
 * the popup. The pager adapter serves those lists by position. With no category, the top-bar right
 * text opens a popup of labels, and picking one starts another instance of this activity with that
 * label as "name_type".
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.PopOrderutils;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ivTopBarLeft)
    ImageView ivTopBarLeft;
    @Bind(R.id.tvTopBarTitle)
    TextView tvTopBarTitle;
    @Bind(R.id.tvTopBarRightText)
    TextView tvTopBarRightText;

    @Bind(R.id.order_call_title)
    TabLayout orderCallTitle;
    @Bind(R.id.order_call_viewpager)
    ViewPager orderCallViewpager;
    @Bind(R.id.tvTopBarRightText_rl)
    RelativeLayout tvTopBarRightTextRl;

    /**
     * Tab titles; index i here is also the fragment at index i in mFragmentlist and the adapter's
     * page title i.
     */
    private ArrayList<String> mTitlebean = new ArrayList<>();
    private ArrayList<Fragment> mFragmentlist = new ArrayList<>();
    /**
     * Labels offered by the category popup; the picked one becomes the next activity's "name_type"
     * extra, which MyOrderFragment turns into a house_type number.
     */
    private ArrayList<String> mLabel = new ArrayList<>();
    /**
     * Null or empty means no category: initTitle shows the generic title and the category button,
     * and each fragment sends an empty house_type.
     */
    private String name_type;//传过来的标签类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle();
        addTab();
        // Both the tabs and the adapter's page titles come from mTitlebean, so their labels agree.
        orderCallTitle.setupWithViewPager(orderCallViewpager, false);
        // The adapter reads the lists filled in addTab, so addTab has to run before it is set.
        OrderViewpagerAdapter orderViewpagerAdapter = new OrderViewpagerAdapter(getSupportFragmentManager());
        orderCallViewpager.setAdapter(orderViewpagerAdapter);
        TabLayoutUtils.setIndicatorWidth(orderCallTitle);

    }

    /**
     * 标题栏的头
     */
    private void initTitle() {
        // An absent extra gives null, which TextUtils.isEmpty handles the same as an empty string.
        name_type = getIntent().getStringExtra("name_type");
        if (TextUtils.isEmpty(name_type)) {
            tvTopBarTitle.setText("我的订单");
            tvTopBarRightText.setVisibility(View.VISIBLE);
            tvTopBarRightText.setText("分类订单");
            // Resource 0 removes the container's background.
            tvTopBarRightTextRl.setBackgroundResource(0);
        } else {
            tvTopBarTitle.setText(name_type + "订单");
            tvTopBarRightText.setVisibility(View.GONE);
        }
    }

    /**
     * 标题栏
     */
    private void addTab() {
        // Clearing first makes a repeated call rebuild the lists; otherwise a second call would
        // leave six titles and six fragments.
        if (mTitlebean.size() > 0) {
            mTitlebean.clear();
        }
        mTitlebean.add("全部");
        mTitlebean.add("呼叫中");
        mTitlebean.add("呼叫结束");
        for (int i = 0; i < mTitlebean.size(); i++) {
            orderCallTitle.addTab(orderCallTitle.newTab().setText(mTitlebean.get(i)));
        }

        if (mFragmentlist.size() > 0) {
            mFragmentlist.clear();
        }
        // Each fragment gets its tab title as "tag_type", mapped to is_cancelled in
        // MyOrderFragment.loadData, and the shared name_type, mapped to house_type there.
        for (int i = 0; i < mTitlebean.size(); i++) {
            MyOrderFragment myOrderFragment = new MyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag_type", mTitlebean.get(i));
            bundle.putString("name_type", name_type);
            myOrderFragment.setArguments(bundle);
            mFragmentlist.add(myOrderFragment);
        }

        if (mLabel.size() > 0) {
            mLabel.clear();
        }
        // This order differs from the house_type numbers in MyOrderFragment: the second label maps
        // to 3 and the third to 2.
        mLabel.add("看新房");
        mLabel.add("我要租房");
        mLabel.add("看二手房");
    }

    @Override
    protected void initEvents() {
        ivTopBarLeft.setOnClickListener(this);
        tvTopBarRightText.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTopBarLeft://返回
                finish();

                break;
            case R.id.tvTopBarRightText://分类订单
                // The callback starts a new MyOrderActivity filtered by the picked label; this
                // activity is not finished, so it stays beneath the new one.
                PopOrderutils.builDing(this, tvTopBarRightText, mLabel, getWindow(), new PopOrderutils.OnClickListener() {
                    @Override
                    public void clicklistener(String name_type) {
                        Intent intent = new Intent(MyOrderActivity.this, MyOrderActivity.class);
                        intent.putExtra("name_type", name_type);
                        startActivity(intent);
                    }
                });

                break;
        }
    }

    /**
     * Pages and titles come straight from mFragmentlist and mTitlebean by position; both have the
     * same length and order because addTab builds one fragment per title.
     */
    class OrderViewpagerAdapter extends FragmentPagerAdapter {

        public OrderViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentlist.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentlist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlebean.get(position);
        }
    }

}
