package com.ralsaza.adoor.thefirstdoor.base;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.adpter.MBaseAdapter;

import java.util.List;

/**
 * MBaseAdapter that also keeps the address that the screen gives, shown on its rows.
 */
public abstract class SHBaseAdapter<T> extends MBaseAdapter<T> {
    protected String address;

    public SHBaseAdapter(List<T> list, Context context, String address) {
        super(list, context);
        this.address = address;
    }
}
