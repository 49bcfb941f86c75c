/*
 * Rental detail screen that works like NewHouseDetailDetail: it uses the same layout, title and
 * top-bar action. Its image opens ImagePhotosActivity and its right-hand top-bar text opens
 * AddNewHouseAct. It registers with MyApplication from initViews instead of loadData.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;

public class RentHouseDetailDetail extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.loupan_img)
    ImageView mLoupanImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the content view in place, because the lookup searches this activity's window for
        // loupan_img.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        // This layout is shared with the new-house screen, so it must contain loupan_img and the
        // top-bar ids that onClick checks.
        return R.layout.activity_new_house_detail;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        setTopBarTitle("书城东苑");
        setTopBarRightView("编辑", this);
        // Unlike the new-house screen, registration happens here, so loadData has nothing to do.
        MyApplication.addActivity(this);
    }

    @Override
    protected void initEvents() {
        mLoupanImg.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        // Each id leads to its own screen; any other id is ignored.
        switch (v.getId()) {
            case R.id.loupan_img:
                Intent intent=new Intent(this,ImagePhotosActivity.class);
                startActivity(intent);
                break;
            case R.id.tvTopBarRightText:
                openActivity(AddNewHouseAct.class);
                break;

        }
    }
}
