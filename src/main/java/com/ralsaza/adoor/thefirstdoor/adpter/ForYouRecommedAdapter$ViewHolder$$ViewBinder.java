/*
 * Fills each of the sixteen view fields of a ForYouRecommedAdapter.ViewHolder from the view with
 * the matching id under a source, and clears them again. The adapter's holder triggers this by
 * calling ButterKnife.bind once for each newly inflated row. bind looks up each id in turn and
 * casts the view to the field's declared type. unbind sets the same sixteen fields back to null,
 * so the holder no longer keeps references to that row's views.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is the holder or any subclass of it, so this binder can fill in any object that declares these
 * sixteen fields.
 */
public class ForYouRecommedAdapter$ViewHolder$$ViewBinder<T extends ForYouRecommedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, so a row layout that lacks one of these ids fails
   * here instead of leaving a field null. The quoted field name is the text used in that failure.
   * castView then converts the found view to the field's type; for example, R.id.portrait becomes
   * the CircleImageView mPortrait.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A single local view is reused for every lookup, and the order of lookups follows the
    // holder's field order.
    view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    target.mImageProject = finder.castView(view, R.id.image_project, "field 'mImageProject'");
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = finder.castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = finder.castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.image_play, "field 'mImagePlay'");
    target.mImagePlay = finder.castView(view, R.id.image_play, "field 'mImagePlay'");
    view = finder.findRequiredView(source, R.id.tv_is_live, "field 'mTvIsLive'");
    target.mTvIsLive = finder.castView(view, R.id.tv_is_live, "field 'mTvIsLive'");
    view = finder.findRequiredView(source, R.id.layout_live, "field 'mLayoutLive'");
    target.mLayoutLive = finder.castView(view, R.id.layout_live, "field 'mLayoutLive'");
    view = finder.findRequiredView(source, R.id.watch_num, "field 'mWatchNum'");
    target.mWatchNum = finder.castView(view, R.id.watch_num, "field 'mWatchNum'");
    view = finder.findRequiredView(source, R.id.image_red_packet, "field 'mImageRedPacket'");
    target.mImageRedPacket = finder.castView(view, R.id.image_red_packet, "field 'mImageRedPacket'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
    target.mHouseNature = finder.castView(view, R.id.house_nature, "field 'mHouseNature'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.layout_up, "field 'mLayoutUp'");
    target.mLayoutUp = finder.castView(view, R.id.layout_up, "field 'mLayoutUp'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject'");
    target.mTvProject = finder.castView(view, R.id.tv_project, "field 'mTvProject'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
  }

  /**
   * Clears exactly the fields that bind set, so after this call the holder drops every view
   * reference until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mImageProject = null;
    target.mImageLiverecordPlay = null;
    target.mPortrait = null;
    target.mLevel = null;
    target.mTvPeople = null;
    target.mImagePlay = null;
    target.mTvIsLive = null;
    target.mLayoutLive = null;
    target.mWatchNum = null;
    target.mImageRedPacket = null;
    target.mHouseType = null;
    target.mHouseNature = null;
    target.mTvAddress = null;
    target.mLayoutUp = null;
    target.mTvProject = null;
    target.mTvPrice = null;
  }
}
