/*
 * Binds the four views of a RedPacketBrokerAdapter.ViewHolder by resource id and clears them
 * again: bind looks up ivItemPortrait3, name, num and time in source and casts each into its
 * field, and unbind sets all four fields to null.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedPacketBrokerAdapter$ViewHolder$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.RedPacketBrokerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given field description when an id is absent from source, so
     * a layout lacking any of these ids cannot be bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
        target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = finder.castView(view, R.id.num, "field 'mNum'");
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    }

    @Override
    public void unbind(T target) {
        target.mIvItemPortrait3 = null;
        target.mName = null;
        target.mNum = null;
        target.mTime = null;
    }
}
