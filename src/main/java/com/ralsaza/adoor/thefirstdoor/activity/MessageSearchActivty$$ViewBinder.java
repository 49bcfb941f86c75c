/*
 * Connects MessageSearchActivty's search input, delete icon, back button and result list to its
 * fields. bind finds each required view by resource id in source and casts it to the field's type,
 * and unbind sets the four fields back to null. The Finder reports the description string when an
 * id is missing or the view's type does not fit.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MessageSearchActivty$$ViewBinder<T extends MessageSearchActivty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for each lookup, and each cast uses the view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.search_et_input, "field 'mSearchEtInput'");
        target.mSearchEtInput = finder.castView(view, R.id.search_et_input, "field 'mSearchEtInput'");
        view = finder.findRequiredView(source, R.id.search_iv_delete, "field 'mSearchIvDelete'");
        target.mSearchIvDelete = finder.castView(view, R.id.search_iv_delete, "field 'mSearchIvDelete'");
        view = finder.findRequiredView(source, R.id.search_btn_back, "field 'mSearchBtnBack'");
        target.mSearchBtnBack = finder.castView(view, R.id.search_btn_back, "field 'mSearchBtnBack'");
        view = finder.findRequiredView(source, R.id.message_serach, "field 'mMessageSerach'");
        target.mMessageSerach = finder.castView(view, R.id.message_serach, "field 'mMessageSerach'");
    }

    @Override
    public void unbind(T target) {
        // Once unbind has run, the target must not use these fields again.
        target.mSearchEtInput = null;
        target.mSearchIvDelete = null;
        target.mSearchBtnBack = null;
        target.mMessageSerach = null;
    }
}
