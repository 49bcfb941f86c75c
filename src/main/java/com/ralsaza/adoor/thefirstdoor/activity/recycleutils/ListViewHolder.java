/*
 * Recycles rows for a list view. get reuses the holder stored as a convert view's tag; otherwise
 * it inflates the layout into a new holder. Either way it records the current position on the
 * holder. Child lookups go through getView, which searches the row once per id and caches the
 * result, so setText and callers share that cache.
 */
package com.ralsaza.adoor.thefirstdoor.activity.recycleutils;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder for CommonListAdapter: caches child views by id and, for data-binding layouts, keeps
 * the row's binding.
 */
public class ListViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final ViewDataBinding mBinding;
    private int mPosition;

    private ListViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        Object tag = mConvertView.getTag();
        // Layouts written for data binding carry a "layout/..." tag on their root.
        mBinding = tag instanceof String && ((String) tag).startsWith("layout/") ? DataBindingUtil.bind(mConvertView) : null;
        // Storing the holder overwrites the root tag after the binding was taken from it. get
        // recognises a reused row by this tag.
        mConvertView.setTag(this);
    }

    public static ListViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A convert view whose tag is not a ListViewHolder is not reused; a fresh row is inflated
        // instead.
        ListViewHolder holder = convertView != null && convertView.getTag() instanceof ListViewHolder
                ? (ListViewHolder) convertView.getTag() : new ListViewHolder(context, parent, layoutId);
        holder.mPosition = position;
        return holder;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found is cached as null, so it is searched for again on the next
            // call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public ListViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
