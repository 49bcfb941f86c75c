/*
 * Holds the views of the own page's user and broker sections. ButterKnife binds them into the
 * annotated fields when initView runs and clears them in onDestroyView. The fragment loads no data
 * and sets no listeners, because initViews and loadData are empty, so the fields are only
 * references for other code to fill or wire. They are valid from bind until unbind, and reading
 * one after onDestroyView gives null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的: the user block and the broker block of the own page, bound from fragment_m_my by
 * MMyFragment$$ViewBinder.
 */
public class MMyFragment extends BaseFaragment {
    @Bind(R.id.iv_banner) ImageView mIvBanner;
    @Bind(R.id.image_avatar_big) ImageView mImageAvatarBig;
    @Bind(R.id.level) ImageView mLevel;
    @Bind(R.id.tv_name) TextView mTvName;
    @Bind(R.id.image_sex) ImageView mImageSex;
    @Bind(R.id.linear_name) LinearLayout mLinearName;
    @Bind(R.id.tv_location) TextView mTvLocation;
    @Bind(R.id.text_change) TextView mTextChange;
    @Bind(R.id.change_status) TextView mChangeStatus;
    @Bind(R.id.linear_renzheng) LinearLayout mLinearRenzheng;
    /**
     * The user-side order views, including bespeak_b, sure_b and complete_b, are distinct from the
     * _c views bound further down, so text set on one group does not reach the other.
     */
    @Bind(R.id.not_accepted) TextView mNotAccepted;
    @Bind(R.id.wait_pay) TextView mWaitPay;
    @Bind(R.id.apply_refund) TextView mApplyRefund;
    @Bind(R.id.custom_service_appeal) TextView mCustomServiceAppeal;
    @Bind(R.id.room_reservation) TextView mRoomReservation;
    @Bind(R.id.bespeak_b) TextView mBespeakB;
    @Bind(R.id.sure_b) TextView mSureB;
    @Bind(R.id.complete_b) TextView mCompleteB;
    @Bind(R.id.order_lookhouse) TextView mOrderLookhouse;
    @Bind(R.id.tv_current_diamond) TextView mTvCurrentDiamond;
    @Bind(R.id.linear_zhanghu) LinearLayout mLinearZhanghu;
    @Bind(R.id.tv_receive_money) TextView mTvReceiveMoney;
    @Bind(R.id.linear_redpacket) LinearLayout mLinearRedpacket;
    @Bind(R.id.tv_sale_wait) TextView mTvSaleWait;
    @Bind(R.id.tv_sale_already) TextView mTvSaleAlready;
    @Bind(R.id.linear_sale) LinearLayout mLinearSale;
    @Bind(R.id.tv_rent_wait) TextView mTvRentWait;
    @Bind(R.id.tv_rent_already) TextView mTvRentAlready;
    @Bind(R.id.linear_rent) LinearLayout mLinearRent;
    @Bind(R.id.tv_uuid) TextView mTvUuid;
    @Bind(R.id.linear_uuid) LinearLayout mLinearUuid;
    @Bind(R.id.tv_follow) TextView mTvFollow;
    @Bind(R.id.linear_follow) LinearLayout mLinearFollow;
    @Bind(R.id.tv_like) TextView mTvLike;
    @Bind(R.id.linear_fans) LinearLayout mLinearFans;
    @Bind(R.id.tv_collect) TextView mTvCollect;
    @Bind(R.id.linear_colloction) LinearLayout mLinearColloction;
    /**
     * This view and mBrokerCountDownTimerView come from different ids, so they are separate view
     * objects.
     */
    @Bind(R.id.count_down_timer_view) BNCountdownView mCountDownTimerView;
    @Bind(R.id.linear_user) LinearLayout mLinearUser;
    @Bind(R.id.tv_my_order) TextView mTvMyOrder;
    @Bind(R.id.tv_borker_projectname) TextView mTvBorkerProjectname;
    @Bind(R.id.broker_count_down_timer_view) BNCountdownView mBrokerCountDownTimerView;
    @Bind(R.id.tv_broker_start) TextView mTvBrokerStart;
    /**
     * mChooseType, mLinearBiaoqian and mTvNobiaoqian are bound side by side, and nothing in this
     * class decides which of them is visible.
     */
    @Bind(R.id.choose_type) TagFlowLayout mChooseType;
    @Bind(R.id.linear_biaoqian) LinearLayout mLinearBiaoqian;
    @Bind(R.id.tv_nobiaoqian) TextView mTvNobiaoqian;
    @Bind(R.id.linear_remark) LinearLayout mLinearRemark;
    @Bind(R.id.not_accepted_c) TextView mNotAcceptedC;
    @Bind(R.id.order_receive) TextView mOrderReceive;
    @Bind(R.id.order_finish) TextView mOrderFinish;
    @Bind(R.id.entrusthouse) TextView mEntrusthouse;
    @Bind(R.id.room_reservation_c) TextView mRoomReservationC;
    @Bind(R.id.bespeak_c) TextView mBespeakC;
    @Bind(R.id.sure_c) TextView mSureC;
    @Bind(R.id.complete_c) TextView mCompleteC;
    @Bind(R.id.order_customer) TextView mOrderCustomer;
    @Bind(R.id.tv_broker_silver) TextView mTvBrokerSilver;
    @Bind(R.id.tv_broker_diamond) TextView mTvBrokerDiamond;
    @Bind(R.id.linear_broker_zhanghu) LinearLayout mLinearBrokerZhanghu;
    @Bind(R.id.tv_broker_money) TextView mTvBrokerMoney;
    @Bind(R.id.linear_broker_redpacket) LinearLayout mLinearBrokerRedpacket;
    @Bind(R.id.rabvideo) RadioButton mRabvideo;
    @Bind(R.id.rabinfo) RadioButton mRabinfo;
    /**
     * mRabvideo and mRabinfo sit in mRadioGroup, but this class sets no check-change listener, so
     * switching them changes no other view.
     */
    @Bind(R.id.radioGroup) RadioGroup mRadioGroup;
    @Bind(R.id.line1) View mLine1;
    @Bind(R.id.line2) View mLine2;
    @Bind(R.id.my_broker_uuid) TextView mMyBrokerUuid;
    @Bind(R.id.linear_broker_uuid) LinearLayout mLinearBrokerUuid;
    @Bind(R.id.tv_broker_follow) TextView mTvBrokerFollow;
    @Bind(R.id.linear_broker_follow) LinearLayout mLinearBrokerFollow;
    @Bind(R.id.tv_broker_like) TextView mTvBrokerLike;
    @Bind(R.id.linear_broker_fans) LinearLayout mLinearBrokerFans;
    @Bind(R.id.tv_broker_collect) TextView mTvBrokerCollect;
    @Bind(R.id.linear_broker_colloction) LinearLayout mLinearBrokerColloction;
    @Bind(R.id.linear_broker_house_manager) LinearLayout mLinearBrokerHouseManager;
    @Bind(R.id.tv_order) TextView mTvOrder;
    @Bind(R.id.cv_order) TextView mCvOrder;
    @Bind(R.id.ll_order) LinearLayout mLlOrder;
    @Bind(R.id.myself_info) LinearLayout mMyselfInfo;
    /**
     * This class sets no adapter on mListVideo, and mRelativeNodata and mTvNodata are bound
     * alongside it with nothing here switching between them.
     */
    @Bind(R.id.list_video) ListView mListVideo;
    @Bind(R.id.relative_nodata) RelativeLayout mRelativeNodata;
    @Bind(R.id.linear_video) LinearLayout mLinearVideo;
    @Bind(R.id.linear_beoker) LinearLayout mLinearBeoker;
    @Bind(R.id.scrollview) ScrollView mScrollview;
    @Bind(R.id.tv_title) TextView mTvTitle;
    /**
     * A CircleImageView throws IllegalArgumentException for any scale type other than CENTER_CROP,
     * unlike mImageAvatarBig, which is a plain ImageView.
     */
    @Bind(R.id.image_avatar) CircleImageView mImageAvatar;
    @Bind(R.id.broker_info) LinearLayout mBrokerInfo;
    @Bind(R.id.image_setting) ImageView mImageSetting;
    @Bind(R.id.linear_title) LinearLayout mLinearTitle;
    @Bind(R.id.linear_yuyue) LinearLayout mLinearYuyue;
    @Bind(R.id.tv_client_type) TextView mTvClientType;
    @Bind(R.id.tv_nodata) TextView mTvNodata;
    @Bind(R.id.linear_time) LinearLayout mLinearTime;
    @Bind(R.id.tv_yugao) TextView mTvYugao;
    @Bind(R.id.image_broker_yuyue) ImageView mImageBrokerYuyue;
    @Bind(R.id.ll_detail) LinearLayout llDetail;
    @Bind(R.id.ll_zhi_bo_record) LinearLayout llZhiBoRecord;
    @Bind(R.id.tv_time_ident) TextView tvTimeIdent;
    @Bind(R.id.client_detail_ll) LinearLayout mClientDetailLl;
    @Bind(R.id.my_client) LinearLayout myClient;
    @Bind(R.id.text_kehu) TextView mtext_kehu;
    @Bind(R.id.text_house) TextView mtext_house;
    @Bind(R.id.ll_play_pay) LinearLayout llPlayPay;
    /**
     * llPlayPay and llPlayPayl differ by one trailing letter but are bound to different ids.
     */
    @Bind(R.id.ll_play_payl) LinearLayout llPlayPayl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_m_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // bind throws if any id above without @Nullable is missing from fragment_m_my, so every
        // bound id must exist in that layout.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs after super.onDestroyView and resets each bound field to null, so code that
        // outlives the view must check a field before using it.
        ButterKnife.unbind(this);
    }
}
