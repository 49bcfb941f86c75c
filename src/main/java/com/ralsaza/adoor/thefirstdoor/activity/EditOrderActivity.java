/*
 * Shows an order editing screen with a title bar whose left image closes it. The release button
 * and the right text are bound, but no listener is attached to them.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 编辑订单
 */
public class EditOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.release)
    Button mRelease;

    /**
     * Sets the layout and binds the views itself, while getContentViewId returns 0. initViews
     * reads the bound fields, so it must run after the bind call here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order);
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        mMainTitle.setText("楼盘名称");
        mRText.setText("规则");
        // The back image is the only view wired to onClick, and the switch there handles just that
        // id.
        mLImage.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l_image:
                finish();
                break;
        }
    }
}
