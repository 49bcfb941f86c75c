/*
 * Connects the views of a LookingselfActivity layout to that activity's fields. bind looks up each
 * required view by resource id in source through the Finder, then casts it to the field's declared
 * type. unbind sets the same seven fields back to null. Each call carries a description string
 * such as "field 'mRImage'", which the Finder reports when the id is absent or the cast does not
 * fit, so the layout must contain every id listed.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class LookingselfActivity$$ViewBinder<T extends LookingselfActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each castView call uses only the view found on the
        // line just above it, so every find/cast pair must stay together.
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
        // The list_people id is cast to PullToRefreshSwipeMenuListView, so that view in the layout
        // must be of this class or a subclass.
        view = finder.findRequiredView(source, R.id.list_people, "field 'mPulltofreshlistview'");
        target.mPulltofreshlistview = finder.castView(view, R.id.list_people, "field 'mPulltofreshlistview'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views. Code on the target must
        // not use these fields after unbind.
        target.mRImage = null;
        target.mMainTitle = null;
        target.mRText = null;
        target.mLImage = null;
        target.mRlTitle = null;
        target.mPulltofreshlistview = null;
        target.num = null;
    }
}
