package com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView;

import android.content.Context;

import java.util.List;

/**
 * Pictures of a project's developer (a list of picture addresses), shown in the house panel of a
 * live room.
 */
public class LiveCompany_listAdapter extends ImageStripAdapter {

    public LiveCompany_listAdapter(Context context, List<?> images) {
        super(context, images, 100, 70, false);
    }

    @Override
    String urlOf(int position) {
        Object item = mItems.get(position);
        return item instanceof String ? (String) item : null;
    }
}
