/*
 * Shows the order screen's title bar with a fixed title, the right-hand text hidden and a left
 * image that closes the activity. onCreate sets the layout and binds the views, and initViews
 * configures the title bar. Registration with MyApplication happens in loadData, while
 * UserDetailActivity does it in onCreate.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 用户订单
 */

public class UserOrderActivity extends BaseActivity {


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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {

        mMainTitle.setText("楼盘名称");
        // GONE removes the right text from layout entirely, so it takes no space in the title bar.
        mRText.setVisibility(View.GONE);

        // The left image acts as the back button and finishes this activity.
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    @Override
    protected void initEvents() {


    }

    @Override
    protected void initVariables() {

    }
}
