/*
 * Fills MapBrokerActivity's view fields from a layout and clears them again. bind looks up each id
 * in the source through the finder, whose required lookup fails when the view is absent, and then
 * casts the view to the field's declared type. unbind sets the same 23 fields back to null, so the
 * activity no longer holds its views. bind must run before the activity reads any of these fields.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * The type bound lets this binder fill any subclass of the activity, because it writes only fields
 * that MapBrokerActivity declares.
 */
public class MapBrokerActivity$$ViewBinder<T extends MapBrokerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of calls finds a view and then casts it,
        // passing the same id and field description to both so that a failure names the field.
        View view;
        // The finder searches the given source object, not the target, so the target and source
        // can differ.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // mvMap must be bound before initMapView calls getMap on it.
        view = finder.findRequiredView(source, R.id.mv_map, "field 'mvMap'");
        target.mvMap = finder.castView(view, R.id.mv_map, "field 'mvMap'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
        target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
        // range is the seek bar that sets the search radius.
        view = finder.findRequiredView(source, R.id.range, "field 'range'");
        target.range = finder.castView(view, R.id.range, "field 'range'");
        view = finder.findRequiredView(source, R.id.tv_current_location, "field 'tvCurrentLocation'");
        target.tvCurrentLocation = finder.castView(view, R.id.tv_current_location, "field 'tvCurrentLocation'");
        view = finder.findRequiredView(source, R.id.tv_sreach, "field 'tvSreach'");
        target.tvSreach = finder.castView(view, R.id.tv_sreach, "field 'tvSreach'");
        view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
        target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
        view = finder.findRequiredView(source, R.id.all_house_type, "field 'allHouseType'");
        target.allHouseType = finder.castView(view, R.id.all_house_type, "field 'allHouseType'");
        view = finder.findRequiredView(source, R.id.tv_wuye_type, "field 'tvWuyeType'");
        target.tvWuyeType = finder.castView(view, R.id.tv_wuye_type, "field 'tvWuyeType'");
        view = finder.findRequiredView(source, R.id.all_wuye_type, "field 'allWuyeType'");
        target.allWuyeType = finder.castView(view, R.id.all_wuye_type, "field 'allWuyeType'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.all_price, "field 'allPrice'");
        target.allPrice = finder.castView(view, R.id.all_price, "field 'allPrice'");
        view = finder.findRequiredView(source, R.id.tv_sure_invite, "field 'tvSureInvite'");
        target.tvSureInvite = finder.castView(view, R.id.tv_sure_invite, "field 'tvSureInvite'");
        // aflBottom is shown and hidden by the activity's pause, resume and map-loaded handlers.
        view = finder.findRequiredView(source, R.id.afl_bottom, "field 'aflBottom'");
        target.aflBottom = finder.castView(view, R.id.afl_bottom, "field 'aflBottom'");
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
        target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
        view = finder.findRequiredView(source, R.id.all_layout, "field 'allLayout'");
        target.allLayout = finder.castView(view, R.id.all_layout, "field 'allLayout'");
        // The spinning image and its frame are used by the notification animation that starts
        // after an invitation is sent.
        view = finder.findRequiredView(source, R.id.iv_rotation, "field 'ivRotation'");
        target.ivRotation = finder.castView(view, R.id.iv_rotation, "field 'ivRotation'");
        view = finder.findRequiredView(source, R.id.tv_broker_num, "field 'tvBrokerNum'");
        target.tvBrokerNum = finder.castView(view, R.id.tv_broker_num, "field 'tvBrokerNum'");
        view = finder.findRequiredView(source, R.id.afl_rotation, "field 'aflRotation'");
        target.aflRotation = finder.castView(view, R.id.afl_rotation, "field 'aflRotation'");
        view = finder.findRequiredView(source, R.id.tv_notifcation_num, "field 'tvNotifcationNum'");
        target.tvNotifcationNum = finder.castView(view, R.id.tv_notifcation_num, "field 'tvNotifcationNum'");
        view = finder.findRequiredView(source, R.id.tv_zhibo_num, "field 'tvZhiboNum'");
        target.tvZhiboNum = finder.castView(view, R.id.tv_zhibo_num, "field 'tvZhiboNum'");
        // The list view gets its adapter in initViews, so it has to be bound first.
        view = finder.findRequiredView(source, R.id.lv_broker_list, "field 'lvBrokerList'");
        target.lvBrokerList = finder.castView(view, R.id.lv_broker_list, "field 'lvBrokerList'");
        view = finder.findRequiredView(source, R.id.all_broker_list, "field 'allBrokerList'");
        target.allBrokerList = finder.castView(view, R.id.all_broker_list, "field 'allBrokerList'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, code in the activity that reads these fields finds null. The activity's
        // timer and geocoder callbacks check tvBrokerNum and tvCurrentLocation for null before
        // they use them.
        target.ivBack = null;
        target.mvMap = null;
        target.ivLocation = null;
        target.range = null;
        target.tvCurrentLocation = null;
        target.tvSreach = null;
        target.tvHouseType = null;
        target.allHouseType = null;
        target.tvWuyeType = null;
        target.allWuyeType = null;
        target.tvPrice = null;
        target.allPrice = null;
        target.tvSureInvite = null;
        target.aflBottom = null;
        target.tvStart = null;
        target.allLayout = null;
        target.ivRotation = null;
        target.tvBrokerNum = null;
        target.aflRotation = null;
        target.tvNotifcationNum = null;
        target.tvZhiboNum = null;
        target.lvBrokerList = null;
        target.allBrokerList = null;
    }
}
