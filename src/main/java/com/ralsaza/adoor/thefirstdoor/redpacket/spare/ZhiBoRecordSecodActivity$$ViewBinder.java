/*
 * Connects each annotated view field of the record detail screen to its view in the layout, and
 * clears those fields again later. bind looks up every id as a required view, so a layout that
 * lacks any of them makes ButterKnife throw an error naming the field. Each found view is then
 * cast to the field's declared type.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ZhiBoRecordSecodActivity$$ViewBinder<T extends ZhiBoRecordSecodActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error message when the view is missing or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
        target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
        view = finder.findRequiredView(source, R.id.l_image, "field 'lImage'");
        target.lImage = finder.castView(view, R.id.l_image, "field 'lImage'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_counts, "field 'tvCounts'");
        target.tvCounts = finder.castView(view, R.id.tv_counts, "field 'tvCounts'");
        view = finder.findRequiredView(source, R.id.tv_back_play, "field 'tvBackPlay'");
        target.tvBackPlay = finder.castView(view, R.id.tv_back_play, "field 'tvBackPlay'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.all_empty, "field 'allEmpty'");
        target.allEmpty = finder.castView(view, R.id.all_empty, "field 'allEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field means the activity holds no views after unbinding.
        target.mainTitle = null;
        target.lImage = null;
        target.tvTime = null;
        target.tvCounts = null;
        target.tvBackPlay = null;
        target.rvList = null;
        target.allEmpty = null;
    }
}
