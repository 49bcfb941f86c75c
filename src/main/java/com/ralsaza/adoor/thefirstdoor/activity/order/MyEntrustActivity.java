/*
 * Shows a tab bar over a view pager of seven MyEntrustFragment pages, one per tab title,
 * optionally narrowed by a name_type passed in the Intent. initViews runs initTitle and then
 * addTab, which builds the titles, the fragments and the popup labels, and then attaches the pager
 * adapter that serves those lists. When there is no name_type, the right-hand top-bar text opens a
 * popup of two labels. Choosing one starts a new instance of this activity with that label as its
 * name_type.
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
 * 委托房源
 */
public class MyEntrustActivity extends BaseActivity implements View.OnClickListener {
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
     * These are the tab titles. CustomerViewpagerAdapter returns the same list as page titles, and
     * each title is also passed to its fragment as tag_type.
     */
    private ArrayList<String> mTitlebean = new ArrayList<>();
    private ArrayList<Fragment> mFragmentlist = new ArrayList<>();
    /**
     * Read from the Intent in initTitle. A null or empty value means the screen is not narrowed.
     */
    private String name_type;
    /**
     * These are the popup options, and each one becomes the name_type of the activity it opens.
     */
    private ArrayList<String> mLabel = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initViews() {
        // initTitle must run first, because addTab copies name_type into every fragment's
        // arguments.
        initTitle();
        addTab();
        customerTitle.setupWithViewPager(orderCallViewpager,false);
        CustomerViewpagerAdapter customerViewpagerAdapter = new CustomerViewpagerAdapter(getSupportFragmentManager());
        orderCallViewpager.setAdapter(customerViewpagerAdapter);
        TabLayoutUtils.setIndicatorWidth(customerTitle);
    }

    private void addTab() {
        // Clearing before adding keeps the lists at seven titles and seven fragments if addTab
        // runs again.
        if(mTitlebean.size()>0){
            mTitlebean.clear();
        }
        mTitlebean.add("全部");
        mTitlebean.add("待选择");
        mTitlebean.add("待直播");
        mTitlebean.add("待完成");
        mTitlebean.add("待评价");
        mTitlebean.add("已评价");
        mTitlebean.add("投诉");
        for (int i = 0; i < mTitlebean.size(); i++) {
            customerTitle.addTab(customerTitle.newTab().setText(mTitlebean.get(i)));
        }
        if(mFragmentlist.size()>0){
            mFragmentlist.clear();
        }
        for (int i = 0;i<mTitlebean.size();i++){
            MyEntrustFragment myEntrustFragment = new MyEntrustFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag_type",mTitlebean.get(i));
            // A null name_type is stored as null, and MyEntrustFragment reads it back as ""
            // because it passes a default.
            bundle.putString("name_type",name_type);
            myEntrustFragment.setArguments(bundle);
            mFragmentlist.add(myEntrustFragment);
        }
        if(mLabel.size()>0){
            mLabel.clear();
        }
        mLabel.add("出售房源");
        mLabel.add("出租房源");
    }

    private void initTitle() {
        name_type = getIntent().getStringExtra("name_type");
        // In the empty case the title is "委托房源" and the "分类房源" entry point is shown.
        // setBackgroundResource(0) removes the container's background.
        if(TextUtils.isEmpty(name_type)){
            tvTopBarTitle.setText("委托房源");
            tvTopBarRightText.setVisibility(View.VISIBLE);
            tvTopBarRightText.setText("分类房源");
            tvTopBarRightTextRl.setBackgroundResource(0);
        }else{
            // In the narrowed case the popup entry is hidden, so a narrowed screen cannot open
            // another category popup.
            tvTopBarRightText.setVisibility(View.GONE);
            tvTopBarTitle.setText(name_type);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvents() {
        // This is the only listener set here, and onClick handles only tvTopBarRightText.
        tvTopBarRightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvTopBarRightText:
                PopOrderutils.builDing(getContext(), tvTopBarRightText, mLabel, getWindow(), new PopOrderutils.OnClickListener() {
                    @Override
                    public void clicklistener(String name) {
                        // For example, picking "出租房源" opens a screen titled "出租房源" whose seven
                        // tabs all send that label through Typeutils.EntrustHouse.
                        Intent intent = new Intent(MyEntrustActivity.this,MyEntrustActivity.class);
                        intent.putExtra("name_type",name);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    class CustomerViewpagerAdapter extends FragmentPagerAdapter {


        public CustomerViewpagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // The adapter returns the prebuilt instances, so position i shows the fragment whose
            // tag_type is mTitlebean.get(i).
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
