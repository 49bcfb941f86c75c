/*
 * Builds state screens on the fly and hands them to a VaryViewHelper, which swaps them into the
 * content view's place; restore puts the content back. Each state is a vertical, centered column
 * holding an optional image or progress bar and gray text. Error and empty screens become
 * clickable when given a listener. Every show call builds a new view.
 */
package com.ralsaza.adoor.thefirstdoor.activity.base.loading;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows loading, empty, error and network-error states in place of a screen's content view,
 * and restores the content.
 */
public class VaryViewHelperController {

    private final IVaryViewHelper helper;

    public VaryViewHelperController(View view) {
        helper = new VaryViewHelper(view);
    }

    public void showNetworkError(View.OnClickListener onClickListener) {
        // Image 0 means the message column has no picture.
        helper.showLayout(message(0, "网络不可用，点击重试", onClickListener));
    }

    public void showError(String errorMsg, View.OnClickListener onClickListener) {
        // A null or empty message falls back to the default retry text.
        helper.showLayout(message(0, TextUtils.isEmpty(errorMsg) ? "加载失败，点击重试" : errorMsg, onClickListener));
    }

    public void showEmpty(String emptyMsg, View.OnClickListener onClickListener) {
        showEmpty(0, emptyMsg, onClickListener);
    }

    public void showEmpty(int img, String emptyMsg, View.OnClickListener onClickListener) {
        helper.showLayout(message(img, TextUtils.isEmpty(emptyMsg) ? "暂无数据" : emptyMsg, onClickListener));
    }

    /** Empty state led by a picture; the text is shown only when given. */
    public void showEmptyImg(int img, String emptyMsg, View.OnClickListener onClickListener) {
        // There is no default text here, so an empty message yields a picture-only screen.
        helper.showLayout(message(img, emptyMsg, onClickListener));
    }

    public void showLoading(String msg) {
        LinearLayout layout = column();
        // The spinner goes above the text, which falls back to a default when msg is empty.
        layout.addView(new ProgressBar(helper.getContext()));
        addText(layout, TextUtils.isEmpty(msg) ? "加载中..." : msg);
        helper.showLayout(layout);
    }

    public void showCustomView(View view) {
        helper.showLayout(view);
    }

    public void restore() {
        helper.restoreView();
    }

    private View message(int img, String msg, View.OnClickListener onClickListener) {
        LinearLayout layout = column();
        if (img != 0) {
            ImageView image = new ImageView(helper.getContext());
            image.setImageResource(img);
            layout.addView(image);
        }
        addText(layout, msg);
        if (onClickListener != null) {
            // A click anywhere on the column, such as a tap to retry, goes to the listener.
            layout.setOnClickListener(onClickListener);
        }
        return layout;
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(helper.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    private void addText(LinearLayout layout, String text) {
        if (TextUtils.isEmpty(text)) {
            // Empty text adds no TextView, leaving just the image if there is one.
            return;
        }
        Context context = helper.getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        // This is 12 dp of padding in pixels, truncated: at density 2.0 it is 24 px, at 1.5 it is
        // 18 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        layout.addView(textView);
    }
}
