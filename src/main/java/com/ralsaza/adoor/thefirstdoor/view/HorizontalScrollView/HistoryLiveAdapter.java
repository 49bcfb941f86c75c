package com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView;

import android.content.Context;

import java.util.List;

/**
 * Round avatars of the clients who watched a recorded broadcast (a list of avatar addresses).
 */
public class HistoryLiveAdapter extends ImageStripAdapter {

    public HistoryLiveAdapter(Context context, List<?> avatars) {
        super(context, avatars, 36, 36, true);
    }

    @Override
    String urlOf(int position) {
        Object item = mItems.get(position);
        return item instanceof String ? (String) item : null;
    }
}
