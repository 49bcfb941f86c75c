/*
 * Binds each view field of the foreshow list row holder to the view with the matching id inside a
 * row layout, and clears those fields again. bind looks up every id in the given source through
 * the ButterKnife finder and casts the result to the field's declared type, one field at a time in
 * a fixed sequence. unbind sets each of the same fields back to null. The holder's constructor
 * reaches bind through ButterKnife.bind, so every field is set before the adapter uses any of
 * them.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type bound lets the binder write directly into the holder's package-private fields.
 * Implementing ButterKnife's ViewBinder contract lets the library drive it for any holder of this
 * type.
 */
public class BNHomeForeshowAdapter$ViewHolder$$ViewBinder<T extends BNHomeForeshowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from each lookup to
        // the cast on the next line.
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the source. A layout missing any of these ids therefore makes binding fail at that step
        // rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.img_type, "field 'mImgType'");
        // castView converts the found view to the field's declared type, here an ImageView. A view
        // of another class under this id makes the cast fail with the same field description.
        target.mImgType = finder.castView(view, R.id.img_type, "field 'mImgType'");
        view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
        target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
        view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
        target.mHouseNature = finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
        target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
        view = finder.findRequiredView(source, R.id.house_lable, "field 'mHouseLable'");
        target.mHouseLable = finder.castView(view, R.id.house_lable, "field 'mHouseLable'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.house_info, "field 'mHouseInfo'");
        target.mHouseInfo = finder.castView(view, R.id.house_info, "field 'mHouseInfo'");
        view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
        // mImageProject and mPortrait, two lines down, are cast to the app's BitmapImageView, so
        // the layout must use that class under these ids rather than a plain ImageView.
        target.mImageProject = finder.castView(view, R.id.image_project, "field 'mImageProject'");
        view = finder.findRequiredView(source, R.id.redpacker_img, "field 'mRedpackerImg'");
        target.mRedpackerImg = finder.castView(view, R.id.redpacker_img, "field 'mRedpackerImg'");
        view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
        target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
        view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
        target.mTvPeople = finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
        view = finder.findRequiredView(source, R.id.image_Sex, "field 'mImageSex'");
        target.mImageSex = finder.castView(view, R.id.image_Sex, "field 'mImageSex'");
        view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
        target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
        view = finder.findRequiredView(source, R.id.linear_live, "field 'mLinearLive'");
        target.mLinearLive = finder.castView(view, R.id.linear_live, "field 'mLinearLive'");
        view = finder.findRequiredView(source, R.id.start_remind, "field 'mStartRemind'");
        target.mStartRemind = finder.castView(view, R.id.start_remind, "field 'mStartRemind'");
        view = finder.findRequiredView(source, R.id.count_down_timer_view, "field 'mCountDownTimerView'");
        // The countdown field receives the app's BNCountdownView, which the adapter starts and
        // attaches a listener to on every bind.
        target.mCountDownTimerView = finder.castView(view, R.id.count_down_timer_view, "field 'mCountDownTimerView'");
        view = finder.findRequiredView(source, R.id.foreshow_num, "field 'mForeshowNum'");
        target.mForeshowNum = finder.castView(view, R.id.foreshow_num, "field 'mForeshowNum'");
        view = finder.findRequiredView(source, R.id.clock, "field 'mClock'");
        target.mClock = finder.castView(view, R.id.clock, "field 'mClock'");
        view = finder.findRequiredView(source, R.id.encryption, "field 'mEncryption'");
        target.mEncryption = finder.castView(view, R.id.encryption, "field 'mEncryption'");
        view = finder.findRequiredView(source, R.id.kaibotixing_tv, "field 'mKaibotixingTv'");
        target.mKaibotixingTv = finder.castView(view, R.id.kaibotixing_tv, "field 'mKaibotixingTv'");
        view = finder.findRequiredView(source, R.id.kaibotixing, "field 'mKaibotixing'");
        target.mKaibotixing = finder.castView(view, R.id.kaibotixing, "field 'mKaibotixing'");
        view = finder.findRequiredView(source, R.id.pay_look, "field 'mPaylook'");
        target.mPaylook = finder.castView(view, R.id.pay_look, "field 'mPaylook'");
        view = finder.findRequiredView(source, R.id.linear_lable, "field 'mLinearLable'");
        // The last field is an AutoLinearLayout; once this line runs, every field named in the
        // holder is non-null.
        target.mLinearLable = finder.castView(view, R.id.linear_lable, "field 'mLinearLable'");
    }

    /**
     * Reverses bind for the same target.
     */
    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row's views. Any use of a field
        // after unbind sees null, so the holder must be bound again before it is used.
        target.mImgType = null;
        target.mProjectName = null;
        target.mHouseNature = null;
        target.mTvAddress = null;
        target.mHouseType = null;
        target.mHouseLable = null;
        target.mTvPrice = null;
        target.mHouseInfo = null;
        target.mImageProject = null;
        target.mRedpackerImg = null;
        target.mPortrait = null;
        target.mTvPeople = null;
        target.mImageSex = null;
        target.mShare = null;
        target.mLinearLive = null;
        target.mStartRemind = null;
        target.mCountDownTimerView = null;
        target.mForeshowNum = null;
        target.mClock = null;
        target.mEncryption = null;
        target.mKaibotixingTv = null;
        target.mKaibotixing = null;
        target.mPaylook = null;
        target.mLinearLable = null;
    }
}
