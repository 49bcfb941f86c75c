/*
 * Binds the sixteen views of a similar-listing row into SimilartyAdapter.ViewHolder: project
 * image, replay icon, broker portrait and level, nickname, play icon, live label, live container,
 * watch count, red-packet icon, house type and nature, address, top container, project name and
 * price. bind runs the same two steps for every field. findRequiredView fails with the quoted
 * description when the id is missing from the layout, and castView converts the found view to the
 * field's type. unbind releases every one of those references.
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

public class SimilartyAdapter$ViewHolder$$ViewBinder<T extends SimilartyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every pair below repeats this pattern. The id passed to findRequiredView and castView must
    // match the field's @Bind id in SimilartyAdapter.ViewHolder, and the view in the layout must
    // really be of the field's type, or the cast fails.
    view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    target.mImageProject = finder.castView(view, R.id.image_project, "field 'mImageProject'");
    view = finder.findRequiredView(source, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    target.mImageLiverecordPlay = finder.castView(view, R.id.image_liverecord_play, "field 'mImageLiverecordPlay'");
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    // The explicit type argument names the target type for castView; the lines without one rely on
    // inference from the field being assigned.
    target.mPortrait = finder.<CircleImageView>castView(view, R.id.portrait, "field 'mPortrait'");
    view = finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = finder.<TextView>castView(view, R.id.tv_people, "field 'mTvPeople'");
    view = finder.findRequiredView(source, R.id.image_play, "field 'mImagePlay'");
    target.mImagePlay = finder.<ImageView>castView(view, R.id.image_play, "field 'mImagePlay'");
    view = finder.findRequiredView(source, R.id.tv_is_live, "field 'mTvIsLive'");
    target.mTvIsLive = finder.castView(view, R.id.tv_is_live, "field 'mTvIsLive'");
    view = finder.findRequiredView(source, R.id.layout_live, "field 'mLayoutLive'");
    target.mLayoutLive = finder.<LinearLayout>castView(view, R.id.layout_live, "field 'mLayoutLive'");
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
    target.mLayoutUp = finder.<RelativeLayout>castView(view, R.id.layout_up, "field 'mLayoutUp'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject'");
    target.mTvProject = finder.castView(view, R.id.tv_project, "field 'mTvProject'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
  }

  /**
   * Nulls all sixteen fields set in bind, so adding a field to the holder means adding it in both
   * methods.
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
