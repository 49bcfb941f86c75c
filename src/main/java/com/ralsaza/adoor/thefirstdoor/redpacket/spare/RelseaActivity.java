/*
 * Screen with two switchable panels of house options, plus links to other screens. ButterKnife
 * binds the views in onCreate, initEvents registers this activity as the click listener for nine
 * of them, and onClick dispatches on the view id. Some taps open another activity, a tap on
 * afl_all finishes the screen, and taps on iv_zhuhu or iv_owner swap which panel is shown.
 * loadData, initViews and initVariables do nothing here.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteRentHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteUsedHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HireHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SaleHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.MyOrderActivity;
import com.zhy.autolayout.AutoFrameLayout;

public class RelseaActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.iv_zhuhu)
    ImageView ivZhuhu;
    @Bind(R.id.iv_owner)
    ImageView ivOwner;
    @Bind(R.id.tv_new_house)
    TextView tvNewHouse;
    @Bind(R.id.tv_rent_house)
    TextView tvRentHouse;
    @Bind(R.id.tv_used_house)
    TextView tvUsedHouse;
    @Bind(R.id.afl_zhuhu)
    AutoFrameLayout aflZhuhu;
    @Bind(R.id.tv_owner_sale)
    TextView tvOwnerSale;
    @Bind(R.id.tv_owner_rent)
    TextView tvOwnerRent;
    @Bind(R.id.afl_owner)
    AutoFrameLayout aflOwner;
    @Bind(R.id.afl_all)
    AutoFrameLayout aflAll;
    @Bind(R.id.tv_order)
    TextView mTvOrder;

    /**
     * Returns the layout resource this screen is built from.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_release;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    /**
     * Only these nine views react to taps; aflZhuhu and aflOwner are containers that onClick shows
     * or hides, and they get no listener. Every listener is this activity, so a newly clickable
     * view also needs a case in onClick.
     */
    @Override
    protected void initEvents() {
        mTvOrder.setOnClickListener(this);
        ivZhuhu.setOnClickListener(this);
        ivOwner.setOnClickListener(this);
        tvNewHouse.setOnClickListener(this);
        tvRentHouse.setOnClickListener(this);
        tvUsedHouse.setOnClickListener(this);
        tvOwnerSale.setOnClickListener(this);
        tvOwnerRent.setOnClickListener(this);
        aflAll.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    /**
     * A single handler serves all registered views and picks the action by id; an id without a
     * case is ignored. The intent local is reused by the cases that build one.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // afl_all closes this screen instead of navigating.
            case R.id.afl_all:
                finish();
                break;
            case R.id.tv_new_house:
                intent = new Intent(this, BNInviteNewHouseAct.class);
                startActivity(intent);
                break;
            case R.id.tv_rent_house:
                intent = new Intent(this, BNInviteRentHouseAct.class);
                startActivity(intent);
                break;
            case R.id.tv_used_house:
                intent = new Intent(this, BNInviteUsedHouseAct.class);
                startActivity(intent);
                break;
            case R.id.tv_order:
                intent = new Intent(this, MyOrderActivity.class);
                startActivity(intent);
                break;
            // The two owner options go through the base class's openActivity with the target
            // class, rather than building an Intent here.
            case R.id.tv_owner_sale:
                openActivity(SaleHouseActivity.class);
                break;
            case R.id.tv_owner_rent:
                openActivity(HireHouseActivity.class);
                break;
            // iv_zhuhu and iv_owner act as a toggle: each hides itself and its own panel and shows
            // the other image and panel, so after either tap only one of the pairs
            // ivZhuhu/aflZhuhu and ivOwner/aflOwner is visible. Example: tapping iv_zhuhu leaves
            // ivOwner and aflOwner visible, and tapping iv_owner then restores ivZhuhu and
            // aflZhuhu.
            case R.id.iv_zhuhu:
                ivZhuhu.setVisibility(View.GONE);
                ivOwner.setVisibility(View.VISIBLE);
                aflOwner.setVisibility(View.VISIBLE);
                aflZhuhu.setVisibility(View.GONE);
                break;
            case R.id.iv_owner:
                ivZhuhu.setVisibility(View.VISIBLE);
                ivOwner.setVisibility(View.GONE);
                aflOwner.setVisibility(View.GONE);
                aflZhuhu.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
