/*
 * Connects MessageManageActivity's title bar views and its two CheckBoxes to the activity's
 * fields. bind finds each view by resource id in source through the Finder and casts it to the
 * field's declared type. unbind sets all seven fields back to null. The Finder reports the given
 * description when an id is missing from the layout, so every listed id must be present.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MessageManageActivity$$ViewBinder<T extends MessageManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
        target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
        view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
        target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
        view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
        target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
        view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
        target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        // The accept and attention views must be CheckBox instances for these casts to succeed,
        // because the activity sets and reads their checked state.
        view = finder.findRequiredView(source, R.id.accept, "field 'accept'");
        target.accept = finder.castView(view, R.id.accept, "field 'accept'");
        view = finder.findRequiredView(source, R.id.attention, "field 'attention'");
        target.attention = finder.castView(view, R.id.attention, "field 'attention'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, all of the target's view fields are null, so no code on the target may use
        // them.
        target.mRImage = null;
        target.mMainTitle = null;
        target.mRText = null;
        target.mLImage = null;
        target.mRlTitle = null;
        target.accept = null;
        target.attention = null;
    }
}
