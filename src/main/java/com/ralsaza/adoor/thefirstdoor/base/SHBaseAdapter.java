package com.ralsaza.adoor.thefirstdoor.base;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.adpter.MBaseAdapter;

import java.util.List;

/**
 * MBaseAdapter that also keeps a string given by the screen (for example an address shown on rows).
 */
public abstract class SHBaseAdapter<T> extends MBaseAdapter<T> {
    protected String str;

    public SHBaseAdapter(List<T> list, Context context, String str) {
        super(list, context);
        this.str = str;
    }
}
