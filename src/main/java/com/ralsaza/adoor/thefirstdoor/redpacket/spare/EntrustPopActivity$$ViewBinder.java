/*
 * Connects the views of EntrustPopActivity's layout to its package-visible fields and clears them
 * again. bind looks up each id in the source and casts the view to the field's declared type.
 * unbind sets the same nine fields to null. Code in the activity that runs late, such as onDestroy
 * and the counter runnable, checks some of these fields for null before using them.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class EntrustPopActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.spare
        .EntrustPopActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when an id is absent from the
        // layout being bound, so every id here must exist there. castView then casts to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.iv_rotation, "field 'ivRotation'");
        target.ivRotation = finder.castView(view, R.id.iv_rotation, "field 'ivRotation'");
        view = finder.findRequiredView(source, R.id.tv_broker_num, "field 'tvBrokerNum'");
        target.tvBrokerNum = finder.castView(view, R.id.tv_broker_num, "field 'tvBrokerNum'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.all_top, "field 'allTop'");
        target.allTop = finder.castView(view, R.id.all_top, "field 'allTop'");
        view = finder.findRequiredView(source, R.id.afl_x, "field 'aflX'");
        target.aflX = finder.castView(view, R.id.afl_x, "field 'aflX'");
        view = finder.findRequiredView(source, R.id.afl_bottom, "field 'aflBottom'");
        target.aflBottom = finder.castView(view, R.id.afl_bottom, "field 'aflBottom'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    }


    @Override
    public void unbind(T target) {
        // Clears exactly the set of fields that bind fills, so adding a bound field means adding
        // it in both methods.
        target.ivRotation = null;
        target.tvBrokerNum = null;
        target.tvTips = null;
        target.tvCancel = null;
        target.rvList = null;
        target.allTop = null;
        target.aflX = null;
        target.aflBottom = null;
        target.tvInfo = null;
    }
}
