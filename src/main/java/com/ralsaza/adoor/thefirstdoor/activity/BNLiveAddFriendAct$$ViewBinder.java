/*
 * Binds the seven annotated view fields of the add-friend search screen to their views in the
 * layout, and clears them again. bind finds each id in the source and casts it to the field's
 * type, throwing an exception that names the field when the id is missing or the type does not
 * match. unbind resets all seven fields to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BNLiveAddFriendAct$$ViewBinder<T extends BNLiveAddFriendAct> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each lookup result passes straight into castView, so the shared holder only ever carries
        // the current view.
        View view;
        view = finder.findRequiredView(source, R.id.search_et_input, "field 'mSearchEtInput'");
        target.mSearchEtInput = finder.castView(view, R.id.search_et_input, "field 'mSearchEtInput'");
        view = finder.findRequiredView(source, R.id.search_iv_delete, "field 'mSearchIvDelete'");
        target.mSearchIvDelete = finder.castView(view, R.id.search_iv_delete, "field 'mSearchIvDelete'");
        view = finder.findRequiredView(source, R.id.search_btn_back, "field 'mSearchBtnBack'");
        target.mSearchBtnBack = finder.castView(view, R.id.search_btn_back, "field 'mSearchBtnBack'");
        view = finder.findRequiredView(source, R.id.tongxunlu, "field 'mTongxunlu'");
        target.mTongxunlu = finder.castView(view, R.id.tongxunlu, "field 'mTongxunlu'");
        view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
        view = finder.findRequiredView(source, R.id.add_txl, "field 'mAddTxl'");
        target.mAddTxl = finder.castView(view, R.id.add_txl, "field 'mAddTxl'");
        view = finder.findRequiredView(source, R.id.tongxunlu_ll, "field 'mTongxunluLl'");
        target.mTongxunluLl = finder.castView(view, R.id.tongxunlu_ll, "field 'mTongxunluLl'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, the target no longer references any view from its layout, so handlers
        // that touch these fields would get null.
        target.mSearchEtInput = null;
        target.mSearchIvDelete = null;
        target.mSearchBtnBack = null;
        target.mTongxunlu = null;
        target.mLv = null;
        target.mAddTxl = null;
        target.mTongxunluLl = null;
    }
}
