/*
 * Wires each view field of LookHouseFragment to its view in a layout and later clears those
 * fields. bind looks up every id in source with findRequiredView, then castView casts that view to
 * the field's declared type and assigns it on target. unbind sets the same fields back to null so
 * the fragment no longer holds its views. A required lookup fails when an id is absent from the
 * layout, so every id listed here must exist in the inflated layout.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The bound type is generic over LookHouseFragment, so a subclass instance binds through the same
 * steps.
 */
public class LookHouseFragment$$ViewBinder<T extends LookHouseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for each lookup; only its cast result is kept in a field.
    View view;
    // The quoted field description appears in the failure message when the id is missing, which
    // tells a maintainer which field broke.
    view = finder.findRequiredView(source, R.id.lookhouse_myorder, "field 'lookhouseMyorder'");
    // castView uses the field's declared type, so a layout view of another class fails here at
    // bind time, not later at first use.
    target.lookhouseMyorder = finder.castView(view, R.id.lookhouse_myorder, "field 'lookhouseMyorder'");
    view = finder.findRequiredView(source, R.id.lookhouse_banner, "field 'lookhouseBanner'");
    target.lookhouseBanner = finder.castView(view, R.id.lookhouse_banner, "field 'lookhouseBanner'");
    view = finder.findRequiredView(source, R.id.tv_new_house, "field 'tvNewHouse'");
    target.tvNewHouse = finder.castView(view, R.id.tv_new_house, "field 'tvNewHouse'");
    view = finder.findRequiredView(source, R.id.tv_rent_house, "field 'tvRentHouse'");
    target.tvRentHouse = finder.castView(view, R.id.tv_rent_house, "field 'tvRentHouse'");
    view = finder.findRequiredView(source, R.id.tv_used_house, "field 'tvUsedHouse'");
    target.tvUsedHouse = finder.castView(view, R.id.tv_used_house, "field 'tvUsedHouse'");
    view = finder.findRequiredView(source, R.id.tv_owner_sale, "field 'tvOwnerSale'");
    target.tvOwnerSale = finder.castView(view, R.id.tv_owner_sale, "field 'tvOwnerSale'");
    view = finder.findRequiredView(source, R.id.tv_owner_rent, "field 'tvOwnerRent'");
    target.tvOwnerRent = finder.castView(view, R.id.tv_owner_rent, "field 'tvOwnerRent'");
    view = finder.findRequiredView(source, R.id.lookhouse_lookhouse, "field 'lookhouseLookhouse'");
    target.lookhouseLookhouse = finder.castView(view, R.id.lookhouse_lookhouse, "field 'lookhouseLookhouse'");
    // radar_image binds mRadarimage, while image_radar below binds the separate mImageRadar; these
    // are two different views.
    view = finder.findRequiredView(source, R.id.radar_image, "field 'mRadarimage'");
    target.mRadarimage = finder.castView(view, R.id.radar_image, "field 'mRadarimage'");
    view = finder.findRequiredView(source, R.id.lookhouse_people, "field 'lookhousePeople'");
    target.lookhousePeople = finder.castView(view, R.id.lookhouse_people, "field 'lookhousePeople'");
    view = finder.findRequiredView(source, R.id.lookhouse_look, "field 'lookhouseLook'");
    target.lookhouseLook = finder.castView(view, R.id.lookhouse_look, "field 'lookhouseLook'");
    view = finder.findRequiredView(source, R.id.lookhouse_zr, "field 'lookhouseZr'");
    target.lookhouseZr = finder.castView(view, R.id.lookhouse_zr, "field 'lookhouseZr'");
    view = finder.findRequiredView(source, R.id.lookhouse_lookhouse_lv, "field 'lookhouseLookhouseLv'");
    target.lookhouseLookhouseLv = finder.castView(view, R.id.lookhouse_lookhouse_lv, "field 'lookhouseLookhouseLv'");
    view = finder.findRequiredView(source, R.id.lookhouse_lookhouse_tv, "field 'lookhouseLookhouseTv'");
    target.lookhouseLookhouseTv = finder.castView(view, R.id.lookhouse_lookhouse_tv, "field 'lookhouseLookhouseTv'");
    view = finder.findRequiredView(source, R.id.lookhouse_people_lv, "field 'lookhousePeopleLv'");
    target.lookhousePeopleLv = finder.castView(view, R.id.lookhouse_people_lv, "field 'lookhousePeopleLv'");
    view = finder.findRequiredView(source, R.id.lookhouse_people_tv, "field 'lookhousePeopleTv'");
    target.lookhousePeopleTv = finder.castView(view, R.id.lookhouse_people_tv, "field 'lookhousePeopleTv'");
    // call_city and call_citys, like lookhouse_myorder and lookhouse_myorders, are distinct ids
    // that the fragment handles alike.
    view = finder.findRequiredView(source, R.id.call_city, "field 'callCity'");
    target.callCity = finder.castView(view, R.id.call_city, "field 'callCity'");
    // This view is cast to BounceScrollView, whose touch callbacks drive the search bar's show and
    // hide logic in the fragment.
    view = finder.findRequiredView(source, R.id.call_scroll, "field 'callScroll'");
    target.callScroll = finder.castView(view, R.id.call_scroll, "field 'callScroll'");
    view = finder.findRequiredView(source, R.id.call_search, "field 'callSearch'");
    target.callSearch = finder.castView(view, R.id.call_search, "field 'callSearch'");
    view = finder.findRequiredView(source, R.id.call_search_ll, "field 'callSearchLl'");
    target.callSearchLl = finder.castView(view, R.id.call_search_ll, "field 'callSearchLl'");
    view = finder.findRequiredView(source, R.id.image_radar, "field 'mImageRadar'");
    target.mImageRadar = finder.castView(view, R.id.image_radar, "field 'mImageRadar'");
    view = finder.findRequiredView(source, R.id.home_image, "field 'homeImage'");
    target.homeImage = finder.castView(view, R.id.home_image, "field 'homeImage'");
    view = finder.findRequiredView(source, R.id.ralative_one, "field 'ralativeOne'");
    target.ralativeOne = finder.castView(view, R.id.ralative_one, "field 'ralativeOne'");
    view = finder.findRequiredView(source, R.id.ralative_two, "field 'ralativeTwo'");
    target.ralativeTwo = finder.castView(view, R.id.ralative_two, "field 'ralativeTwo'");
    view = finder.findRequiredView(source, R.id.call_citys, "field 'callCitys'");
    target.callCitys = finder.castView(view, R.id.call_citys, "field 'callCitys'");
    view = finder.findRequiredView(source, R.id.lookhouse_myorders, "field 'lookhouseMyorders'");
    target.lookhouseMyorders = finder.castView(view, R.id.lookhouse_myorders, "field 'lookhouseMyorders'");
    // call_linear_match is the container whose height setLinearHeight sets from the screen height.
    view = finder.findRequiredView(source, R.id.call_linear_match, "field 'callLinearMatch'");
    target.callLinearMatch = finder.castView(view, R.id.call_linear_match, "field 'callLinearMatch'");
  }

  @Override
  public void unbind(T target) {
    target.lookhouseMyorder = null;
    target.lookhouseBanner = null;
    target.tvNewHouse = null;
    target.tvRentHouse = null;
    target.tvUsedHouse = null;
    target.tvOwnerSale = null;
    target.tvOwnerRent = null;
    target.lookhouseLookhouse = null;
    target.mRadarimage = null;
    target.lookhousePeople = null;
    target.lookhouseLook = null;
    target.lookhouseZr = null;
    target.lookhouseLookhouseLv = null;
    target.lookhouseLookhouseTv = null;
    target.lookhousePeopleLv = null;
    target.lookhousePeopleTv = null;
    target.callCity = null;
    target.callScroll = null;
    target.callSearch = null;
    target.callSearchLl = null;
    target.mImageRadar = null;
    target.homeImage = null;
    target.ralativeOne = null;
    target.ralativeTwo = null;
    target.callCitys = null;
    target.lookhouseMyorders = null;
    // After this call every bound field is null, so callbacks that arrive later must null-check
    // the views, as the banner response and city event handlers do.
    target.callLinearMatch = null;
  }
}
