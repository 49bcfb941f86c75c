/*
 * Connects the views of the records screen to the fields of a ZhiBoRecordActivity. bind looks up
 * each of eight views by id in the given source and casts it to the field's type, and unbind
 * clears those same fields. Quoted text such as field 'lImage' names the field in the error raised
 * when a view is missing or has the wrong type.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.cjj.MaterialRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class ZhiBoRecordActivity$$ViewBinder<T extends ZhiBoRecordActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View l_image = (View) finder.findRequiredView(source, R.id.l_image, "field 'lImage'");
        target.lImage = (ImageView) finder.castView(l_image, R.id.l_image, "field 'lImage'");
        View main_title = (View) finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
        target.mainTitle = (TextView) finder.castView(main_title, R.id.main_title, "field 'mainTitle'");
        View tv_time = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(tv_time, R.id.tv_time, "field 'tvTime'");
        View tv_counts = (View) finder.findRequiredView(source, R.id.tv_counts, "field 'tvCounts'");
        target.tvCounts = (TextView) finder.castView(tv_counts, R.id.tv_counts, "field 'tvCounts'");
        View iv_month = (View) finder.findRequiredView(source, R.id.iv_month, "field 'ivMonth'");
        target.ivMonth = (ImageView) finder.castView(iv_month, R.id.iv_month, "field 'ivMonth'");
        View rv_list = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(rv_list, R.id.rv_list, "field 'rvList'");
        View mrl_layout = (View) finder.findRequiredView(source, R.id.mrl_layout, "field 'mrlLayout'");
        // The cast targets the project's MaterialRefreshLayout, so the layout must use that class
        // for mrl_layout.
        target.mrlLayout = (MaterialRefreshLayout) finder.castView(mrl_layout, R.id.mrl_layout, "field 'mrlLayout'");
        View all_empty = (View) finder.findRequiredView(source, R.id.all_empty, "field 'allEmpty'");
        target.allEmpty = (AutoLinearLayout) finder.castView(all_empty, R.id.all_empty, "field 'allEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.lImage = null;
        target.mainTitle = null;
        target.tvTime = null;
        target.tvCounts = null;
        target.ivMonth = null;
        target.rvList = null;
        target.mrlLayout = null;
        target.allEmpty = null;
    }
}
