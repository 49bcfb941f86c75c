/*
 * Base adapter for a HorizontalListView strip; subclasses supply the picture address for each
 * position and, optionally, a caption. getView builds each cell once as a FrameLayout: the picture
 * sized from dp with a caption bar over its bottom. On every call it then loads the picture with
 * Glide and shows or hides the caption. The list given at construction is kept as is, so changes
 * to it appear after notifyDataSetChanged.
 */
package com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.view.RoundCornerImageView;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

/**
 * Adapter for a HorizontalListView of pictures loaded from addresses: round avatars or rounded
 * rectangles of a fixed size, optionally with a caption over the bottom.
 */
abstract class ImageStripAdapter extends BaseAdapter {
    protected final Context mContext;
    protected final List<?> mItems;
    private final int mWidthDp, mHeightDp;
    /**
     * true selects CirImageView for the picture, false selects RoundCornerImageView.
     */
    private final boolean mRound;

    ImageStripAdapter(Context context, List<?> items, int widthDp, int heightDp, boolean round) {
        mContext = context;
        mItems = items;
        mWidthDp = widthDp;
        mHeightDp = heightDp;
        mRound = round;
    }

    /** Address of the picture of item position. */
    abstract String urlOf(int position);

    /** Caption over the picture, or null for none. */
    String captionOf(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, which lets the strip show its empty view.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so a click on the third cell reports id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // dp sizes become pixels by density, e.g. 36 dp at density 3 gives 108 px, with the
        // fraction cut off.
        float d = mContext.getResources().getDisplayMetrics().density;
        // The cast assumes convertView is a cell built here; HorizontalListView only passes back
        // the view it got from this adapter at the same index.
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(mContext);
            ImageView image = mRound ? new CirImageView(mContext) : new RoundCornerImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams((int) (mWidthDp * d), (int) (mHeightDp * d)));
            TextView caption = new TextView(mContext);
            caption.setTextSize(11);
            caption.setTextColor(Color.WHITE);
            caption.setBackgroundColor(0x66000000);
            caption.setGravity(Gravity.CENTER);
            cell.addView(caption, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            // 4 dp on each side spaces neighbouring cells 8 dp apart.
            lp.leftMargin = lp.rightMargin = (int) (4 * d);
            cell.setLayoutParams(lp);
        }
        // Children are found by order: index 0 is the picture and index 1 is the caption, as added
        // above.
        ImageView image = (ImageView) cell.getChildAt(0);
        Glide.with(mContext).load(urlOf(position)).dontAnimate().into(image);
        TextView caption = (TextView) cell.getChildAt(1);
        String text = captionOf(position);
        caption.setText(text);
        // Cells are reused, so the caption is hidden again whenever a position has no text.
        caption.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return cell;
    }
}
