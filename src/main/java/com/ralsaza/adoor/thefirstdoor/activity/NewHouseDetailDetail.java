/*
 * Shows a house detail screen with a fixed top-bar title. Tapping its image opens
 * ImagePhotosActivity, and tapping the right-hand top-bar text opens AddNewHouseAct. onClick
 * handles both taps by view id.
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

public class NewHouseDetailDetail extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.loupan_img)
    ImageView mLoupanImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the annotated views in this activity's window, so the content view must already
        // be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_house_detail;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        setTopBarTitle("书城东苑");
        // This activity is passed as the listener, and onClick handles the tap under the
        // tvTopBarRightText id.
        setTopBarRightView("编辑", this);
    }

    @Override
    protected void initEvents() {
        // mLoupanImg must already be bound here, or this call throws NullPointerException.
        mLoupanImg.setOnClickListener(this);

    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through and nothing happens.
        switch (v.getId()){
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
