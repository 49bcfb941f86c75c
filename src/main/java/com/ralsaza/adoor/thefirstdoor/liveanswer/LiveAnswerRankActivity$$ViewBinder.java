/*
 * Binds the eight widget fields of LiveAnswerRankActivity to views found by id in the given
 * source, and clears them again on unbind. For each field, bind first looks the id up as a
 * required view, then casts it to the field's declared type. The quoted field name goes along with
 * both calls, so a missing or wrongly typed view is reported by field rather than by id alone.
 * unbind sets the same eight fields back to null, so the target no longer holds its views.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.LazyPullToRefreshListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveAnswerRankActivity$$ViewBinder<T extends LiveAnswerRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is bound by the same pair of lines, find by id and then cast, so a new field
    // needs a new pair here and a matching null in unbind.
    view = (View) finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = (View) finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = (ImageView) finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (LazyPullToRefreshListView) finder.castView(view, R.id.listview, "field 'mListview'");
    view = (View) finder.findRequiredView(source, R.id.text_myrank, "field 'mTextMyrank'");
    target.mTextMyrank = (TextView) finder.castView(view, R.id.text_myrank, "field 'mTextMyrank'");
    view = (View) finder.findRequiredView(source, R.id.image_myheader, "field 'mImageMyheader'");
    target.mImageMyheader = (CircleImageView) finder.castView(view, R.id.image_myheader, "field 'mImageMyheader'");
    view = (View) finder.findRequiredView(source, R.id.text_mynick, "field 'mTextMynick'");
    target.mTextMynick = (TextView) finder.castView(view, R.id.text_mynick, "field 'mTextMynick'");
    view = (View) finder.findRequiredView(source, R.id.text_mymoney, "field 'mTextMymoney'");
    target.mTextMymoney = (TextView) finder.castView(view, R.id.text_mymoney, "field 'mTextMymoney'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, in the same order; the two lists must stay in step.
    target.mMainTitle = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mListview = null;
    target.mTextMyrank = null;
    target.mImageMyheader = null;
    target.mTextMynick = null;
    target.mTextMymoney = null;
  }
}
