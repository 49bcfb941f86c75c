/*
 * Shows the user's customers on six status tabs, optionally limited to one customer category.
 * initViews reads the "name_type" extra in initTitle. addTab then builds the tab titles, one
 * MyCustomerFragment per title carrying that title and name_type, and the category labels. The
 * view pager shows the fragments through CustomerViewpagerAdapter, linked to the TabLayout.
 * Picking a category from the top-bar popup starts a new copy of this activity with that category
 * as its name_type.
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

/**
 * 我的客户：按状态分页显示，可按客户分类筛选
 */
public class MyCustomerActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.ivTopBarLeft)
    ImageView ivTopBarLeft;
    @Bind(R.id.tvTopBarTitle)
    TextView tvTopBarTitle;
    @Bind(R.id.tvTopBarRightText)
    TextView tvTopBarRightText;
    @Bind(R.id.customer_title)
    TabLayout customerTitle;
    @Bind(R.id.order_call_viewpager)
    ViewPager orderCallViewpager;
    @Bind(R.id.tvTopBarRightText_rl)
    RelativeLayout tvTopBarRightTextRl;

    /**
     * Holds the tab titles; index i here names the page at index i of mFragmentlist, so both lists
     * must have the same length and order.
     */
    private ArrayList<String> mTitlebean = new ArrayList<String>();
    private ArrayList<Fragment> mFragmentlist = new ArrayList<Fragment>();
    /**
     * Holds the category choices offered by the popup; the chosen string becomes the next screen's
     * name_type and title.
     */
    private ArrayList<String> mLabel = new ArrayList<String>();
    private String name_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void loadData() {
    }

    /**
     * initTitle must run before addTab, because addTab copies name_type into every fragment's
     * arguments; with the calls swapped, each fragment would get null. The false flag to
     * setupWithViewPager means the tabs do not follow later adapter data changes on their own.
     */
    @Override
    protected void initViews() {
        initTitle();
        addTab();
        customerTitle.setupWithViewPager(orderCallViewpager, false);
        CustomerViewpagerAdapter adapter = new CustomerViewpagerAdapter(getSupportFragmentManager());
        orderCallViewpager.setAdapter(adapter);
        TabLayoutUtils.setIndicatorWidth(customerTitle);
    }

    /**
     * The three lists are cleared before filling, so a second call rebuilds them rather than
     * doubling them. For example, the third tab, "直播中", gets a fragment whose tag_type is "直播中"
     * and whose name_type is the category, or null on the unfiltered screen.
     */
    private void addTab() {
        if (mTitlebean.size() > 0) mTitlebean.clear();
        mTitlebean.add("全部");
        mTitlebean.add("待选择");
        mTitlebean.add("直播中");
        mTitlebean.add("待评价");
        mTitlebean.add("已评价");
        mTitlebean.add("投诉");
        for (int i = 0; i < mTitlebean.size(); i++) {
            customerTitle.addTab(customerTitle.newTab().setText(mTitlebean.get(i)));
        }
        if (mFragmentlist.size() > 0) mFragmentlist.clear();
        for (int i = 0; i < mTitlebean.size(); i++) {
            MyCustomerFragment mycustom = new MyCustomerFragment();
            Bundle b = new Bundle();
            b.putString("tag_type", mTitlebean.get(i));
            b.putString("name_type", name_type);
            mycustom.setArguments(b);
            mFragmentlist.add(mycustom);
        }
        if (mLabel.size() > 0) mLabel.clear();
        mLabel.add("新房客户");
        mLabel.add("租房客户");
        mLabel.add("二手房客户");

    }

    /**
     * Serves the prebuilt fragments by position. getCount follows mFragmentlist, giving six pages,
     * and getPageTitle reads mTitlebean at the same index.
     */
    class CustomerViewpagerAdapter extends FragmentPagerAdapter {

        public CustomerViewpagerAdapter(FragmentManager fm) {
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

    /**
     * An empty or missing name_type marks the top-level screen, which shows the "分类客户" button and
     * drops the button container's background. A given category hides the button and becomes the
     * title, so a filtered screen cannot open the popup again.
     */
    private void initTitle() {
        name_type = getIntent().getStringExtra("name_type");
        if (TextUtils.isEmpty(name_type)) {
            tvTopBarTitle.setText("我的客户");
            tvTopBarRightText.setVisibility(View.VISIBLE);
            tvTopBarRightText.setText("分类客户");
            tvTopBarRightTextRl.setBackgroundResource(0);
        } else {
            tvTopBarRightText.setVisibility(View.GONE);
            tvTopBarTitle.setText(name_type);
        }
    }

    @Override
    protected void initEvents() {
        tvTopBarRightText.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    /**
     * The popup is anchored to the right-hand text and lists mLabel. A choice opens another
     * MyCustomerActivity without finishing this one, so pressing back returns to the unfiltered
     * list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTopBarRightText:
                PopOrderutils.builDing(getContext(), tvTopBarRightText, mLabel, getWindow(), new PopOrderutils.OnClickListener() {
                    @Override
                    public void clicklistener(String str) {
                        Intent intent = new Intent(MyCustomerActivity.this, MyCustomerActivity.class);
                        intent.putExtra("name_type", str);
                        startActivity(intent);
                    }
                });
                break;

        }
    }
}
