/*
 * Connects the invite activity's fields to views in its inflated layout. bind looks up each id in
 * the source, casts the view to the field's declared type and stores it on the target. unbind
 * clears the same twelve fields.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class IniviteAllZhiBoActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.spare.IniviteAllZhiBoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is missing, so a
        // layout without any of these ids breaks binding at once rather than leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
        target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
        // The three underline views are stored as plain View, so they skip castView; the text, row
        // and pager fields go through castView to match their declared types.
        view = finder.findRequiredView(source, R.id.v_new, "field 'vNew'");
        target.vNew = view;
        view = finder.findRequiredView(source, R.id.all_new, "field 'allNew'");
        target.allNew = finder.castView(view, R.id.all_new, "field 'allNew'");
        view = finder.findRequiredView(source, R.id.tv_rent, "field 'tvRent'");
        target.tvRent = finder.castView(view, R.id.tv_rent, "field 'tvRent'");
        view = finder.findRequiredView(source, R.id.v_rent, "field 'vRent'");
        target.vRent = view;
        view = finder.findRequiredView(source, R.id.all_rent, "field 'allRent'");
        target.allRent = finder.castView(view, R.id.all_rent, "field 'allRent'");
        view = finder.findRequiredView(source, R.id.tv_used, "field 'tvUsed'");
        target.tvUsed = finder.castView(view, R.id.tv_used, "field 'tvUsed'");
        view = finder.findRequiredView(source, R.id.v_used, "field 'vUsed'");
        target.vUsed = view;
        view = finder.findRequiredView(source, R.id.all_used, "field 'allUsed'");
        target.allUsed = finder.castView(view, R.id.all_used, "field 'allUsed'");
        view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
        target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
        view = finder.findRequiredView(source, R.id.tv_sure_invite, "field 'tvSureInvite'");
        target.tvSureInvite = finder.castView(view, R.id.tv_sure_invite, "field 'tvSureInvite'");
    }

    /**
     * Nulling every bound field drops the target's view references, so the fields must be bound
     * again before they are used.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvNew = null;
        target.vNew = null;
        target.allNew = null;
        target.tvRent = null;
        target.vRent = null;
        target.allRent = null;
        target.tvUsed = null;
        target.vUsed = null;
        target.allUsed = null;
        target.vpPager = null;
        target.tvSureInvite = null;
    }
}
