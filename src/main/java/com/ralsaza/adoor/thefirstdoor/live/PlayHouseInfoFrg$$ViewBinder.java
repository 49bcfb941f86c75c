/*
 * Binds the forty view fields of PlayHouseInfoFrg to views in a layout and clears them again, as a
 * ButterKnife ViewBinder. bind goes through the layout ids one at a time. For each id it finds the
 * view under the source, casts it to the type of the target field and stores it, so after bind
 * returns every bound field holds a live view. unbind sets the same forty fields back to null so
 * the fragment stops holding its views. bind has to run before the fragment touches any of these
 * fields, and unbind after its view is torn down; the fragment reaches both through
 * ButterKnife.bind and ButterKnife.unbind.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;

/**
 * T is PlayHouseInfoFrg or a subclass of it. The binder lives in the same package, which is what
 * lets it assign the fragment's package-private fields directly.
 */
public class PlayHouseInfoFrg$$ViewBinder<T extends PlayHouseInfoFrg> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that ButterKnife passes in, here the fragment's inflated view, and finder
   * searches under it. Every lookup below is required, so if the layout lacks any of these ids,
   * bind fails at that id instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup and only carries the found view from
    // findRequiredView to the castView call that follows.
    View view;
    // The quoted text names the target field, and ButterKnife puts it in the error message when
    // houses_name is not found under source.
    view = finder.findRequiredView(source, R.id.houses_name, "field 'mHousesName'");
    // castView casts to the declared type of the assigned field, a TextView here. A view of
    // another class under this id fails at this point and reports the same field description.
    target.mHousesName = finder.castView(view, R.id.houses_name, "field 'mHousesName'");
    view = finder.findRequiredView(source, R.id.attention_num, "field 'mAttentionNum'");
    target.mAttentionNum = finder.castView(view, R.id.attention_num, "field 'mAttentionNum'");
    view = finder.findRequiredView(source, R.id.attention_core, "field 'mAttentionCore'");
    target.mAttentionCore = finder.castView(view, R.id.attention_core, "field 'mAttentionCore'");
    view = finder.findRequiredView(source, R.id.house_sign, "field 'mHouseSign'");
    target.mHouseSign = finder.castView(view, R.id.house_sign, "field 'mHouseSign'");
    // mIdGallery must be a LinearLayout because the fragment inflates one picture item per project
    // image into it and adds each as a child.
    view = finder.findRequiredView(source, R.id.id_gallery, "field 'mIdGallery'");
    target.mIdGallery = finder.castView(view, R.id.id_gallery, "field 'mIdGallery'");
    view = finder.findRequiredView(source, R.id.company_pct, "field 'mCompanyPct'");
    target.mCompanyPct = finder.castView(view, R.id.company_pct, "field 'mCompanyPct'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'mAddressTv'");
    target.mAddressTv = finder.castView(view, R.id.address_tv, "field 'mAddressTv'");
    view = finder.findRequiredView(source, R.id.house_address, "field 'mHouseAddress'");
    target.mHouseAddress = finder.castView(view, R.id.house_address, "field 'mHouseAddress'");
    view = finder.findRequiredView(source, R.id.live_housetype_tv, "field 'mLiveHousetypeTv'");
    target.mLiveHousetypeTv = finder.castView(view, R.id.live_housetype_tv, "field 'mLiveHousetypeTv'");
    view = finder.findRequiredView(source, R.id.live_houses_type, "field 'mLiveHousesType'");
    target.mLiveHousesType = finder.castView(view, R.id.live_houses_type, "field 'mLiveHousesType'");
    view = finder.findRequiredView(source, R.id.live_mosthouse_arrow, "field 'mLiveMosthouseArrow'");
    target.mLiveMosthouseArrow = finder.castView(view, R.id.live_mosthouse_arrow, "field 'mLiveMosthouseArrow'");
    view = finder.findRequiredView(source, R.id.most_house_hiht, "field 'mMostHouseHiht'");
    target.mMostHouseHiht = finder.castView(view, R.id.most_house_hiht, "field 'mMostHouseHiht'");
    view = finder.findRequiredView(source, R.id.developers_tv, "field 'mDevelopersTv'");
    target.mDevelopersTv = finder.castView(view, R.id.developers_tv, "field 'mDevelopersTv'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.up_arrow, "field 'mUpArrow'");
    target.mUpArrow = finder.castView(view, R.id.up_arrow, "field 'mUpArrow'");
    // company_name_pic and more_live_hsv are cast to the project's HorizontalListView, because the
    // fragment sets adapters and item click listeners on both. Any other view class under these
    // ids fails the cast.
    view = finder.findRequiredView(source, R.id.company_name_pic, "field 'mCompanyNamePic'");
    target.mCompanyNamePic = finder.castView(view, R.id.company_name_pic, "field 'mCompanyNamePic'");
    view = finder.findRequiredView(source, R.id.selling_price, "field 'mSellingPrice'");
    target.mSellingPrice = finder.castView(view, R.id.selling_price, "field 'mSellingPrice'");
    view = finder.findRequiredView(source, R.id.covered_area, "field 'mCoveredArea'");
    target.mCoveredArea = finder.castView(view, R.id.covered_area, "field 'mCoveredArea'");
    view = finder.findRequiredView(source, R.id.more_live_ll, "field 'mMoreLiveLl'");
    target.mMoreLiveLl = finder.castView(view, R.id.more_live_ll, "field 'mMoreLiveLl'");
    view = finder.findRequiredView(source, R.id.more_live_hsv, "field 'mMoreLiveHsv'");
    target.mMoreLiveHsv = finder.castView(view, R.id.more_live_hsv, "field 'mMoreLiveHsv'");
    view = finder.findRequiredView(source, R.id.show_pic, "field 'mShowPic'");
    target.mShowPic = finder.castView(view, R.id.show_pic, "field 'mShowPic'");
    view = finder.findRequiredView(source, R.id.renting_address_tv, "field 'mRentingAddressTv'");
    target.mRentingAddressTv = finder.castView(view, R.id.renting_address_tv, "field 'mRentingAddressTv'");
    view = finder.findRequiredView(source, R.id.renting_house_address, "field 'mRentingHouseAddress'");
    target.mRentingHouseAddress = finder.castView(view, R.id.renting_house_address, "field 'mRentingHouseAddress'");
    view = finder.findRequiredView(source, R.id.property_type, "field 'mPropertyType'");
    target.mPropertyType = finder.castView(view, R.id.property_type, "field 'mPropertyType'");
    view = finder.findRequiredView(source, R.id.rent_num, "field 'mRentNum'");
    target.mRentNum = finder.castView(view, R.id.rent_num, "field 'mRentNum'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'mPayType'");
    target.mPayType = finder.castView(view, R.id.pay_type, "field 'mPayType'");
    view = finder.findRequiredView(source, R.id.rent_type, "field 'mRentType'");
    target.mRentType = finder.castView(view, R.id.rent_type, "field 'mRentType'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.orientation, "field 'mOrientation'");
    target.mOrientation = finder.castView(view, R.id.orientation, "field 'mOrientation'");
    view = finder.findRequiredView(source, R.id.fitment, "field 'mFitment'");
    target.mFitment = finder.castView(view, R.id.fitment, "field 'mFitment'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.house_ll, "field 'mHouseLl'");
    target.mHouseLl = finder.castView(view, R.id.house_ll, "field 'mHouseLl'");
    view = finder.findRequiredView(source, R.id.rank_ll, "field 'mRankLl'");
    target.mRankLl = finder.castView(view, R.id.rank_ll, "field 'mRankLl'");
    // The resource id House_type_images begins with a capital letter, and the lookup has to use it
    // exactly as the layout declares it.
    view = finder.findRequiredView(source, R.id.House_type_images, "field 'mHouseTypeImages'");
    target.mHouseTypeImages = finder.castView(view, R.id.House_type_images, "field 'mHouseTypeImages'");
    view = finder.findRequiredView(source, R.id.remark_new, "field 'mRemarkNew'");
    target.mRemarkNew = finder.castView(view, R.id.remark_new, "field 'mRemarkNew'");
    view = finder.findRequiredView(source, R.id.layout_img, "field 'mLayoutImg'");
    target.mLayoutImg = finder.castView(view, R.id.layout_img, "field 'mLayoutImg'");
    // tvSeeMap is bound like the rest, and the fragment later enables it once geocoding returns
    // coordinates for the address.
    view = finder.findRequiredView(source, R.id.tv_see_map, "field 'tvSeeMap'");
    target.tvSeeMap = finder.castView(view, R.id.tv_see_map, "field 'tvSeeMap'");
    view = finder.findRequiredView(source, R.id.topic_tv, "field 'topicTv'");
    target.topicTv = finder.castView(view, R.id.topic_tv, "field 'topicTv'");
    view = finder.findRequiredView(source, R.id.topic_ll, "field 'topicLl'");
    target.topicLl = finder.castView(view, R.id.topic_ll, "field 'topicLl'");
  }

  /**
   * unbind clears the fields in the same order bind filled them. It does nothing to the views
   * themselves or to the listeners already set on them.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any code that fires later, such as a geocode callback, sees null fields.
    // For that reason the fragment checks tvSeeMap against null before it uses it.
    target.mHousesName = null;
    target.mAttentionNum = null;
    target.mAttentionCore = null;
    target.mHouseSign = null;
    target.mIdGallery = null;
    target.mCompanyPct = null;
    target.mAddressTv = null;
    target.mHouseAddress = null;
    target.mLiveHousetypeTv = null;
    target.mLiveHousesType = null;
    target.mLiveMosthouseArrow = null;
    target.mMostHouseHiht = null;
    target.mDevelopersTv = null;
    target.mCompanyName = null;
    target.mUpArrow = null;
    target.mCompanyNamePic = null;
    target.mSellingPrice = null;
    target.mCoveredArea = null;
    target.mMoreLiveLl = null;
    target.mMoreLiveHsv = null;
    target.mShowPic = null;
    target.mRentingAddressTv = null;
    target.mRentingHouseAddress = null;
    target.mPropertyType = null;
    target.mRentNum = null;
    target.mPayType = null;
    target.mRentType = null;
    target.mArea = null;
    target.mOrientation = null;
    target.mFitment = null;
    target.mHouseType = null;
    target.mRemark = null;
    target.mHouseLl = null;
    target.mRankLl = null;
    target.mHouseTypeImages = null;
    target.mRemarkNew = null;
    target.mLayoutImg = null;
    target.tvSeeMap = null;
    target.topicTv = null;
    target.topicLl = null;
  }
}
