/*
 * Connects layout views to BNInvitePop's @Bind fields for ButterKnife. bind looks up each view by
 * id in the source, casts it to the field's type and stores it in the target. unbind clears the
 * same nine fields so the activity holds no view references afterwards. The fields it writes are
 * package-private in BNInvitePop, which is why this class sits in the same package.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class BNInvitePop$$ViewBinder<T extends BNInvitePop> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the layout, and castView throws if the found
   * view does not match the field type; the quoted field name is put into that error message so
   * the failing field can be identified.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.progress_name, "field 'mProgressName'");
    target.mProgressName = finder.castView(view, R.id.progress_name, "field 'mProgressName'");
    view = finder.findRequiredView(source, R.id.answer_live, "field 'mAnswerLive'");
    target.mAnswerLive = finder.castView(view, R.id.answer_live, "field 'mAnswerLive'");
    view = finder.findRequiredView(source, R.id.refuse_live, "field 'mRefuseLive'");
    target.mRefuseLive = finder.castView(view, R.id.refuse_live, "field 'mRefuseLive'");
    view = finder.findRequiredView(source, R.id.invite_ll, "field 'mInviteLl'");
    target.mInviteLl = finder.castView(view, R.id.invite_ll, "field 'mInviteLl'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait1, "field 'mIvItemPortrait1'");
    target.mIvItemPortrait1 = finder.castView(view, R.id.ivItemPortrait1, "field 'mIvItemPortrait1'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait2, "field 'mIvItemPortrait2'");
    target.mIvItemPortrait2 = finder.castView(view, R.id.ivItemPortrait2, "field 'mIvItemPortrait2'");
  }

  /**
   * Clears each of the nine fields that bind set, so none keeps a view alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvItemPortrait3 = null;
    target.mNickname = null;
    target.mSex = null;
    target.mProgressName = null;
    target.mAnswerLive = null;
    target.mRefuseLive = null;
    target.mInviteLl = null;
    target.mIvItemPortrait1 = null;
    target.mIvItemPortrait2 = null;
  }
}
