/*
 * Looks up each of the seven views that HAttentionFragment uses in the source by resource ID and
 * assigns each one to its matching field. unbind clears those fields again. bind must run before
 * the fragment touches its views, and after unbind the fields are null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class HAttentionFragment$$ViewBinder<T extends HAttentionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the ID is not in the source,
        // so a layout without any one of these IDs stops binding at that point.
        view = finder.findRequiredView(source, R.id.broker, "field 'mBroker'");
        target.mBroker = finder.castView(view, R.id.broker, "field 'mBroker'");
        view = finder.findRequiredView(source, R.id.house, "field 'mHouse'");
        target.mHouse = finder.castView(view, R.id.house, "field 'mHouse'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
        target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
        view = finder.findRequiredView(source, R.id.searchName, "field 'mSearchName'");
        target.mSearchName = finder.castView(view, R.id.searchName, "field 'mSearchName'");
        view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
        target.mItem = finder.castView(view, R.id.item, "field 'mItem'");
        // mCi is declared as a plain View, so the found view is assigned without a castView check.
        view = finder.findRequiredView(source, R.id.ci, "field 'mCi'");
        target.mCi = view;
    }

    @Override
    public void unbind(T target) {
        // Each field goes back to null, so using a view after unbind throws NullPointerException.
        target.mBroker = null;
        target.mHouse = null;
        target.mRadioGroup = null;
        target.mFlContent = null;
        target.mSearchName = null;
        target.mItem = null;
        target.mCi = null;
    }
}
