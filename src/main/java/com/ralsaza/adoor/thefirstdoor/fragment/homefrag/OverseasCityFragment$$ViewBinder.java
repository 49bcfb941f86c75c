/*
 * Wires four views from the fragment's layout into OverseasCityFragment's fields by resource id,
 * and clears them again. bind looks up each view as required through the finder and casts it to
 * the field's type. unbind sets the same four fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.homefrag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class OverseasCityFragment$$ViewBinder<T extends OverseasCityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.listview_all_city, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview_all_city, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.tv_letter_overlay, "field 'overlay'");
        target.overlay = finder.castView(view, R.id.tv_letter_overlay, "field 'overlay'");
        view = finder.findRequiredView(source, R.id.listview_search_result, "field 'mResultListView'");
        target.mResultListView = finder.castView(view, R.id.listview_search_result, "field 'mResultListView'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field stops the fragment from holding the destroyed view hierarchy.
        target.mListView = null;
        target.overlay = null;
        target.mResultListView = null;
        target.emptyView = null;
    }
}
