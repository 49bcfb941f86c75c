/*
 * Binds thirteen view fields of a MapHouseFrg to views found by resource id, and clears them
 * again. For each field, bind finds the view in the source with findRequiredView, which treats it
 * as required. It then casts the view to the field's type with castView; the quoted field name is
 * the label passed to both calls. unbind sets the same thirteen fields to null, so the two methods
 * must always list the same fields.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.DropDownMenu;

/**
 * MapHouseFrg's bound fields are package-private, so this class, in the same package, can assign
 * them directly through the T bound.
 */
public class MapHouseFrg$$ViewBinder<T extends MapHouseFrg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused: each pair of calls finds the view by id, then casts it into
        // the target field's type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");

        view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'mradioGroup'");
        target.mradioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'mradioGroup'");

        view = (View) finder.findRequiredView(source, R.id.layoutList, "field 'layoutList'");
        target.layoutList = (LinearLayout) finder.castView(view, R.id.layoutList, "field 'layoutList'");

        // The view with id lvLiveHouse goes into the field named lvNewHouse; the id and the field
        // name differ, and each has to match the layout and the fragment respectively.
        view = (View) finder.findRequiredView(source, R.id.lvLiveHouse, "field 'lvNewHouse'");
        target.lvNewHouse = (ListView) finder.castView(view, R.id.lvLiveHouse, "field 'lvNewHouse'");

        view = (View) finder.findRequiredView(source, R.id.hideMap, "field 'hideMap'");
        target.hideMap = (RelativeLayout) finder.castView(view, R.id.hideMap, "field 'hideMap'");

        view = (View) finder.findRequiredView(source, R.id.newhouse, "field 'mNewhouse'");
        target.mNewhouse = (RadioButton) finder.castView(view, R.id.newhouse, "field 'mNewhouse'");

        view = (View) finder.findRequiredView(source, R.id.oldhouse, "field 'mOldhouse'");
        target.mOldhouse = (RadioButton) finder.castView(view, R.id.oldhouse, "field 'mOldhouse'");

        view = (View) finder.findRequiredView(source, R.id.renthouse, "field 'mRenthouse'");
        target.mRenthouse = (RadioButton) finder.castView(view, R.id.renthouse, "field 'mRenthouse'");

        view = (View) finder.findRequiredView(source, R.id.filterLayout, "field 'filterLayout'");
        target.filterLayout = (DropDownMenu) finder.castView(view, R.id.filterLayout, "field 'filterLayout'");

        view = (View) finder.findRequiredView(source, R.id.ImgLocation, "field 'ImgLocation'");
        target.ImgLocation = (ImageView) finder.castView(view, R.id.ImgLocation, "field 'ImgLocation'");

        view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");

        view = (View) finder.findRequiredView(source, R.id.btn_filter, "field 'btnFilter'");
        target.btnFilter = (Button) finder.castView(view, R.id.btn_filter, "field 'btnFilter'");

        view = (View) finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
        target.tvFilter = (TextView) finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    }

    /**
     * Nulls every field bind assigned, so the fragment holds no view references after
     * ButterKnife.unbind, which MapHouseFrg calls from onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.mMapView = null;
        target.mradioGroup = null;
        target.layoutList = null;
        target.lvNewHouse = null;
        target.hideMap = null;
        target.mNewhouse = null;
        target.mOldhouse = null;
        target.mRenthouse = null;
        target.filterLayout = null;
        target.ImgLocation = null;
        target.tvCity = null;
        target.btnFilter = null;
        target.tvFilter = null;
    }

}
