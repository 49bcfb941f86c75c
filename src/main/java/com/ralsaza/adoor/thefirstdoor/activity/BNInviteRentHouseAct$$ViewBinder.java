/*
 * Looks up BNInviteRentHouseAct's title text, back text and close image by id in a source, casts
 * each to its field's type and stores it on the target; unbind nulls all three. A missing id or a
 * mismatched view type makes bind fail, naming the quoted field.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BNInviteRentHouseAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.BNInviteRentHouseAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_content, "field 'titleContent'");
    target.titleContent = finder.castView(view, R.id.title_content, "field 'titleContent'");
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.finsh, "field 'finsh'");
    target.finsh = finder.castView(view, R.id.finsh, "field 'finsh'");
  }

  @Override
  public void unbind(T target) {
    target.titleContent = null;
    target.tvBack = null;
    target.finsh = null;
  }
}
