/*
 * Fills the view fields of a FaQiZhiBoActivity from its layout and clears them again. bind looks
 * up each of the eleven ids through the finder, which requires the view to be present, then casts
 * it to the field's declared type. unbind sets the same eleven fields back to null, so the
 * activity stops holding the views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class FaQiZhiBoActivity$$ViewBinder<T extends FaQiZhiBoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a required view by id and
        // then casts it; the quoted field text names the field in the error raised if the view is
        // missing or has the wrong type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
        view = (View) finder.findRequiredView(source, R.id.add_house, "field 'mAddHouse'");
        target.mAddHouse = (ImageView) finder.castView(view, R.id.add_house, "field 'mAddHouse'");
        view = (View) finder.findRequiredView(source, R.id.start, "field 'mStart'");
        target.mStart = (Button) finder.castView(view, R.id.start, "field 'mStart'");
        view = (View) finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
        target.mProjectName = (TextView) finder.castView(view, R.id.project_name, "field 'mProjectName'");
        view = (View) finder.findRequiredView(source, R.id.conversation, "field 'mConversation'");
        target.mConversation = (EditText) finder.castView(view, R.id.conversation, "field 'mConversation'");
        view = (View) finder.findRequiredView(source, R.id.city, "field 'mCity'");
        target.mCity = (TextView) finder.castView(view, R.id.city, "field 'mCity'");
        view = (View) finder.findRequiredView(source, R.id.wb_share, "field 'mWbShare'");
        target.mWbShare = (ImageView) finder.castView(view, R.id.wb_share, "field 'mWbShare'");
        view = (View) finder.findRequiredView(source, R.id.wx_share, "field 'mWxShare'");
        target.mWxShare = (ImageView) finder.castView(view, R.id.wx_share, "field 'mWxShare'");
        view = (View) finder.findRequiredView(source, R.id.wxp_share, "field 'mWxpShare'");
        target.mWxpShare = (ImageView) finder.castView(view, R.id.wxp_share, "field 'mWxpShare'");
        view = (View) finder.findRequiredView(source, R.id.qq_share, "field 'mQqShare'");
        target.mQqShare = (ImageView) finder.castView(view, R.id.qq_share, "field 'mQqShare'");
        view = (View) finder.findRequiredView(source, R.id.choose_house, "field 'mChoose_house'");
        // mChoose_house is bound as a LinearLayout, because the activity uses the whole row as the
        // click target that opens the house list.
        target.mChoose_house = (LinearLayout) finder.castView(view, R.id.choose_house, "field 'mChoose_house'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is nulled here, so the two lists stay in step; a field added to
        // bind should also be cleared here.
        target.mBack = null;
        target.mAddHouse = null;
        target.mStart = null;
        target.mProjectName = null;
        target.mConversation = null;
        target.mCity = null;
        target.mWbShare = null;
        target.mWxShare = null;
        target.mWxpShare = null;
        target.mQqShare = null;
        target.mChoose_house = null;
    }
}
