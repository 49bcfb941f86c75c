/*
 * Fills the view fields of a BNHouseRecommedAdapter.ViewHolder from one inflated row, and clears
 * them again later. bind walks a fixed list of ids. For each id it asks the ButterKnife finder for
 * the view under source, casts it to the field's type and stores it on the target. The quoted
 * field name is used only to describe a failure when the id is absent or the type does not match.
 * unbind nulls every field that bind assigned, so the two methods must list the same fields, and
 * both must match the @Bind fields declared in ViewHolder.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;

/**
 * T is bounded by ViewHolder so the binder can write the holder's package-private fields directly.
 * ButterKnife finds this class by appending $$ViewBinder to the holder's class name when the
 * ViewHolder constructor calls ButterKnife.bind(this, view).
 */
public class BNHouseRecommedAdapter$ViewHolder$$ViewBinder<T extends BNHouseRecommedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view passed to ButterKnife.bind and target is the holder. If an id is
     * missing, binding stops at that view, and fields assigned before it stay set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every following pair repeats this pattern. findRequiredView searches source for the id
        // and refuses a missing view. castView then checks the view against the field's type, so a
        // layout whose img_type is not an ImageView fails here rather than at first use.
        view = finder.findRequiredView(source, R.id.img_type, "field 'mImgType'");
        target.mImgType = (ImageView) finder.castView(view, R.id.img_type, "field 'mImgType'");
        view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
        target.mProjectName = (TextView) finder.castView(view, R.id.project_name, "field 'mProjectName'"); //标题
        view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
        target.mHouseNature = (TextView) finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
        target.mHouseType = (TextView) finder.castView(view, R.id.house_type, "field 'mHouseType'");
        view = finder.findRequiredView(source, R.id.house_lable, "field 'mHouseLable'");
        target.mHouseLable = (TextView) finder.castView(view, R.id.house_lable, "field 'mHouseLable'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");

        view = finder.findRequiredView(source, R.id.house_info, "field 'mHouseInfo'");
        target.mHouseInfo = (LinearLayout) finder.castView(view, R.id.house_info, "field 'mHouseInfo'");

        // BitmapImageView is a project view class. The layout must declare that class or a
        // subclass at image_project, and also at portrait, for the cast to pass.
        view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
        target.mImageProject = (BitmapImageView) finder.castView(view, R.id.image_project, "field 'mImageProject'");

        view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
        target.mImageLiverecordPlay = (ImageView) finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'"); //回放的image
        view = finder.findRequiredView(source, R.id.point, "field 'mPoint'");
        target.mPoint = (ImageView) finder.castView(view, R.id.point, "field 'mPoint'");
        view = finder.findRequiredView(source, R.id.is_live, "field 'mIsLive'");
        target.mIsLive = (TextView) finder.castView(view, R.id.is_live, "field 'mIsLive'");
        view = finder.findRequiredView(source, R.id.linear_point, "field 'mLinearPoint'");
        target.mLinearPoint = (LinearLayout) finder.castView(view, R.id.linear_point, "field 'mLinearPoint'"); //小圆点
        view = finder.findRequiredView(source, R.id.tv_watch_num, "field 'mTvWatchNum'");
        target.mTvWatchNum = (TextView) finder.castView(view, R.id.tv_watch_num, "field 'mTvWatchNum'");  //观看人数

        view = finder.findRequiredView(source, R.id.redpack, "field 'mRedpack'");
        target.mRedpack = (ImageView) finder.castView(view, R.id.redpack, "field 'mRedpack'"); //红包

        view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
        target.mPortrait = (BitmapImageView) finder.castView(view, R.id.portrait, "field 'mPortrait'");

        view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
        target.mTvPeople = (TextView) finder.castView(view, R.id.tv_people, "field 'mTvPeople'");

        view = finder.findRequiredView(source, R.id.image_Sex, "field 'mImageSex'");
        target.mImageSex = (ImageView) finder.castView(view, R.id.image_Sex, "field 'mImageSex'"); //经纪人性别

        view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'"); //直播回放播放量

        view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
        target.mTvWatch = (TextView) finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");

        view = finder.findRequiredView(source, R.id.linear_wacth_num, "field 'mLinearWacthNum'");
        target.mLinearWacthNum = (LinearLayout) finder.castView(view, R.id.linear_wacth_num, "field 'mLinearWacthNum'");
        view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
        target.mShare = (ImageView) finder.castView(view, R.id.share, "field 'mShare'");  //分享
        view = finder.findRequiredView(source, R.id.relave_share, "field 'mRelaveShare'");
        target.mRelaveShare = (RelativeLayout) finder.castView(view, R.id.relave_share, "field 'mRelaveShare'");
        view = finder.findRequiredView(source, R.id.imageView14, "field 'mImageView14'");
        target.mImageView14 = (ImageView) finder.castView(view, R.id.imageView14, "field 'mImageView14'");
        view = finder.findRequiredView(source, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
        target.mFenxiangjiang = (TextView) finder.castView(view, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
        view = finder.findRequiredView(source, R.id.sharecommend, "field 'mSharecommend'");
        target.mSharecommend = (TextView) finder.castView(view, R.id.sharecommend, "field 'mSharecommend'");
        view = finder.findRequiredView(source, R.id.left_money, "field 'mLeftMoney'");
        target.mLeftMoney = (TextView) finder.castView(view, R.id.left_money, "field 'mLeftMoney'");
        view = finder.findRequiredView(source, R.id.dh_history, "field 'mDhHistory'");
        // Like the other cast targets, Button must match the widget type the layout declares at
        // dh_history, or the cast refuses it.
        target.mDhHistory = (Button) finder.castView(view, R.id.dh_history, "field 'mDhHistory'"); //兑换历史

        view = finder.findRequiredView(source, R.id.three, "field 'mThree'");
        target.mThree = (RelativeLayout) finder.castView(view, R.id.three, "field 'mThree'");
        view = finder.findRequiredView(source, R.id.encryption, "field 'mEncryption'");
        target.mEncryption = (ImageView) finder.castView(view, R.id.encryption, "field 'mEncryption'");
    }

    /**
     * Drops the holder's reference to each view assigned in bind. After this, any code that reads
     * these fields gets null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mImgType = null;
        target.mProjectName = null;
        target.mHouseNature = null;
        target.mTvAddress = null;
        target.mHouseType = null;
        target.mHouseLable = null;
        target.mTvPrice = null;
        target.mHouseInfo = null;
        target.mImageProject = null;
        target.mImageLiverecordPlay = null;
        target.mPoint = null;
        target.mIsLive = null;
        target.mLinearPoint = null;
        target.mTvWatchNum = null;
        target.mRedpack = null;

        target.mPortrait = null;
        target.mTvPeople = null;
        target.mImageSex = null;
        target.mTvNum = null;
        target.mTvWatch = null;
        target.mLinearWacthNum = null;
        target.mShare = null;
        target.mRelaveShare = null;
        target.mImageView14 = null;
        target.mFenxiangjiang = null;
        target.mSharecommend = null;
        target.mLeftMoney = null;
        target.mDhHistory = null;
        target.mThree = null;
        target.mEncryption = null;
    }
}
