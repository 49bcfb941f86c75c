/*
 * A form screen for creating a rental listing, built on BaseActivity's hooks. The @Bind fields are
 * filled from activity_owner_rent by the matching binder. initViews then sets the title, and
 * initEvents routes the back icon and the publish button to the single onClick. initVariables and
 * loadData are left empty, and the entry fields are bound but never read here.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class OwnerRentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every id below must exist in the layout returned by getContentViewId. Otherwise binding
     * fails before any field can be used.
     */
    @Bind(R.id.ivTopBarLeft)
    ImageView ivTopBarLeft;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvTopBarTitle)
    TextView tvTopBarTitle;
    @Bind(R.id.imageTopRight)
    ImageView imageTopRight;
    @Bind(R.id.tvTopBarRightText)
    TextView tvTopBarRightText;
    @Bind(R.id.llTopBarRight)
    LinearLayout llTopBarRight;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.et_village_name)
    EditText etVillageName;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.layout)
    TextView layout;
    @Bind(R.id.et_wish_price)
    EditText etWishPrice;
    @Bind(R.id.et_wish_commission)
    EditText etWishCommission;
    @Bind(R.id.tv_marker)
    EditText tvMarker;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.weituoren)
    AutoRelativeLayout weituoren;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.ll_phone)
    AutoRelativeLayout llPhone;
    @Bind(R.id.btn_publish)
    Button btnPublish;

    @Override
    protected int getContentViewId() {
        // Names the layout the binder searches. Its ids must match the @Bind annotations above.
        return R.layout.activity_owner_rent;
    }

    @Override
    protected void initViews() {
        // Sets a fixed Chinese title meaning "create rental listing".
        tvTopBarTitle.setText("创建出租房源");
    }

    @Override
    protected void initEvents() {
        // Only these two views get this activity as their listener. onClick therefore sees just
        // their ids.
        ivTopBarLeft.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTopBarLeft:
                finish();
                break;
            // Publishing does nothing beyond passing a fixed message to the inherited logE. No
            // field values are read or sent.
            case R.id.btn_publish:
                logE("发布并委托当前经经纪人");
                break;
        }
    }

}
