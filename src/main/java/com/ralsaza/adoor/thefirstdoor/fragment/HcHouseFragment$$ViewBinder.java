/*
 * Binds the eighteen views of the fragment's layout to its fields, and clears them again. bind
 * looks up each resource id in source through the Finder and casts the view it finds to the
 * field's declared type. unbind sets the same fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one binder serve HcHouseFragment and any subclass. It writes straight
 * into the fragment's package-visible fields, which is why it lives in the same package.
 */
public class HcHouseFragment$$ViewBinder<T extends HcHouseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when an id is not found in source, and the quoted field
   * name goes into that message. So every id listed here must exist in the inflated layout.
   * castView converts to the receiving field's type, for example CircleImageView for
   * mFloorpicture1 and LinearLayout for mFloor1.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_more, "field 'mHouseMore'");
    target.mHouseMore = finder.castView(view, R.id.house_more, "field 'mHouseMore'");
    view = finder.findRequiredView(source, R.id.gvLive, "field 'mGvLive'");
    target.mGvLive = finder.castView(view, R.id.gvLive, "field 'mGvLive'");
    view = finder.findRequiredView(source, R.id.floorpicture1, "field 'mFloorpicture1'");
    target.mFloorpicture1 = finder.castView(view, R.id.floorpicture1, "field 'mFloorpicture1'");
    view = finder.findRequiredView(source, R.id.floor_name1, "field 'mFloorName1'");
    target.mFloorName1 = finder.castView(view, R.id.floor_name1, "field 'mFloorName1'");
    view = finder.findRequiredView(source, R.id.city1, "field 'mCity1'");
    target.mCity1 = finder.castView(view, R.id.city1, "field 'mCity1'");
    view = finder.findRequiredView(source, R.id.floorpicture2, "field 'mFloorpicture2'");
    target.mFloorpicture2 = finder.castView(view, R.id.floorpicture2, "field 'mFloorpicture2'");
    view = finder.findRequiredView(source, R.id.floor_name2, "field 'mFloorName2'");
    target.mFloorName2 = finder.castView(view, R.id.floor_name2, "field 'mFloorName2'");
    view = finder.findRequiredView(source, R.id.city2, "field 'mCity2'");
    target.mCity2 = finder.castView(view, R.id.city2, "field 'mCity2'");
    view = finder.findRequiredView(source, R.id.floorpicture3, "field 'mFloorpicture3'");
    target.mFloorpicture3 = finder.castView(view, R.id.floorpicture3, "field 'mFloorpicture3'");
    view = finder.findRequiredView(source, R.id.floor_name3, "field 'mFloorName3'");
    target.mFloorName3 = finder.castView(view, R.id.floor_name3, "field 'mFloorName3'");
    view = finder.findRequiredView(source, R.id.city3, "field 'mCity3'");
    target.mCity3 = finder.castView(view, R.id.city3, "field 'mCity3'");
    view = finder.findRequiredView(source, R.id.floorpicture4, "field 'mFloorpicture4'");
    target.mFloorpicture4 = finder.castView(view, R.id.floorpicture4, "field 'mFloorpicture4'");
    view = finder.findRequiredView(source, R.id.floor_name4, "field 'mFloorName4'");
    target.mFloorName4 = finder.castView(view, R.id.floor_name4, "field 'mFloorName4'");
    view = finder.findRequiredView(source, R.id.city4, "field 'mCity4'");
    target.mCity4 = finder.castView(view, R.id.city4, "field 'mCity4'");
    // The four LinearLayout slot containers come last; the fragment attaches click listeners to
    // them and sets their visibility.
    view = finder.findRequiredView(source, R.id.floor_1, "field 'mFloor1'");
    target.mFloor1 = finder.castView(view, R.id.floor_1, "field 'mFloor1'");
    view = finder.findRequiredView(source, R.id.floor_2, "field 'mFloor2'");
    target.mFloor2 = finder.castView(view, R.id.floor_2, "field 'mFloor2'");
    view = finder.findRequiredView(source, R.id.floor_3, "field 'mFloor3'");
    target.mFloor3 = finder.castView(view, R.id.floor_3, "field 'mFloor3'");
    view = finder.findRequiredView(source, R.id.floor_4, "field 'mFloor4'");
    target.mFloor4 = finder.castView(view, R.id.floor_4, "field 'mFloor4'");
  }

  /**
   * Nulls every field that bind filled, in the same order, so the fragment holds no views once
   * they are gone. The fragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mHouseMore = null;
    target.mGvLive = null;
    target.mFloorpicture1 = null;
    target.mFloorName1 = null;
    target.mCity1 = null;
    target.mFloorpicture2 = null;
    target.mFloorName2 = null;
    target.mCity2 = null;
    target.mFloorpicture3 = null;
    target.mFloorName3 = null;
    target.mCity3 = null;
    target.mFloorpicture4 = null;
    target.mFloorName4 = null;
    target.mCity4 = null;
    target.mFloor1 = null;
    target.mFloor2 = null;
    target.mFloor3 = null;
    target.mFloor4 = null;
  }
}
