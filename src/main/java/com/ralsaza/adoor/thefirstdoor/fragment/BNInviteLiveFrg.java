/*
 * Shows an invite screen with two tabs, customer and agent, and five entries that open other
 * activities. initViews makes the fragment the click listener for seven bound views. onClick then
 * either swaps which tab is highlighted and which panel and arrow image are shown, or starts the
 * activity for the tapped entry. Views are bound through ButterKnife as the view is set up and
 * unbound in onDestroyView. Every start of the fragment posts an EventInfo carrying false on the
 * default greenrobot EventBus.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteRentHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteUsedHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.HireHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SaleHouseActivity;
import com.ralsaza.adoor.thefirstdoor.entity.EventInfo;

import de.greenrobot.event.EventBus;

public class BNInviteLiveFrg extends BaseFaragment implements View.OnClickListener {
    @Bind(R.id.tv_custom)
    TextView mTvCustom;
    @Bind(R.id.tv_agent)
    TextView mTvAgent;
    @Bind(R.id.customer_layout)
    LinearLayout mCustomerLayout;
    @Bind(R.id.agent_layout)
    LinearLayout mAgentLayout;
    @Bind(R.id.image_left)
    ImageView mImageLeft;
    @Bind(R.id.image_right)
    ImageView mImageRight;
    @Bind(R.id.linear_sale)
    LinearLayout mLinearSale;
    @Bind(R.id.linear_rent)
    LinearLayout mLinearRent;
    @Bind(R.id.ll_new)
    LinearLayout llNew;
    @Bind(R.id.ll_rent)
    LinearLayout llRent;
    @Bind(R.id.ll_used)
    LinearLayout llUsed;


    /**
     * Binds the annotated fields to the given view. initViews needs these fields set before it can
     * attach listeners.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bnhome_frg_invite;
    }

    /**
     * Left empty because this screen fetches no data.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Only seven of the bound views get this fragment as their listener. The two panels and the
     * two images are changed from onClick but never receive clicks themselves.
     */
    @Override
    protected void initViews() {
        mTvCustom.setOnClickListener(this);
        mTvAgent.setOnClickListener(this);
        mLinearSale.setOnClickListener(this);
        mLinearRent.setOnClickListener(this);
        llNew.setOnClickListener(this);
        llRent.setOnClickListener(this);
        llUsed.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    /**
     * The base teardown runs first, and then the field bindings are dropped so no views are held
     * past the view hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each branch keys on the tapped view's id. Any id not listed here is ignored, and none can
     * arrive from the listeners set in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both tabs are written in every branch, so the screen always ends in one consistent
            // state. For the customer tab, its button gets btn_invite_y with white text and the
            // agent button gets btn_invite_n with font_black text. The customer panel and left
            // image are shown, and the agent panel and right image are gone.
            case R.id.tv_custom:

                mTvCustom.setBackgroundResource(R.mipmap.btn_invite_y);
                mTvCustom.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                mTvAgent.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_black));
                mTvAgent.setBackgroundResource(R.mipmap.btn_invite_n);
                mCustomerLayout.setVisibility(View.VISIBLE);
                mAgentLayout.setVisibility(View.GONE);
                mImageLeft.setVisibility(View.VISIBLE);
                mImageRight.setVisibility(View.GONE);
                break;

            // The customer branch with the roles swapped. Tapping the tab that is already selected
            // just reapplies the same state.
            case R.id.tv_agent:
                mTvAgent.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                mTvCustom.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_black));
                mTvCustom.setBackgroundResource(R.mipmap.btn_invite_n);
                mTvAgent.setBackgroundResource(R.mipmap.btn_invite_y);
                mCustomerLayout.setVisibility(View.GONE);
                mAgentLayout.setVisibility(View.VISIBLE);
                mImageLeft.setVisibility(View.GONE);
                mImageRight.setVisibility(View.VISIBLE);
                break;


            // The sale and rent rows go through the base class helper openActivity. The three ll_
            // rows below build an Intent from getContext directly.
            case R.id.linear_rent:
                openActivity(HireHouseActivity.class);
                break;
            case R.id.linear_sale:
                openActivity(SaleHouseActivity.class);
                break;

            case R.id.ll_new:
                startActivity(new Intent(getContext(), BNInviteNewHouseAct.class));
                break;

            case R.id.ll_rent:
                startActivity(new Intent(getContext(), BNInviteRentHouseAct.class));
                break;

            case R.id.ll_used:
                startActivity(new Intent(getContext(), BNInviteUsedHouseAct.class));
                break;
        }
    }

    /**
     * Runs on every start, including returns from the activities opened above, so subscribers to
     * EventInfo receive the false flag each time this fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().post(new EventInfo(false));
    }

}
