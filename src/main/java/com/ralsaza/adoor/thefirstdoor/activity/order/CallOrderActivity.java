/*
 * Hosts one list fragment, chosen by the "type" intent extra. initViews reads the extras, sets the
 * top-bar title, and replaces the contents of the frame layout with an order, customer, entrust,
 * or sale/rent fragment, passing the "id" extra on in its arguments. initEvents makes the left
 * top-bar icon close the screen. onCreate binds the annotated views through
 * CallOrderActivity$$ViewBinder.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.fragment.MySaleAllFrg;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * 根据 type 切换显示的 fragment
 */
public class CallOrderActivity extends BaseActivity{


    /**
     * These fields are filled by CallOrderActivity$$ViewBinder, so their names and types must keep
     * matching it.
     */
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
    @Bind(R.id.framLayout_newhouse)
    AutoFrameLayout mFramLayoutNewhouse;



    /**
     * Both are read from the starting intent and are null when the caller did not supply them.
     */
    String type;
    String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_call_order;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

        id = getIntent().getStringExtra("id");
        type  = getIntent().getStringExtra("type");



        // Comparing against the literal first keeps a null type from throwing. A type that matches
        // no branch, or a missing one, leaves the title as laid out and adds no fragment.
        FragmentManager fm = getSupportFragmentManager();
        if ("order".equals(type)){
            mTvTopBarTitle.setText("我的订单");
            FragmentTransaction transaction = fm.beginTransaction();
            MyOrderFragment orderFrag = new MyOrderFragment();
            Bundle b = new Bundle();
            b.putString("tag_type","全部");
            b.putString("name_type","");
            b.putString("id",id);
            orderFrag.setArguments(b);
            // replace removes whatever fragment already sits in the frame, so running this again
            // swaps fragments rather than stacking them.
            transaction.replace(R.id.framLayout_newhouse, orderFrag);
            transaction.commit();
        }else if ("client".equals(type)){
            mTvTopBarTitle.setText("我的客户");
            FragmentTransaction transaction = fm.beginTransaction();
            MyCustomerFragment cusFrag = new MyCustomerFragment();
            Bundle b = new Bundle();
            b.putString("tag_type","");
            b.putString("name_type","");//客户分类
            b.putString("id",id);
            b.putString("source","seven");
            cusFrag.setArguments(b);
            transaction.replace(R.id.framLayout_newhouse, cusFrag);
            transaction.commit();
        }else if ("entrust".equals(type)){
            mTvTopBarTitle.setText("委托房源");
            FragmentTransaction transaction = fm.beginTransaction();
            MyEntrustFragment cusFrag = new MyEntrustFragment();
            Bundle b = new Bundle();
            b.putString("tag_type","全部");
            b.putString("name_type","");
            b.putString("id",id);
            b.putString("source","seven");
            cusFrag.setArguments(b);
            transaction.replace(R.id.framLayout_newhouse, cusFrag);
            transaction.commit();
        }else if ("sale".equals(type)){
            mTvTopBarTitle.setText("我的出售");
            FragmentTransaction transaction = fm.beginTransaction();
            MySaleAllFrg cusFrag = new MySaleAllFrg();
            Bundle b = new Bundle();
            b.putString("tag_type","sale");
            b.putString("name_type","");
            b.putString("id",id);
            cusFrag.setArguments(b);
            transaction.replace(R.id.framLayout_newhouse, cusFrag);
            transaction.commit();
        }else if ("rent".equals(type)){
            mTvTopBarTitle.setText("我的出租");
            FragmentTransaction transaction = fm.beginTransaction();
            MySaleAllFrg cusFrag = new MySaleAllFrg();
            Bundle b = new Bundle();
            b.putString("tag_type","rent");
            b.putString("id",id);
            cusFrag.setArguments(b);
            transaction.replace(R.id.framLayout_newhouse, cusFrag);
            transaction.commit();
        }

    }

    @Override
    protected void initEvents() {

        // The back icon ends this activity; no other click is wired here.
        mIvTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void initVariables() {

    }

    /**
     * ButterKnife.bind finds views in this activity's window, so it has to come after the layout
     * from getContentViewId has been set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
