/*
 * Binds the four views of a text chat row to a ViewHolder1 and releases them again. bind looks up
 * each id in source through the finder, which reports the quoted field description if the view is
 * missing, then casts the view to the field's type. unbind nulls the same four fields, so the
 * holder no longer refers to the row's views.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryPlayChatAdapter$ViewHolder1$$ViewBinder<T extends HistoryPlayChatAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only used in the finder's error message, so it has to name the field that
    // is being filled.
    view = finder.findRequiredView(source, R.id.message_heard, "field 'mMessageHeard'");
    target.mMessageHeard = finder.castView(view, R.id.message_heard, "field 'mMessageHeard'");
    view = finder.findRequiredView(source, R.id.dengji, "field 'mDengji'");
    target.mDengji = finder.castView(view, R.id.dengji, "field 'mDengji'");
    view = finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
    target.mInfo3 = finder.castView(view, R.id.info3, "field 'mInfo3'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'mMessageContent'");
    target.mMessageContent = finder.castView(view, R.id.message_content, "field 'mMessageContent'");
  }

  @Override public void unbind(T target) {
    target.mMessageHeard = null;
    target.mDengji = null;
    target.mInfo3 = null;
    target.mMessageContent = null;
  }
}
