/*
 * Connects the search screen's eleven annotated view fields to the views in its inflated layout,
 * and later lets them go. bind finds each id through the finder against the given source, casts
 * the view to the field's type and assigns it. unbind sets the same eleven fields to null, so the
 * activity no longer holds its views. bind must run before the activity uses any of these fields.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.SegmentCityControlView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * LocationSreachActivity 的视图绑定辅助类
 */
public class LocationSreachActivity$$ViewBinder<T extends LocationSreachActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is missing, binding stops with an error naming the field
     * from its description string. So the layout must contain all eleven ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        // castView assigns through the field's declared type. A view of a different class under
        // this id therefore fails here, during binding, rather than at first use.
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_current_location, "field 'tvCurrentLocation'");
        target.tvCurrentLocation = finder.castView(view, R.id.tv_current_location, "field 'tvCurrentLocation'");
        view = finder.findRequiredView(source, R.id.scc_control, "field 'sccControl'");
        target.sccControl = finder.castView(view, R.id.scc_control, "field 'sccControl'");
        view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
        target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
        view = finder.findRequiredView(source, R.id.all_city_list, "field 'allCityList'");
        target.allCityList = finder.castView(view, R.id.all_city_list, "field 'allCityList'");
        view = finder.findRequiredView(source, R.id.lv_location_list, "field 'lvLocationList'");
        target.lvLocationList = finder.castView(view, R.id.lv_location_list, "field 'lvLocationList'");
        view = finder.findRequiredView(source, R.id.all_location, "field 'allLocation'");
        target.allLocation = finder.castView(view, R.id.all_location, "field 'allLocation'");
        view = finder.findRequiredView(source, R.id.tv_current_city, "field 'tvCurrentCity'");
        target.tvCurrentCity = finder.castView(view, R.id.tv_current_city, "field 'tvCurrentCity'");
        view = finder.findRequiredView(source, R.id.all_city, "field 'allCity'");
        target.allCity = finder.castView(view, R.id.all_city, "field 'allCity'");
    }

    /**
     * Clears the fields in the same order bind assigned them. After this call each field is null,
     * and any further access from the activity would throw.
     */
    @Override
    public void unbind(T target) {
        target.tvCity = null;
        target.etInput = null;
        target.tvCancel = null;
        target.tvCurrentLocation = null;
        target.sccControl = null;
        target.vpPager = null;
        target.allCityList = null;
        target.lvLocationList = null;
        target.allLocation = null;
        target.tvCurrentCity = null;
        target.allCity = null;
    }
}
