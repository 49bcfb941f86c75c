/*
 * Connects the sixteen views of one NearbyGoodHouseAdapter row to its ViewHolder fields through
 * ButterKnife. bind looks up each id in the source view, requires it to exist and casts it to the
 * type of the field it fills. unbind sets all sixteen fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class NearbyGoodHouseAdapter$ViewHolder$$ViewBinder<T extends NearbyGoodHouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view that the holder constructor passes to ButterKnife.bind. A missing
   * id throws, and the quoted description names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type, such as ImageView for
    // mImageProject, CircleImageView for mPortrait, LinearLayout for mLayoutLive and
    // RelativeLayout for mLayoutUp. A view of a different class fails at the cast.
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
    // The order of binding follows the @Bind fields as declared in the holder. Adding a field
    // there needs a matching pair of lines here and a null assignment in unbind.
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder keeps no view references
   * after unbinding.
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
