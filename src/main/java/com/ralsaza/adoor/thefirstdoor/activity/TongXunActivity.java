/*
 * Shows a screen titled for adding phone contacts. onCreate sets the layout, binds the views and
 * registers the activity with MyApplication under the name "TongXunActivity". initViews sets the
 * title text and requests the contact read and write permissions when either one is missing.
 * initEvents makes the left image close the screen and the add button open TongXunLvActivity.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;

public class TongXunActivity extends BaseActivity {

    /**
     * These fields are filled by TongXunActivity$$ViewBinder, so they must stay non-private and
     * match its ids.
     */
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
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.add_tong)
    Button mAddTong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and bound directly here, while getContentViewId returns 0.
        setContentView(R.layout.activity_tong_xun);
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        MyApplication.addDestoryActivity(this, "TongXunActivity");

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
        mMainTitle.setText("添加手机联系人");
        // Asks only when at least one of the two permissions is not granted, and then requests
        // both together. Request code 1 identifies this request in any result callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS},1);
        }
    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAddTong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts TongXunLvActivity without finishing, so this screen stays beneath it and
                // back returns here.
                Intent intent=new Intent(TongXunActivity.this,TongXunLvActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void initVariables() {



    }
}
