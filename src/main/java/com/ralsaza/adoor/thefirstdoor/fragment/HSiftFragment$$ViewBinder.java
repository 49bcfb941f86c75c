/*
 * Copies each view of the sift layout into the matching field of an HSiftFragment, and clears
 * those fields again on unbind. bind looks the views up one at a time in a fixed order. The first
 * id missing from the layout stops binding with an error naming that field, and every field after
 * it stays unset. castView turns each found view into the field's declared type, while mV1, mV2
 * and mCi are stored as plain View with no cast. unbind nulls every field that bind assigns, which
 * is why the fragment's network callbacks test mSiftShow, and its visibility hook tests mLl, for
 * null before use.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.MultiRadioGroup;

public class HSiftFragment$$ViewBinder<T extends HSiftFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the container the Finder searches and target is the fragment whose fields are
   * filled. Each pair of lines reuses the single local view: findRequiredView returns the view for
   * the id or fails, and the next line stores it. A field is therefore assigned only if every
   * lookup before it succeeded.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the failure message and plays no part in the
    // lookup. Renaming a field without updating its description still binds, but a failure would
    // then report the old name.
    view = finder.findRequiredView(source, R.id.newhouse, "field 'mNewhouse'");
    // castView checks the found view against the declared field type, RadioButton here, and fails
    // with the same description on a mismatch. The field type in HSiftFragment and the widget in
    // the layout must agree.
    target.mNewhouse = finder.castView(view, R.id.newhouse, "field 'mNewhouse'");
    view = finder.findRequiredView(source, R.id.oldhouse, "field 'mOldhouse'");
    target.mOldhouse = finder.castView(view, R.id.oldhouse, "field 'mOldhouse'");
    view = finder.findRequiredView(source, R.id.renthouse, "field 'mRenthouse'");
    target.mRenthouse = finder.castView(view, R.id.renthouse, "field 'mRenthouse'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // tv_zone is the label HSiftFragment rewrites as regions are picked, and zone is the clickable
    // container whose id onClick switches on to open the region columns.
    view = finder.findRequiredView(source, R.id.tv_zone, "field 'mTvZone'");
    target.mTvZone = finder.castView(view, R.id.tv_zone, "field 'mTvZone'");
    view = finder.findRequiredView(source, R.id.iv_zone, "field 'mIvZone'");
    target.mIvZone = finder.castView(view, R.id.iv_zone, "field 'mIvZone'");
    view = finder.findRequiredView(source, R.id.zone, "field 'mZone'");
    target.mZone = finder.castView(view, R.id.zone, "field 'mZone'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
    target.mIvType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = finder.castView(view, R.id.type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.iv_money, "field 'mIvMoney'");
    target.mIvMoney = finder.castView(view, R.id.iv_money, "field 'mIvMoney'");
    view = finder.findRequiredView(source, R.id.monery, "field 'mMonery'");
    target.mMonery = finder.castView(view, R.id.monery, "field 'mMonery'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.more, "field 'mMore'");
    target.mMore = finder.castView(view, R.id.more, "field 'mMore'");
    // sift_show is cast to the pull-to-refresh grid, whose refresh listener and onRefreshComplete
    // calls drive paging in the fragment.
    view = finder.findRequiredView(source, R.id.sift_show, "field 'mSiftShow'");
    target.mSiftShow = finder.castView(view, R.id.sift_show, "field 'mSiftShow'");
    // These are the three region columns, which the fragment fills with CityPAdapter, CityCAdapter
    // and CityDAdapter in turn as picks cascade from province to city to area.
    view = finder.findRequiredView(source, R.id.listview1, "field 'mListview1'");
    target.mListview1 = finder.castView(view, R.id.listview1, "field 'mListview1'");
    view = finder.findRequiredView(source, R.id.listview2, "field 'mListview2'");
    target.mListview2 = finder.castView(view, R.id.listview2, "field 'mListview2'");
    view = finder.findRequiredView(source, R.id.listview3, "field 'mListview3'");
    target.mListview3 = finder.castView(view, R.id.listview3, "field 'mListview3'");
    // v1 and v2 are kept as plain View, so any widget type in the layout binds here. The fragment
    // only toggles their visibility along with the region columns.
    view = finder.findRequiredView(source, R.id.v1, "field 'mV1'");
    target.mV1 = view;
    view = finder.findRequiredView(source, R.id.v2, "field 'mV2'");
    target.mV2 = view;
    // ll is the single dropdown container that every header panel opens and closes. The fragment
    // also hides it on resume and when it stops being visible to the user.
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    // listview4 carries the property type list. listview5 and listview6 carry the two price lists:
    // the rent list and the list used for the other house types.
    view = finder.findRequiredView(source, R.id.listview4, "field 'mListview4'");
    target.mListview4 = finder.castView(view, R.id.listview4, "field 'mListview4'");
    view = finder.findRequiredView(source, R.id.listview5, "field 'mListview5'");
    target.mListview5 = finder.castView(view, R.id.listview5, "field 'mListview5'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
    target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    view = finder.findRequiredView(source, R.id.layout_all, "field 'mLayoutAll'");
    target.mLayoutAll = finder.castView(view, R.id.layout_all, "field 'mLayoutAll'");
    // layout_all and layout1 to layout6 are matched by id in the fragment's mPositionTypeRg
    // listener, and each gives a layout value such as "2室". The group itself is bound a few lines
    // further down.
    view = finder.findRequiredView(source, R.id.layout1, "field 'mLayout1'");
    target.mLayout1 = finder.castView(view, R.id.layout1, "field 'mLayout1'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'mLayout2'");
    target.mLayout2 = finder.castView(view, R.id.layout2, "field 'mLayout2'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'mLayout3'");
    target.mLayout3 = finder.castView(view, R.id.layout3, "field 'mLayout3'");
    view = finder.findRequiredView(source, R.id.layout4, "field 'mLayout4'");
    target.mLayout4 = finder.castView(view, R.id.layout4, "field 'mLayout4'");
    view = finder.findRequiredView(source, R.id.layout5, "field 'mLayout5'");
    target.mLayout5 = finder.castView(view, R.id.layout5, "field 'mLayout5'");
    view = finder.findRequiredView(source, R.id.layout6, "field 'mLayout6'");
    target.mLayout6 = finder.castView(view, R.id.layout6, "field 'mLayout6'");
    view = finder.findRequiredView(source, R.id.xiaoshouzhuguan, "field 'mXiaoshouzhuguan'");
    target.mXiaoshouzhuguan = finder.castView(view, R.id.xiaoshouzhuguan, "field 'mXiaoshouzhuguan'");
    // MultiRadioGroup is the app's own group view. The fragment attaches an
    // OnCheckedChangeListener to each of the five groups bound in this method: position_type_rg,
    // build_area, orient, rent and order.
    view = finder.findRequiredView(source, R.id.position_type_rg, "field 'mPositionTypeRg'");
    target.mPositionTypeRg = finder.castView(view, R.id.position_type_rg, "field 'mPositionTypeRg'");
    view = finder.findRequiredView(source, R.id.position_type, "field 'mPositionType'");
    target.mPositionType = finder.castView(view, R.id.position_type, "field 'mPositionType'");
    view = finder.findRequiredView(source, R.id.build_area_all, "field 'mBuildAreaAll'");
    target.mBuildAreaAll = finder.castView(view, R.id.build_area_all, "field 'mBuildAreaAll'");
    // The build_area_* buttons map to range strings in the fragment's mBuildArea listener. For
    // example, build_area_70 gives "50-70", and build_area_1, the last button, gives "200-0".
    view = finder.findRequiredView(source, R.id.build_area_50, "field 'mBuildArea50'");
    target.mBuildArea50 = finder.castView(view, R.id.build_area_50, "field 'mBuildArea50'");
    view = finder.findRequiredView(source, R.id.build_area_70, "field 'mBuildArea70'");
    target.mBuildArea70 = finder.castView(view, R.id.build_area_70, "field 'mBuildArea70'");
    view = finder.findRequiredView(source, R.id.build_area_90, "field 'mBuildArea90'");
    target.mBuildArea90 = finder.castView(view, R.id.build_area_90, "field 'mBuildArea90'");
    view = finder.findRequiredView(source, R.id.build_area_110, "field 'mBuildArea110'");
    target.mBuildArea110 = finder.castView(view, R.id.build_area_110, "field 'mBuildArea110'");
    view = finder.findRequiredView(source, R.id.build_area_150, "field 'mBuildArea150'");
    target.mBuildArea150 = finder.castView(view, R.id.build_area_150, "field 'mBuildArea150'");
    view = finder.findRequiredView(source, R.id.build_area_200, "field 'mBuildArea200'");
    target.mBuildArea200 = finder.castView(view, R.id.build_area_200, "field 'mBuildArea200'");
    view = finder.findRequiredView(source, R.id.build_area_1, "field 'mBuildArea1'");
    target.mBuildArea1 = finder.castView(view, R.id.build_area_1, "field 'mBuildArea1'");
    view = finder.findRequiredView(source, R.id.build_area, "field 'mBuildArea'");
    target.mBuildArea = finder.castView(view, R.id.build_area, "field 'mBuildArea'");
    view = finder.findRequiredView(source, R.id.build_area_type, "field 'mBuildAreaType'");
    target.mBuildAreaType = finder.castView(view, R.id.build_area_type, "field 'mBuildAreaType'");
    // The ten orient_* buttons each map to one direction string in the fragment's mOrient
    // listener.
    view = finder.findRequiredView(source, R.id.orient_dong, "field 'mOrientDong'");
    target.mOrientDong = finder.castView(view, R.id.orient_dong, "field 'mOrientDong'");
    view = finder.findRequiredView(source, R.id.orient_xi, "field 'mOrientXi'");
    target.mOrientXi = finder.castView(view, R.id.orient_xi, "field 'mOrientXi'");
    view = finder.findRequiredView(source, R.id.orient_nan, "field 'mOrientNan'");
    target.mOrientNan = finder.castView(view, R.id.orient_nan, "field 'mOrientNan'");
    view = finder.findRequiredView(source, R.id.orient_bei, "field 'mOrientBei'");
    target.mOrientBei = finder.castView(view, R.id.orient_bei, "field 'mOrientBei'");
    view = finder.findRequiredView(source, R.id.orient_dn, "field 'mOrientDn'");
    target.mOrientDn = finder.castView(view, R.id.orient_dn, "field 'mOrientDn'");
    view = finder.findRequiredView(source, R.id.orient_xn, "field 'mOrientXn'");
    target.mOrientXn = finder.castView(view, R.id.orient_xn, "field 'mOrientXn'");
    view = finder.findRequiredView(source, R.id.orient_db, "field 'mOrientDb'");
    target.mOrientDb = finder.castView(view, R.id.orient_db, "field 'mOrientDb'");
    view = finder.findRequiredView(source, R.id.orient_xb, "field 'mOrientXb'");
    target.mOrientXb = finder.castView(view, R.id.orient_xb, "field 'mOrientXb'");
    view = finder.findRequiredView(source, R.id.orient_dx, "field 'mOrientDx'");
    target.mOrientDx = finder.castView(view, R.id.orient_dx, "field 'mOrientDx'");
    view = finder.findRequiredView(source, R.id.orient_nb, "field 'mOrientNb'");
    target.mOrientNb = finder.castView(view, R.id.orient_nb, "field 'mOrientNb'");
    view = finder.findRequiredView(source, R.id.orient, "field 'mOrient'");
    target.mOrient = finder.castView(view, R.id.orient, "field 'mOrient'");
    view = finder.findRequiredView(source, R.id.orient_type, "field 'mOrientType'");
    target.mOrientType = finder.castView(view, R.id.orient_type, "field 'mOrientType'");
    // In the fragment, rent_all, rent_zhengzu and rent_hezu set rent_type to "", "entire" and
    // "share" respectively.
    view = finder.findRequiredView(source, R.id.rent_all, "field 'mRentAll'");
    target.mRentAll = finder.castView(view, R.id.rent_all, "field 'mRentAll'");
    view = finder.findRequiredView(source, R.id.rent_zhengzu, "field 'mRentZhengzu'");
    target.mRentZhengzu = finder.castView(view, R.id.rent_zhengzu, "field 'mRentZhengzu'");
    view = finder.findRequiredView(source, R.id.rent_hezu, "field 'mRentHezu'");
    target.mRentHezu = finder.castView(view, R.id.rent_hezu, "field 'mRentHezu'");
    view = finder.findRequiredView(source, R.id.rent, "field 'mRent'");
    target.mRent = finder.castView(view, R.id.rent, "field 'mRent'");
    view = finder.findRequiredView(source, R.id.rent_type, "field 'mRentType'");
    target.mRentType = finder.castView(view, R.id.rent_type, "field 'mRentType'");
    // The four sort buttons map to order values such as "price-asc" and "build_area-desc" in the
    // fragment's mOrder listener.
    view = finder.findRequiredView(source, R.id.price_asc, "field 'mPriceAsc'");
    target.mPriceAsc = finder.castView(view, R.id.price_asc, "field 'mPriceAsc'");
    view = finder.findRequiredView(source, R.id.price_desc, "field 'mPriceDesc'");
    target.mPriceDesc = finder.castView(view, R.id.price_desc, "field 'mPriceDesc'");
    view = finder.findRequiredView(source, R.id.build_area_asc, "field 'mBuildAreaAsc'");
    target.mBuildAreaAsc = finder.castView(view, R.id.build_area_asc, "field 'mBuildAreaAsc'");
    view = finder.findRequiredView(source, R.id.build_area_desc, "field 'mBuildAreaDesc'");
    target.mBuildAreaDesc = finder.castView(view, R.id.build_area_desc, "field 'mBuildAreaDesc'");
    view = finder.findRequiredView(source, R.id.order, "field 'mOrder'");
    target.mOrder = finder.castView(view, R.id.order, "field 'mOrder'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'mOrderType'");
    target.mOrderType = finder.castView(view, R.id.order_type, "field 'mOrderType'");
    // Both buttons go through the fragment's onClick: clear only unchecks the option buttons,
    // while ok closes the panel and reloads from page 1.
    view = finder.findRequiredView(source, R.id.clear, "field 'mClear'");
    target.mClear = finder.castView(view, R.id.clear, "field 'mClear'");
    view = finder.findRequiredView(source, R.id.ok, "field 'mOk'");
    target.mOk = finder.castView(view, R.id.ok, "field 'mOk'");
    view = finder.findRequiredView(source, R.id.rl_release, "field 'mRlRelease'");
    target.mRlRelease = finder.castView(view, R.id.rl_release, "field 'mRlRelease'");
    view = finder.findRequiredView(source, R.id.build_gone, "field 'mBuildGone'");
    target.mBuildGone = finder.castView(view, R.id.build_gone, "field 'mBuildGone'");
    view = finder.findRequiredView(source, R.id.orient_gone, "field 'mOrientGone'");
    target.mOrientGone = finder.castView(view, R.id.orient_gone, "field 'mOrientGone'");
    view = finder.findRequiredView(source, R.id.rent_gone, "field 'mRentGone'");
    target.mRentGone = finder.castView(view, R.id.rent_gone, "field 'mRentGone'");
    view = finder.findRequiredView(source, R.id.build_area_desc_gone, "field 'mBuildAreaDescGone'");
    target.mBuildAreaDescGone = finder.castView(view, R.id.build_area_desc_gone, "field 'mBuildAreaDescGone'");
    view = finder.findRequiredView(source, R.id.listview6, "field 'mListview6'");
    target.mListview6 = finder.castView(view, R.id.listview6, "field 'mListview6'");
    // searchName is cast to EditText. The fragment disables it in loadData, and tapping ci opens
    // the separate search screen instead.
    view = finder.findRequiredView(source, R.id.searchName, "field 'mSearchName'");
    target.mSearchName = finder.castView(view, R.id.searchName, "field 'mSearchName'");
    view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.item, "field 'mItem'");
    // ci is the last lookup, so it is set only when every view above it was found. Like v1 and v2,
    // it is stored uncast.
    view = finder.findRequiredView(source, R.id.ci, "field 'mCi'");
    target.mCi = view;
  }

  /**
   * Reached through ButterKnife.unbind from the fragment's onDestroyView. Each field bind set is
   * nulled so the fragment stops holding the destroyed view tree. Anything that runs later, such
   * as a network callback, sees null instead of a stale view and has to check for it.
   */
  @Override public void unbind(T target) {
    target.mNewhouse = null;
    target.mOldhouse = null;
    target.mRenthouse = null;
    target.mRadioGroup = null;
    target.mTvZone = null;
    target.mIvZone = null;
    target.mZone = null;
    target.mTvType = null;
    target.mIvType = null;
    target.mType = null;
    target.mTvMoney = null;
    target.mIvMoney = null;
    target.mMonery = null;
    target.mTvMore = null;
    target.mIvMore = null;
    target.mMore = null;
    // Once this is null, getData's callbacks skip onRefreshComplete and the grid updates, because
    // they test mSiftShow before touching it.
    target.mSiftShow = null;
    target.mListview1 = null;
    target.mListview2 = null;
    target.mListview3 = null;
    target.mV1 = null;
    target.mV2 = null;
    // setUserVisibleHint tests mLl for null before hiding it, because it can run while this field
    // is cleared.
    target.mLl = null;
    target.mListview4 = null;
    target.mListview5 = null;
    target.mLlMore = null;
    target.mLayoutAll = null;
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mLayout3 = null;
    target.mLayout4 = null;
    target.mLayout5 = null;
    target.mLayout6 = null;
    target.mXiaoshouzhuguan = null;
    target.mPositionTypeRg = null;
    target.mPositionType = null;
    target.mBuildAreaAll = null;
    target.mBuildArea50 = null;
    target.mBuildArea70 = null;
    target.mBuildArea90 = null;
    target.mBuildArea110 = null;
    target.mBuildArea150 = null;
    target.mBuildArea200 = null;
    target.mBuildArea1 = null;
    target.mBuildArea = null;
    target.mBuildAreaType = null;
    target.mOrientDong = null;
    target.mOrientXi = null;
    target.mOrientNan = null;
    target.mOrientBei = null;
    target.mOrientDn = null;
    target.mOrientXn = null;
    target.mOrientDb = null;
    target.mOrientXb = null;
    target.mOrientDx = null;
    target.mOrientNb = null;
    target.mOrient = null;
    target.mOrientType = null;
    target.mRentAll = null;
    target.mRentZhengzu = null;
    target.mRentHezu = null;
    target.mRent = null;
    target.mRentType = null;
    target.mPriceAsc = null;
    target.mPriceDesc = null;
    target.mBuildAreaAsc = null;
    target.mBuildAreaDesc = null;
    target.mOrder = null;
    target.mOrderType = null;
    target.mClear = null;
    target.mOk = null;
    target.mRlRelease = null;
    target.mBuildGone = null;
    target.mOrientGone = null;
    target.mRentGone = null;
    target.mBuildAreaDescGone = null;
    target.mListview6 = null;
    target.mSearchName = null;
    target.mItem = null;
    target.mCi = null;
  }
}
