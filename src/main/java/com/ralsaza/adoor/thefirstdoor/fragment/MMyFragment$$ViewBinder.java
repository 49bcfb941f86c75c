/*
 * Connects fields of an MMyFragment to views in an inflated layout by resource ID, and later
 * clears them. bind walks 104 field and ID pairs in a fixed order: it asks the finder for each
 * view inside source, narrows it to the field's type, and stores it on the target. unbind sets the
 * same 104 fields back to null. The binder keeps no state of its own; everything lives on the
 * target. So bind must run after the layout exists and before any field is read, and after unbind
 * every field reads as null until bind runs again.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type bound lets one binder serve MMyFragment and its subclasses. Fields are written directly
 * as target.x, so they must be visible to this class from the same package, which means none of
 * them can be private. ButterKnife calls into the fragment only through the ViewBinder methods, so
 * a new field needs a line in both bind and unbind.
 */
public class MMyFragment$$ViewBinder<T extends MMyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries a view from a lookup to the cast or
    // store on the next line, and holds nothing once bind returns.
    View view;
    // findRequiredView treats a missing view as an error instead of returning null, so every ID
    // below must exist in the searched hierarchy. The third argument is only message text naming
    // the field, so a failure points at it; changing it changes nothing else.
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner'");
    // castView takes its target type from the field being assigned, through generic inference.
    // Changing a field's declared type therefore changes the cast without editing this line, and a
    // view whose class doesn't fit the field fails here rather than at a later use.
    target.mIvBanner = finder.castView(view, R.id.iv_banner, "field 'mIvBanner'");
    // IDs are referenced through R.id constants. An ID missing from the resources breaks
    // compilation. An ID that exists in resources but not in the inflated layout only fails at run
    // time, in the lookup.
    view = finder.findRequiredView(source, R.id.image_avatar_big, "field 'mImageAvatarBig'");
    target.mImageAvatarBig = finder.castView(view, R.id.image_avatar_big, "field 'mImageAvatarBig'");
    // Pairs are matched by these literal arguments, not by any naming rule; level pairs with
    // mLevel. Renaming either the ID or the field needs the matching edit on both lines of the
    // pair.
    view = finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.image_sex, "field 'mImageSex'");
    target.mImageSex = finder.castView(view, R.id.image_sex, "field 'mImageSex'");
    view = finder.findRequiredView(source, R.id.linear_name, "field 'mLinearName'");
    target.mLinearName = finder.castView(view, R.id.linear_name, "field 'mLinearName'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.text_change, "field 'mTextChange'");
    target.mTextChange = finder.castView(view, R.id.text_change, "field 'mTextChange'");
    view = finder.findRequiredView(source, R.id.change_status, "field 'mChangeStatus'");
    target.mChangeStatus = finder.castView(view, R.id.change_status, "field 'mChangeStatus'");
    view = finder.findRequiredView(source, R.id.linear_renzheng, "field 'mLinearRenzheng'");
    target.mLinearRenzheng = finder.castView(view, R.id.linear_renzheng, "field 'mLinearRenzheng'");
    view = finder.findRequiredView(source, R.id.not_accepted, "field 'mNotAccepted'");
    target.mNotAccepted = finder.castView(view, R.id.not_accepted, "field 'mNotAccepted'");
    view = finder.findRequiredView(source, R.id.wait_pay, "field 'mWaitPay'");
    target.mWaitPay = finder.castView(view, R.id.wait_pay, "field 'mWaitPay'");
    view = finder.findRequiredView(source, R.id.apply_refund, "field 'mApplyRefund'");
    target.mApplyRefund = finder.castView(view, R.id.apply_refund, "field 'mApplyRefund'");
    view = finder.findRequiredView(source, R.id.custom_service_appeal, "field 'mCustomServiceAppeal'");
    target.mCustomServiceAppeal = finder.castView(view, R.id.custom_service_appeal, "field 'mCustomServiceAppeal'");
    view = finder.findRequiredView(source, R.id.room_reservation, "field 'mRoomReservation'");
    target.mRoomReservation = finder.castView(view, R.id.room_reservation, "field 'mRoomReservation'");
    view = finder.findRequiredView(source, R.id.bespeak_b, "field 'mBespeakB'");
    target.mBespeakB = finder.castView(view, R.id.bespeak_b, "field 'mBespeakB'");
    view = finder.findRequiredView(source, R.id.sure_b, "field 'mSureB'");
    target.mSureB = finder.castView(view, R.id.sure_b, "field 'mSureB'");
    view = finder.findRequiredView(source, R.id.complete_b, "field 'mCompleteB'");
    target.mCompleteB = finder.castView(view, R.id.complete_b, "field 'mCompleteB'");
    view = finder.findRequiredView(source, R.id.order_lookhouse, "field 'mOrderLookhouse'");
    target.mOrderLookhouse = finder.castView(view, R.id.order_lookhouse, "field 'mOrderLookhouse'");
    // Each pair runs findRequiredView and then castView on the same ID and message. If the ID in
    // the two calls differed, the cast's error text would point at a different view than the one
    // actually found.
    view = finder.findRequiredView(source, R.id.tv_current_diamond, "field 'mTvCurrentDiamond'");
    target.mTvCurrentDiamond = finder.castView(view, R.id.tv_current_diamond, "field 'mTvCurrentDiamond'");
    view = finder.findRequiredView(source, R.id.linear_zhanghu, "field 'mLinearZhanghu'");
    target.mLinearZhanghu = finder.castView(view, R.id.linear_zhanghu, "field 'mLinearZhanghu'");
    view = finder.findRequiredView(source, R.id.tv_receive_money, "field 'mTvReceiveMoney'");
    target.mTvReceiveMoney = finder.castView(view, R.id.tv_receive_money, "field 'mTvReceiveMoney'");
    view = finder.findRequiredView(source, R.id.linear_redpacket, "field 'mLinearRedpacket'");
    target.mLinearRedpacket = finder.castView(view, R.id.linear_redpacket, "field 'mLinearRedpacket'");
    view = finder.findRequiredView(source, R.id.tv_sale_wait, "field 'mTvSaleWait'");
    target.mTvSaleWait = finder.castView(view, R.id.tv_sale_wait, "field 'mTvSaleWait'");
    view = finder.findRequiredView(source, R.id.tv_sale_already, "field 'mTvSaleAlready'");
    target.mTvSaleAlready = finder.castView(view, R.id.tv_sale_already, "field 'mTvSaleAlready'");
    view = finder.findRequiredView(source, R.id.linear_sale, "field 'mLinearSale'");
    target.mLinearSale = finder.castView(view, R.id.linear_sale, "field 'mLinearSale'");
    view = finder.findRequiredView(source, R.id.tv_rent_wait, "field 'mTvRentWait'");
    target.mTvRentWait = finder.castView(view, R.id.tv_rent_wait, "field 'mTvRentWait'");
    view = finder.findRequiredView(source, R.id.tv_rent_already, "field 'mTvRentAlready'");
    target.mTvRentAlready = finder.castView(view, R.id.tv_rent_already, "field 'mTvRentAlready'");
    view = finder.findRequiredView(source, R.id.linear_rent, "field 'mLinearRent'");
    target.mLinearRent = finder.castView(view, R.id.linear_rent, "field 'mLinearRent'");
    view = finder.findRequiredView(source, R.id.tv_uuid, "field 'mTvUuid'");
    target.mTvUuid = finder.castView(view, R.id.tv_uuid, "field 'mTvUuid'");
    view = finder.findRequiredView(source, R.id.linear_uuid, "field 'mLinearUuid'");
    target.mLinearUuid = finder.castView(view, R.id.linear_uuid, "field 'mLinearUuid'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow'");
    target.mTvFollow = finder.castView(view, R.id.tv_follow, "field 'mTvFollow'");
    view = finder.findRequiredView(source, R.id.linear_follow, "field 'mLinearFollow'");
    target.mLinearFollow = finder.castView(view, R.id.linear_follow, "field 'mLinearFollow'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike'");
    target.mTvLike = finder.castView(view, R.id.tv_like, "field 'mTvLike'");
    view = finder.findRequiredView(source, R.id.linear_fans, "field 'mLinearFans'");
    target.mLinearFans = finder.castView(view, R.id.linear_fans, "field 'mLinearFans'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'");
    target.mTvCollect = finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
    view = finder.findRequiredView(source, R.id.linear_colloction, "field 'mLinearColloction'");
    target.mLinearColloction = finder.castView(view, R.id.linear_colloction, "field 'mLinearColloction'");
    view = finder.findRequiredView(source, R.id.count_down_timer_view, "field 'mCountDownTimerView'");
    target.mCountDownTimerView = finder.castView(view, R.id.count_down_timer_view, "field 'mCountDownTimerView'");
    view = finder.findRequiredView(source, R.id.linear_user, "field 'mLinearUser'");
    target.mLinearUser = finder.castView(view, R.id.linear_user, "field 'mLinearUser'");
    view = finder.findRequiredView(source, R.id.tv_my_order, "field 'mTvMyOrder'");
    target.mTvMyOrder = finder.castView(view, R.id.tv_my_order, "field 'mTvMyOrder'");
    view = finder.findRequiredView(source, R.id.tv_borker_projectname, "field 'mTvBorkerProjectname'");
    target.mTvBorkerProjectname = finder.castView(view, R.id.tv_borker_projectname, "field 'mTvBorkerProjectname'");
    view = finder.findRequiredView(source, R.id.broker_count_down_timer_view, "field 'mBrokerCountDownTimerView'");
    target.mBrokerCountDownTimerView = finder.castView(view, R.id.broker_count_down_timer_view, "field 'mBrokerCountDownTimerView'");
    view = finder.findRequiredView(source, R.id.tv_broker_start, "field 'mTvBrokerStart'");
    target.mTvBrokerStart = finder.castView(view, R.id.tv_broker_start, "field 'mTvBrokerStart'");
    view = finder.findRequiredView(source, R.id.choose_type, "field 'mChooseType'");
    target.mChooseType = finder.castView(view, R.id.choose_type, "field 'mChooseType'");
    view = finder.findRequiredView(source, R.id.linear_biaoqian, "field 'mLinearBiaoqian'");
    target.mLinearBiaoqian = finder.castView(view, R.id.linear_biaoqian, "field 'mLinearBiaoqian'");
    view = finder.findRequiredView(source, R.id.tv_nobiaoqian, "field 'mTvNobiaoqian'");
    target.mTvNobiaoqian = finder.castView(view, R.id.tv_nobiaoqian, "field 'mTvNobiaoqian'");
    view = finder.findRequiredView(source, R.id.linear_remark, "field 'mLinearRemark'");
    target.mLinearRemark = finder.castView(view, R.id.linear_remark, "field 'mLinearRemark'");
    view = finder.findRequiredView(source, R.id.not_accepted_c, "field 'mNotAcceptedC'");
    target.mNotAcceptedC = finder.castView(view, R.id.not_accepted_c, "field 'mNotAcceptedC'");
    view = finder.findRequiredView(source, R.id.order_receive, "field 'mOrderReceive'");
    target.mOrderReceive = finder.castView(view, R.id.order_receive, "field 'mOrderReceive'");
    view = finder.findRequiredView(source, R.id.order_finish, "field 'mOrderFinish'");
    target.mOrderFinish = finder.castView(view, R.id.order_finish, "field 'mOrderFinish'");
    view = finder.findRequiredView(source, R.id.entrusthouse, "field 'mEntrusthouse'");
    target.mEntrusthouse = finder.castView(view, R.id.entrusthouse, "field 'mEntrusthouse'");
    view = finder.findRequiredView(source, R.id.room_reservation_c, "field 'mRoomReservationC'");
    target.mRoomReservationC = finder.castView(view, R.id.room_reservation_c, "field 'mRoomReservationC'");
    view = finder.findRequiredView(source, R.id.bespeak_c, "field 'mBespeakC'");
    target.mBespeakC = finder.castView(view, R.id.bespeak_c, "field 'mBespeakC'");
    view = finder.findRequiredView(source, R.id.sure_c, "field 'mSureC'");
    target.mSureC = finder.castView(view, R.id.sure_c, "field 'mSureC'");
    view = finder.findRequiredView(source, R.id.complete_c, "field 'mCompleteC'");
    target.mCompleteC = finder.castView(view, R.id.complete_c, "field 'mCompleteC'");
    view = finder.findRequiredView(source, R.id.order_customer, "field 'mOrderCustomer'");
    target.mOrderCustomer = finder.castView(view, R.id.order_customer, "field 'mOrderCustomer'");
    view = finder.findRequiredView(source, R.id.tv_broker_silver, "field 'mTvBrokerSilver'");
    target.mTvBrokerSilver = finder.castView(view, R.id.tv_broker_silver, "field 'mTvBrokerSilver'");
    view = finder.findRequiredView(source, R.id.tv_broker_diamond, "field 'mTvBrokerDiamond'");
    target.mTvBrokerDiamond = finder.castView(view, R.id.tv_broker_diamond, "field 'mTvBrokerDiamond'");
    view = finder.findRequiredView(source, R.id.linear_broker_zhanghu, "field 'mLinearBrokerZhanghu'");
    target.mLinearBrokerZhanghu = finder.castView(view, R.id.linear_broker_zhanghu, "field 'mLinearBrokerZhanghu'");
    view = finder.findRequiredView(source, R.id.tv_broker_money, "field 'mTvBrokerMoney'");
    target.mTvBrokerMoney = finder.castView(view, R.id.tv_broker_money, "field 'mTvBrokerMoney'");
    view = finder.findRequiredView(source, R.id.linear_broker_redpacket, "field 'mLinearBrokerRedpacket'");
    target.mLinearBrokerRedpacket = finder.castView(view, R.id.linear_broker_redpacket, "field 'mLinearBrokerRedpacket'");
    view = finder.findRequiredView(source, R.id.rabvideo, "field 'mRabvideo'");
    target.mRabvideo = finder.castView(view, R.id.rabvideo, "field 'mRabvideo'");
    view = finder.findRequiredView(source, R.id.rabinfo, "field 'mRabinfo'");
    target.mRabinfo = finder.castView(view, R.id.rabinfo, "field 'mRabinfo'");
    // The RadioGroup is bound after its two children rabvideo and rabinfo. The order doesn't
    // matter for lookup, because each search starts from source, not from a previously bound view.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // line1 and line2 skip castView because their fields accept a plain View, so the found view is
    // stored as is. Any kind of view at these IDs binds without a type check.
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.my_broker_uuid, "field 'mMyBrokerUuid'");
    target.mMyBrokerUuid = finder.castView(view, R.id.my_broker_uuid, "field 'mMyBrokerUuid'");
    view = finder.findRequiredView(source, R.id.linear_broker_uuid, "field 'mLinearBrokerUuid'");
    target.mLinearBrokerUuid = finder.castView(view, R.id.linear_broker_uuid, "field 'mLinearBrokerUuid'");
    view = finder.findRequiredView(source, R.id.tv_broker_follow, "field 'mTvBrokerFollow'");
    target.mTvBrokerFollow = finder.castView(view, R.id.tv_broker_follow, "field 'mTvBrokerFollow'");
    view = finder.findRequiredView(source, R.id.linear_broker_follow, "field 'mLinearBrokerFollow'");
    target.mLinearBrokerFollow = finder.castView(view, R.id.linear_broker_follow, "field 'mLinearBrokerFollow'");
    view = finder.findRequiredView(source, R.id.tv_broker_like, "field 'mTvBrokerLike'");
    target.mTvBrokerLike = finder.castView(view, R.id.tv_broker_like, "field 'mTvBrokerLike'");
    view = finder.findRequiredView(source, R.id.linear_broker_fans, "field 'mLinearBrokerFans'");
    target.mLinearBrokerFans = finder.castView(view, R.id.linear_broker_fans, "field 'mLinearBrokerFans'");
    view = finder.findRequiredView(source, R.id.tv_broker_collect, "field 'mTvBrokerCollect'");
    target.mTvBrokerCollect = finder.castView(view, R.id.tv_broker_collect, "field 'mTvBrokerCollect'");
    view = finder.findRequiredView(source, R.id.linear_broker_colloction, "field 'mLinearBrokerColloction'");
    target.mLinearBrokerColloction = finder.castView(view, R.id.linear_broker_colloction, "field 'mLinearBrokerColloction'");
    view = finder.findRequiredView(source, R.id.linear_broker_house_manager, "field 'mLinearBrokerHouseManager'");
    target.mLinearBrokerHouseManager = finder.castView(view, R.id.linear_broker_house_manager, "field 'mLinearBrokerHouseManager'");
    // tv_order, cv_order and ll_order are three separate lookups. Their fields can hold different
    // view types, each decided by its own declared field type through the cast.
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.cv_order, "field 'mCvOrder'");
    target.mCvOrder = finder.castView(view, R.id.cv_order, "field 'mCvOrder'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'mLlOrder'");
    target.mLlOrder = finder.castView(view, R.id.ll_order, "field 'mLlOrder'");
    view = finder.findRequiredView(source, R.id.myself_info, "field 'mMyselfInfo'");
    target.mMyselfInfo = finder.castView(view, R.id.myself_info, "field 'mMyselfInfo'");
    // list_video and relative_nodata are bound together but independently. Both must be present in
    // the layout even if only one is shown at a time, because the lookup runs regardless of
    // visibility.
    view = finder.findRequiredView(source, R.id.list_video, "field 'mListVideo'");
    target.mListVideo = finder.castView(view, R.id.list_video, "field 'mListVideo'");
    view = finder.findRequiredView(source, R.id.relative_nodata, "field 'mRelativeNodata'");
    target.mRelativeNodata = finder.castView(view, R.id.relative_nodata, "field 'mRelativeNodata'");
    view = finder.findRequiredView(source, R.id.linear_video, "field 'mLinearVideo'");
    target.mLinearVideo = finder.castView(view, R.id.linear_video, "field 'mLinearVideo'");
    view = finder.findRequiredView(source, R.id.linear_beoker, "field 'mLinearBeoker'");
    target.mLinearBeoker = finder.castView(view, R.id.linear_beoker, "field 'mLinearBeoker'");
    // scrollview is bound after many views that sit inside it. That works because the finder
    // searches the whole of source, not a previously bound parent.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'mImageAvatar'");
    target.mImageAvatar = finder.castView(view, R.id.image_avatar, "field 'mImageAvatar'");
    view = finder.findRequiredView(source, R.id.broker_info, "field 'mBrokerInfo'");
    target.mBrokerInfo = finder.castView(view, R.id.broker_info, "field 'mBrokerInfo'");
    view = finder.findRequiredView(source, R.id.image_setting, "field 'mImageSetting'");
    target.mImageSetting = finder.castView(view, R.id.image_setting, "field 'mImageSetting'");
    view = finder.findRequiredView(source, R.id.linear_title, "field 'mLinearTitle'");
    target.mLinearTitle = finder.castView(view, R.id.linear_title, "field 'mLinearTitle'");
    // Names such as linear_yuyue are used here only as ID and field names. The binder just copies
    // them through, so they must match R.id and the fragment's field exactly.
    view = finder.findRequiredView(source, R.id.linear_yuyue, "field 'mLinearYuyue'");
    target.mLinearYuyue = finder.castView(view, R.id.linear_yuyue, "field 'mLinearYuyue'");
    view = finder.findRequiredView(source, R.id.tv_client_type, "field 'mTvClientType'");
    target.mTvClientType = finder.castView(view, R.id.tv_client_type, "field 'mTvClientType'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'mTvNodata'");
    target.mTvNodata = finder.castView(view, R.id.tv_nodata, "field 'mTvNodata'");
    view = finder.findRequiredView(source, R.id.linear_time, "field 'mLinearTime'");
    target.mLinearTime = finder.castView(view, R.id.linear_time, "field 'mLinearTime'");
    view = finder.findRequiredView(source, R.id.tv_yugao, "field 'mTvYugao'");
    target.mTvYugao = finder.castView(view, R.id.tv_yugao, "field 'mTvYugao'");
    view = finder.findRequiredView(source, R.id.image_broker_yuyue, "field 'mImageBrokerYuyue'");
    target.mImageBrokerYuyue = finder.castView(view, R.id.image_broker_yuyue, "field 'mImageBrokerYuyue'");
    // Some fields from here drop the m prefix (llDetail, tvTimeIdent, myClient), and two use
    // underscores (mtext_kehu, mtext_house). The binder writes whatever name the field has, so
    // these spellings must match the fragment's declarations exactly.
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.ll_zhi_bo_record, "field 'llZhiBoRecord'");
    target.llZhiBoRecord = finder.castView(view, R.id.ll_zhi_bo_record, "field 'llZhiBoRecord'");
    view = finder.findRequiredView(source, R.id.tv_time_ident, "field 'tvTimeIdent'");
    target.tvTimeIdent = finder.castView(view, R.id.tv_time_ident, "field 'tvTimeIdent'");
    view = finder.findRequiredView(source, R.id.client_detail_ll, "field 'mClientDetailLl'");
    target.mClientDetailLl = finder.castView(view, R.id.client_detail_ll, "field 'mClientDetailLl'");
    // my_client and client_detail_ll are unrelated lookups. Neither is searched for inside the
    // other, since every call passes the same source.
    view = finder.findRequiredView(source, R.id.my_client, "field 'myClient'");
    target.myClient = finder.castView(view, R.id.my_client, "field 'myClient'");
    view = finder.findRequiredView(source, R.id.text_kehu, "field 'mtext_kehu'");
    target.mtext_kehu = finder.castView(view, R.id.text_kehu, "field 'mtext_kehu'");
    view = finder.findRequiredView(source, R.id.text_house, "field 'mtext_house'");
    target.mtext_house = finder.castView(view, R.id.text_house, "field 'mtext_house'");
    // ll_play_pay and ll_play_payl are two different IDs feeding two different fields. Both must
    // exist, and swapping them would cross the references without any error.
    view = finder.findRequiredView(source, R.id.ll_play_pay, "field 'llPlayPay'");
    target.llPlayPay = finder.castView(view, R.id.ll_play_pay, "field 'llPlayPay'");
    view = finder.findRequiredView(source, R.id.ll_play_payl, "field 'llPlayPayl'");
    // Once this last pair runs without throwing, all 104 fields hold views found in source, and
    // bind returns with nothing further to do.
    target.llPlayPayl = finder.castView(view, R.id.ll_play_payl, "field 'llPlayPayl'");
  }

  /**
   * unbind does no lookup and touches no view. It only drops the target's references, so views
   * from a torn-down layout stay reachable through these fields no longer. It writes null each
   * time, so a repeat call or a call before bind just leaves every field null. Code reading these
   * fields later must handle null or bind again first.
   */
  @Override public void unbind(T target) {
    // The order here mirrors bind, which makes a missing or extra field easy to spot by comparing
    // the two lists. The order itself has no effect, because each write is independent.
    target.mIvBanner = null;
    target.mImageAvatarBig = null;
    target.mLevel = null;
    target.mTvName = null;
    target.mImageSex = null;
    target.mLinearName = null;
    target.mTvLocation = null;
    target.mTextChange = null;
    target.mChangeStatus = null;
    target.mLinearRenzheng = null;
    target.mNotAccepted = null;
    target.mWaitPay = null;
    target.mApplyRefund = null;
    target.mCustomServiceAppeal = null;
    target.mRoomReservation = null;
    target.mBespeakB = null;
    target.mSureB = null;
    target.mCompleteB = null;
    target.mOrderLookhouse = null;
    target.mTvCurrentDiamond = null;
    target.mLinearZhanghu = null;
    target.mTvReceiveMoney = null;
    target.mLinearRedpacket = null;
    target.mTvSaleWait = null;
    target.mTvSaleAlready = null;
    target.mLinearSale = null;
    target.mTvRentWait = null;
    target.mTvRentAlready = null;
    target.mLinearRent = null;
    target.mTvUuid = null;
    target.mLinearUuid = null;
    target.mTvFollow = null;
    target.mLinearFollow = null;
    target.mTvLike = null;
    target.mLinearFans = null;
    target.mTvCollect = null;
    target.mLinearColloction = null;
    target.mCountDownTimerView = null;
    // Container fields like mLinearUser are cleared the same way as the views inside them. Nulling
    // a parent does not clear its children's fields, so each needs its own line.
    target.mLinearUser = null;
    target.mTvMyOrder = null;
    target.mTvBorkerProjectname = null;
    target.mBrokerCountDownTimerView = null;
    target.mTvBrokerStart = null;
    target.mChooseType = null;
    target.mLinearBiaoqian = null;
    target.mTvNobiaoqian = null;
    target.mLinearRemark = null;
    target.mNotAcceptedC = null;
    target.mOrderReceive = null;
    target.mOrderFinish = null;
    target.mEntrusthouse = null;
    target.mRoomReservationC = null;
    target.mBespeakC = null;
    target.mSureC = null;
    target.mCompleteC = null;
    target.mOrderCustomer = null;
    target.mTvBrokerSilver = null;
    target.mTvBrokerDiamond = null;
    target.mLinearBrokerZhanghu = null;
    target.mTvBrokerMoney = null;
    target.mLinearBrokerRedpacket = null;
    target.mRabvideo = null;
    target.mRabinfo = null;
    target.mRadioGroup = null;
    // mLine1 and mLine2 are cleared like the rest, even though bind stored them without a cast.
    target.mLine1 = null;
    target.mLine2 = null;
    target.mMyBrokerUuid = null;
    target.mLinearBrokerUuid = null;
    target.mTvBrokerFollow = null;
    target.mLinearBrokerFollow = null;
    target.mTvBrokerLike = null;
    target.mLinearBrokerFans = null;
    target.mTvBrokerCollect = null;
    target.mLinearBrokerColloction = null;
    target.mLinearBrokerHouseManager = null;
    // Clearing the three order fields only removes the fragment's references. The views themselves
    // are left exactly as they were.
    target.mTvOrder = null;
    target.mCvOrder = null;
    target.mLlOrder = null;
    target.mMyselfInfo = null;
    target.mListVideo = null;
    target.mRelativeNodata = null;
    target.mLinearVideo = null;
    target.mLinearBeoker = null;
    target.mScrollview = null;
    target.mTvTitle = null;
    target.mImageAvatar = null;
    target.mBrokerInfo = null;
    target.mImageSetting = null;
    target.mLinearTitle = null;
    target.mLinearYuyue = null;
    target.mTvClientType = null;
    target.mTvNodata = null;
    target.mLinearTime = null;
    target.mTvYugao = null;
    target.mImageBrokerYuyue = null;
    // The fields without the m prefix are cleared too. Any field bound above but missing here
    // would keep its old view after unbind.
    target.llDetail = null;
    target.llZhiBoRecord = null;
    target.tvTimeIdent = null;
    target.mClientDetailLl = null;
    target.myClient = null;
    target.mtext_kehu = null;
    target.mtext_house = null;
    target.llPlayPay = null;
    // This is the last of the 104 writes. After it, this binder leaves the target no reference
    // into the previous layout.
    target.llPlayPayl = null;
  }
}
