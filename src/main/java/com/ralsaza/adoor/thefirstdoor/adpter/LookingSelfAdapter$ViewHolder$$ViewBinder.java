/*
 * Fills LookingSelfAdapter.ViewHolder's five fields from a row: bind looks up each id in source
 * and casts the view to the field's type, and unbind sets every field back to null. Because
 * findRequiredView is used, the row layout must contain all five ids.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class LookingSelfAdapter$ViewHolder$$ViewBinder<T extends LookingSelfAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field uses a lookup followed by a cast; the quoted field name appears in the error
        // raised if either step fails.
        view = finder.findRequiredView(source, R.id.message_heard, "field 'mMessageHeard'");
        target.mMessageHeard = finder.castView(view, R.id.message_heard, "field 'mMessageHeard'");
        view = finder.findRequiredView(source, R.id.dengji, "field 'mDengji'");
        target.mDengji = finder.castView(view, R.id.dengji, "field 'mDengji'");
        view = finder.findRequiredView(source, R.id.nick_name, "field 'mNickName'");
        target.mNickName = finder.castView(view, R.id.nick_name, "field 'mNickName'");
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
        view = finder.findRequiredView(source, R.id.message_content, "field 'mMessageContent'");
        target.mMessageContent = finder.castView(view, R.id.message_content, "field 'mMessageContent'");
    }

    @Override public void unbind(T target) {
        // Clearing the fields releases the holder's references to the row's views.
        target.mMessageHeard = null;
        target.mDengji = null;
        target.mNickName = null;
        target.mLl = null;
        target.mMessageContent = null;
    }
}
