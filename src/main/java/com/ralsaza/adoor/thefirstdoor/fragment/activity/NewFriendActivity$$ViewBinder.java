/*
 * Binds the three views NewFriendActivity uses by looking each one up by id in the source and
 * casting it to the field's type. unbind clears the same fields so the activity stops holding the
 * views.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;

public class NewFriendActivity$$ViewBinder<T extends NewFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
        target.ivTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
        view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
        target.tvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
        // The field is named lvList but is looked up by the id xlistView. The quoted text only
        // labels the error that ButterKnife raises when the view is missing.
        view = finder.findRequiredView(source, R.id.xlistView, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.xlistView, "field 'lvList'");
    }

    @Override public void unbind(T target) {
        target.ivTopBarLeft = null;
        target.tvTopBarTitle = null;
        target.lvList = null;
    }
}
