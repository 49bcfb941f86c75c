/*
 * Hosts the online rental delegation screen using the layout returned by getContentViewId.
 * ButterKnife binds the top bar title, initEvents sets its text and places a new HireHouseFragment
 * in the frame container, and onDestroy unbinds the views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.publishfragment.HireHouseFragment;

/**
 * 在线委托
 */

public class HireHouseActivity extends BaseActivity {

    @Bind(R.id.tvTopBarTitle)
    TextView mTvTopBarTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_hire_houses;
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {

    }

    /**
     * 初始化view
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);

    }

    /**
     * 设置事件
     */
    @Override
    protected void initEvents() {
        // This uses mTvTopBarTitle, so binding must already have happened. replace swaps out
        // whatever fragment the container held, and commit schedules the transaction instead of
        // running it at once.
        mTvTopBarTitle.setText("在线委托出租");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        HireHouseFragment fragment = new HireHouseFragment();
        transaction.replace(R.id.framelayout_hirehouse, fragment);
        transaction.commit();
    }

    /**
     * 初始化变量
     */
    @Override
    protected void initVariables() {

    }

    /**
     * 初始化Bundle
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
