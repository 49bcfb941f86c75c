/*
 * Connects InviteHistoryPlayingActivity's view fields to the views in its layout through
 * ButterKnife's ViewBinder contract. bind looks up each id in the source and assigns the view to
 * the matching field. unbind clears the same eight fields so the activity no longer holds its
 * views.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

public class InviteHistoryPlayingActivity$$ViewBinder<T extends InviteHistoryPlayingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.civ_header, "field 'civHeader'");
        target.civHeader = finder.castView(view, R.id.civ_header, "field 'civHeader'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_sexy, "field 'ivSexy'");
        target.ivSexy = finder.castView(view, R.id.iv_sexy, "field 'ivSexy'");
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlvList'");
        target.rlvList = finder.castView(view, R.id.rlv_list, "field 'rlvList'");
        view = finder.findRequiredView(source, R.id.btn_inbite, "field 'btnInbite'");
        target.btnInbite = finder.castView(view, R.id.btn_inbite, "field 'btnInbite'");
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.civHeader = null;
        target.tvName = null;
        target.ivSexy = null;
        target.tvId = null;
        target.rlvList = null;
        target.btnInbite = null;
        target.ivBg = null;
    }
}
