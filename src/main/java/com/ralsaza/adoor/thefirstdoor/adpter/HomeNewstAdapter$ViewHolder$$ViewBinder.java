/*
 * Wires each view field of a HomeNewstAdapter.ViewHolder to its widget in a row layout, and clears
 * those fields again. bind looks up each id in source through the ButterKnife Finder, casts the
 * found view to the field's declared type and stores it on target. unbind sets the same fields
 * back to null. The ViewHolder constructor calls ButterKnife.bind(this, view), which finds this
 * binder by the holder's class name, so every field is set before createView reads it.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound T lets this binder serve ViewHolder or a subclass, since it writes only fields
 * declared on ViewHolder.
 */
public class HomeNewstAdapter$ViewHolder$$ViewBinder<T extends HomeNewstAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls finds the view and then casts it,
    // so a missing id or a widget of the wrong class fails at bind time on the field named in the
    // description string, not later in createView.
    View view;
    // findRequiredView does not return null. If the layout has no view with this id it throws,
    // naming the quoted field, so every id here must exist in the inflated row layout.
    view = (View) finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    target.mImageProject = (ImageView) finder.castView(view, R.id.image_project, "field 'mImageProject'");
    view = (View) finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = (ImageView) finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    view = (View) finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = (CircleImageView) finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = (View) finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = (ImageView) finder.castView(view, R.id.level, "field 'mLevel'");
    view = (View) finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = (TextView) finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = (View) finder.findRequiredView(source, R.id.image_play, "field 'mImagePlay'");
    target.mImagePlay = (ImageView) finder.castView(view, R.id.image_play, "field 'mImagePlay'");
    view = (View) finder.findRequiredView(source, R.id.tv_is_live, "field 'mTvIsLive'");
    target.mTvIsLive = (TextView) finder.castView(view, R.id.tv_is_live, "field 'mTvIsLive'");
    view = (View) finder.findRequiredView(source, R.id.layout_live, "field 'mLayoutLive'");
    target.mLayoutLive = (LinearLayout) finder.castView(view, R.id.layout_live, "field 'mLayoutLive'");
    view = (View) finder.findRequiredView(source, R.id.img_liveing_e, "field 'mImgLiveingE'");
    target.mImgLiveingE = (ImageView) finder.castView(view, R.id.img_liveing_e, "field 'mImgLiveingE'");
    view = (View) finder.findRequiredView(source, R.id.tv_live_e, "field 'mTvLiveE'");
    target.mTvLiveE = (TextView) finder.castView(view, R.id.tv_live_e, "field 'mTvLiveE'");
    view = (View) finder.findRequiredView(source, R.id.status_e, "field 'mStatusE'");
    // The widget with id status_e must be an AutoLinearLayout or a subclass of it; any other class
    // makes castView throw.
    target.mStatusE = (AutoLinearLayout) finder.castView(view, R.id.status_e, "field 'mStatusE'");
    view = (View) finder.findRequiredView(source, R.id.watch_num, "field 'mWatchNum'");
    target.mWatchNum = (TextView) finder.castView(view, R.id.watch_num, "field 'mWatchNum'");
    view = (View) finder.findRequiredView(source, R.id.image_red_packet, "field 'mImageRedPacket'");
    target.mImageRedPacket = (ImageView) finder.castView(view, R.id.image_red_packet, "field 'mImageRedPacket'");
    view = (View) finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = (TextView) finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = (View) finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
    target.mHouseNature = (TextView) finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = (View) finder.findRequiredView(source, R.id.layout_up, "field 'mLayoutUp'");
    target.mLayoutUp = (RelativeLayout) finder.castView(view, R.id.layout_up, "field 'mLayoutUp'");
    view = (View) finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject'");
    target.mTvProject = (TextView) finder.castView(view, R.id.tv_project, "field 'mTvProject'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = (View) finder.findRequiredView(source, R.id.relave_latest, "field 'mRelaveLatest'");
    target.mRelaveLatest = (RelativeLayout) finder.castView(view, R.id.relave_latest, "field 'mRelaveLatest'");
  }

  /**
   * unbind nulls exactly the fields bind set, one for one. A field added to bind needs a matching
   * null here, and the reverse.
   */
  @Override
  public void unbind(T target) {
    target.mImageProject = null;
    target.mImageLiverecordPlay = null;
    target.mPortrait = null;
    target.mLevel = null;
    target.mTvPeople = null;
    target.mImagePlay = null;
    target.mTvIsLive = null;
    target.mLayoutLive = null;
    target.mImgLiveingE = null;
    target.mTvLiveE = null;
    target.mStatusE = null;
    target.mWatchNum = null;
    target.mImageRedPacket = null;
    target.mHouseType = null;
    target.mHouseNature = null;
    target.mTvAddress = null;
    target.mLayoutUp = null;
    target.mTvProject = null;
    target.mTvPrice = null;
    target.mRelaveLatest = null;
  }
}
