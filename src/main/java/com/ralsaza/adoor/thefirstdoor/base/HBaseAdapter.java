package com.ralsaza.adoor.thefirstdoor.base;

import android.content.Context;
import android.os.Handler;

import com.ralsaza.adoor.thefirstdoor.adpter.MBaseAdapter;

import java.util.List;

/**
 * MBaseAdapter whose rows report back to the screen through a Handler.
 */
public abstract class HBaseAdapter<T> extends MBaseAdapter<T> {
    protected Handler mHandler;

    public HBaseAdapter(List<T> list, Context context, Handler handler) {
        super(list, context);
        mHandler = handler;
    }
}
