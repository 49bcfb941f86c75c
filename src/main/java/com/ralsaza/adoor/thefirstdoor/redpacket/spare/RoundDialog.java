package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog showing a given view on a white card with rounded corners. Its size is either the
 * content's own, a share of the screen width, or a width and height in dp.
 */
public class RoundDialog extends Dialog {
    private final View mView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public RoundDialog(Context context, View view, int themeResId) {
        super(context, themeResId);
        mView = view;
    }

    /** widthScale is the share of the screen width the dialog takes, e.g. 0.728f. */
    public RoundDialog(Context context, View view, int themeResId, float widthScale) {
        this(context, view, themeResId);
        mWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
    }

    public RoundDialog(Context context, View view, int widthDp, int heightDp) {
        super(context);
        mView = view;
        float density = context.getResources().getDisplayMetrics().density;
        mWidth = (int) (widthDp * density);
        mHeight = (int) (heightDp * density);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (mView.getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(8 * getContext().getResources().getDisplayMetrics().density);
            mView.setBackground(card);
        }
        setContentView(mView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(mWidth, mHeight);
    }
}
