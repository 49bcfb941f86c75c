/*
 * Connects the live-stream avatar dialog's layout to its activity. bind looks up each view by
 * resource id in the source and stores it, typed as its field, in the matching field of the
 * target, and unbind sets those same fields back to null. bind has to run after the layout exists
 * and before the activity reads any of the fields. The description strings are the text the
 * ButterKnife finder puts in its failure message when a lookup or cast does not succeed.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播大头像弹窗$$ViewBinder
 **/

public class ZhiBoTouXiangActivity$$ViewBinder<T extends ZhiBoTouXiangActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fifteen views are bound, each with the same two steps: findRequiredView fails if the id is
     * not found in the source, and castView returns the found view typed as the field it is
     * assigned to. Removing one of these ids from the layout therefore makes binding fail instead
     * of leaving that field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, and each field is assigned right after
        // its own lookup, so a failure partway leaves the earlier fields already set.
        View view;
        view = finder.findRequiredView(source, R.id.finsh, "field 'mFinsh'");
        target.mFinsh = finder.castView(view, R.id.finsh, "field 'mFinsh'");
        view = finder.findRequiredView(source, R.id.report_ll, "field 'mReportLl'");
        target.mReportLl = finder.castView(view, R.id.report_ll, "field 'mReportLl'");
        view = finder.findRequiredView(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
        target.mIvItemPortrait = finder.castView(view, R.id.ivItemPortrait, "field 'mIvItemPortrait'");
        view = finder.findRequiredView(source, R.id.nikename, "field 'mNikename'");
        target.mNikename = finder.castView(view, R.id.nikename, "field 'mNikename'");
        view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
        target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
        view = finder.findRequiredView(source, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
        target.mSelfinfoLl = finder.castView(view, R.id.selfinfo_ll, "field 'mSelfinfoLl'");
        view = finder.findRequiredView(source, R.id.userid, "field 'mUserid'");
        target.mUserid = finder.castView(view, R.id.userid, "field 'mUserid'");
        view = finder.findRequiredView(source, R.id.selfcity_ll, "field 'mSelfcityLl'");
        target.mSelfcityLl = finder.castView(view, R.id.selfcity_ll, "field 'mSelfcityLl'");
        view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
        target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
        view = finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
        target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
        view = finder.findRequiredView(source, R.id.call_phone, "field 'mCallPhone'");
        target.mCallPhone = finder.castView(view, R.id.call_phone, "field 'mCallPhone'");
        view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
        target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
        view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mIdFlowlayout'");
        target.mIdFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'mIdFlowlayout'");
        // The description spells the field as mttention_tv, exactly as it is declared in the
        // activity, since that text is what the failure message shows for this lookup.
        view = finder.findRequiredView(source, R.id.attention_tv, "field 'mttention_tv'");
        target.mttention_tv = finder.castView(view, R.id.attention_tv, "field 'mttention_tv'");
        view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
        target.mLlInfo = finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
    }

    /**
     * Clears the same fifteen fields that bind sets, so the activity keeps no view references
     * afterwards; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mFinsh = null;
        target.mReportLl = null;
        target.mIvItemPortrait = null;
        target.mNikename = null;
        target.mSex = null;
        target.mSelfinfoLl = null;
        target.mUserid = null;
        target.mSelfcityLl = null;
        target.mRank = null;
        target.mAttention = null;
        target.mCallPhone = null;
        target.mMessage = null;
        target.mIdFlowlayout = null;
        target.mttention_tv = null;
        target.mLlInfo = null;
    }

}
