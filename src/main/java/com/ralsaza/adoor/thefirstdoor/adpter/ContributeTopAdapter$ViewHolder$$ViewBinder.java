/*
 * Wires the twelve row views of ContributeTopAdapter.ViewHolder to an inflated item layout, and
 * clears them again. bind finds each view by its id inside source through the finder, casts it to
 * the field's declared type and stores it on the target. unbind sets those same fields back to
 * null. The holder's constructor calls ButterKnife.bind, which reaches this binder, so the fields
 * can be used only once the holder has been built.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContributeTopAdapter$ViewHolder$$ViewBinder<T extends ContributeTopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent from the layout, or the view there has another
   * type, the finder throws, and the quoted text names the field in that error. The layout given
   * as source must therefore hold all twelve ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first finds the view and then casts it. Both calls pass the same id, so a
    // failure in either one points at the same view.
    view = (View) finder.findRequiredView(source, R.id.tvRank, "field 'tvRank'");
    target.tvRank = (TextView) finder.castView(view, R.id.tvRank, "field 'tvRank'");
    view = (View) finder.findRequiredView(source, R.id.tvRank_img, "field 'tvRankImg'");
    target.tvRankImg = (ImageView) finder.castView(view, R.id.tvRank_img, "field 'tvRankImg'");
    view = (View) finder.findRequiredView(source, R.id.ss, "field 'ss'");
    target.ss = (AutoFrameLayout) finder.castView(view, R.id.ss, "field 'ss'");
    view = (View) finder.findRequiredView(source, R.id.ivItemPortrait, "field 'ivItemPortrait'");
    target.ivItemPortrait = (CircleImageView) finder.castView(view, R.id.ivItemPortrait, "field 'ivItemPortrait'");
    view = (View) finder.findRequiredView(source, R.id.imgRank, "field 'imgRank'");
    target.imgRank = (ImageView) finder.castView(view, R.id.imgRank, "field 'imgRank'");
    view = (View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = (TextView) finder.castView(view, R.id.nickname, "field 'nickname'");
    view = (View) finder.findRequiredView(source, R.id.imgSex, "field 'imgSex'");
    target.imgSex = (ImageView) finder.castView(view, R.id.imgSex, "field 'imgSex'");
    // The layout id named id is bound to a TextView field that is also called id. It holds a view,
    // not a numeric identifier.
    view = (View) finder.findRequiredView(source, R.id.id, "field 'id'");
    target.id = (TextView) finder.castView(view, R.id.id, "field 'id'");
    view = (View) finder.findRequiredView(source, R.id.diamond_num, "field 'diamondNum'");
    target.diamondNum = (TextView) finder.castView(view, R.id.diamond_num, "field 'diamondNum'");
    view = (View) finder.findRequiredView(source, R.id.attention_btn, "field 'attentionBtn'");
    target.attentionBtn = (Button) finder.castView(view, R.id.attention_btn, "field 'attentionBtn'");
    view = (View) finder.findRequiredView(source, R.id.has_follow, "field 'hasFollow'");
    target.hasFollow = (TextView) finder.castView(view, R.id.has_follow, "field 'hasFollow'");
    view = (View) finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = (ImageView) finder.castView(view, R.id.message, "field 'message'");
  }

  /**
   * Clears exactly the twelve fields that bind set, so the holder stops referencing the row's
   * views. Any read of these fields after this returns null.
   */
  @Override public void unbind(T target) {
    target.tvRank = null;
    target.tvRankImg = null;
    target.ss = null;
    target.ivItemPortrait = null;
    target.imgRank = null;
    target.nickname = null;
    target.imgSex = null;
    target.id = null;
    target.diamondNum = null;
    target.attentionBtn = null;
    target.hasFollow = null;
    target.message = null;
  }
}
