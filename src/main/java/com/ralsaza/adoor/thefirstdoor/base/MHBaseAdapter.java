package com.ralsaza.adoor.thefirstdoor.base;

import android.content.Context;
import android.os.Handler;

import java.util.List;

/**
 * HBaseAdapter that also keeps a flag telling which kind of list it serves.
 */
public abstract class MHBaseAdapter<T> extends HBaseAdapter<T> {
    protected int flag;

    public MHBaseAdapter(List<T> list, Context context, Handler handler, int flag) {
        super(list, context, handler);
        this.flag = flag;
    }
}
