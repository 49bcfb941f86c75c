/*
 * Hosts SaleHouseFragment in the framLayout_salehouse container under the top bar title "在线委托出售".
 * The activity itself loads no data. Its views are bound both in onCreate, after the base class
 * has run, and again in initViews, and onDestroy unbinds them.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.publishfragment.SaleHouseFragment;

/**
 * @des 这个是在线委托出售的Activity
 */
public class SaleHouseActivity extends BaseActivity {


    @Bind(R.id.ivTopBarLeft)
    ImageView mIvTopBarLeft;
    @Bind(R.id.tvAddress)
    TextView mTvAddress;
    @Bind(R.id.tvTopBarTitle)
    TextView mTvTopBarTitle;
    @Bind(R.id.imageTopRight)
    ImageView mImageTopRight;
    @Bind(R.id.tvTopBarRightText)
    TextView mTvTopBarRightText;
    @Bind(R.id.llTopBarRight)
    LinearLayout mLlTopBarRight;
    @Bind(R.id.title)
    RelativeLayout mTitle;

    /**
     * 1.设置布局的contentViewID
     */
    @Override
    protected int getContentViewId() {
        return R.layout.frag_sale_houses;
    }

    /**
     * 2.获取数据
     */
    @Override
    protected void loadData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Binding happens only after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Unbinding happens after the base class's onDestroy, and the view fields are null from
        // then on.
        ButterKnife.unbind(this);
    }

    /**
     * 3.初始化控件
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    /**
     * 4.初始化事件
     */
    @Override
    protected void initEvents() {
        // Uses the bound title view, so initEvents must run after one of the ButterKnife.bind
        // calls.
        mTvTopBarTitle.setText("在线委托出售");

        FragmentManager fmanager = getSupportFragmentManager();
        FragmentTransaction transaction = fmanager.beginTransaction();
        // replace removes any fragment already in the container, so running this again does not
        // stack copies; commit schedules the change rather than applying it at once.
        transaction.replace(R.id.framLayout_salehouse, new SaleHouseFragment());
        transaction.commit();
    }

    /**
     * 5.初始化变量
     */
    @Override
    protected void initVariables() {

    }
}
