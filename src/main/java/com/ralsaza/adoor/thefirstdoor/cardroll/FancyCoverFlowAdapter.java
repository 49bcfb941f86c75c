/*
 * Makes getView final and routes it to getCoverFlowItem, so every card is built by that one
 * method; the recycled view passes through unchanged and may be null.
 */
package com.ralsaza.adoor.thefirstdoor.cardroll;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a FancyCoverFlow; subclasses build each card in getCoverFlowItem.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getCoverFlowItem(position, convertView, parent);
    }

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
