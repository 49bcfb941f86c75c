package com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView;

import android.content.Context;

import java.util.List;

/**
 * Earlier broadcasts of the same house: one card per live record, each showing the project
 * picture with a replay caption.
 */
public class Livehouse_listAdapter extends ImageStripAdapter {
    private final String mCover;

    public Livehouse_listAdapter(Context context, List<?> liveRecords, String projectImage) {
        super(context, liveRecords, 120, 80, false);
        mCover = projectImage;
    }

    @Override
    String urlOf(int position) {
        return mCover;
    }

    @Override
    String captionOf(int position) {
        return "回放" + (position + 1);
    }
}
