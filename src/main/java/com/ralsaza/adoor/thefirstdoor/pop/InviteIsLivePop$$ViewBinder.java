/*
 * Moves the six views of the invite popup from an inflated layout into InviteIsLivePop's fields,
 * and releases them again. bind finds each id through the ButterKnife Finder and casts it to the
 * field's type; unbind nulls the same six fields.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class InviteIsLivePop$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.pop.InviteIsLivePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. A missing id, or a view of another type, fails the whole bind with
    // an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.finsh_iv, "field 'mFinshIv'");
    target.mFinshIv = finder.castView(view, R.id.finsh_iv, "field 'mFinshIv'");
    view = finder.findRequiredView(source, R.id.invite_name_titile, "field 'mInviteNameTitile'");
    target.mInviteNameTitile = finder.castView(view, R.id.invite_name_titile, "field 'mInviteNameTitile'");
    view = finder.findRequiredView(source, R.id.invite_project_titile, "field 'mInviteProjectTitile'");
    target.mInviteProjectTitile = finder.castView(view, R.id.invite_project_titile, "field 'mInviteProjectTitile'");
    view = finder.findRequiredView(source, R.id.later_invite, "field 'mLaterInvite'");
    target.mLaterInvite = finder.castView(view, R.id.later_invite, "field 'mLaterInvite'");
    view = finder.findRequiredView(source, R.id.come_live, "field 'mComeLive'");
    target.mComeLive = finder.castView(view, R.id.come_live, "field 'mComeLive'");
    view = finder.findRequiredView(source, R.id.invitelive_bg, "field 'mInviteliveBg'");
    target.mInviteliveBg = finder.castView(view, R.id.invitelive_bg, "field 'mInviteliveBg'");
  }

  /**
   * Must null every field that bind assigned, so the popup no longer references its views.
   */
  @Override public void unbind(T target) {
    target.mFinshIv = null;
    target.mInviteNameTitile = null;
    target.mInviteProjectTitile = null;
    target.mLaterInvite = null;
    target.mComeLive = null;
    target.mInviteliveBg = null;
  }
}
