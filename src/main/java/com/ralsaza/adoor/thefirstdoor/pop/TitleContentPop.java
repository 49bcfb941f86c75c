/*
 * Adds a bold, centred title above whatever view ContentPop builds. setTitle only stores the text,
 * and setUiBeforShow copies it into the TextView, so the title must be set before that step. When
 * the title is empty, the TextView is hidden.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ContentPop with a bold title line above the content; subclasses supply okViewClick.
 */
public abstract class TitleContentPop extends ContentPop {
    private TextView mTitleTv;
    private String mTitle;

    public TitleContentPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View content = super.onCreateView();
        mTitleTv = new TextView(getContext());
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setTextSize(17);
        mTitleTv.setTextColor(0xFF333333);
        mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        // 16dp padding on the left, top and right and none below, so the title sits close to the
        // content.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        mTitleTv.setPadding(pad, pad, pad, 0);
        // A vertical LinearLayout can take the title directly as its first child.
        if (content instanceof LinearLayout && ((LinearLayout) content).getOrientation() == LinearLayout.VERTICAL) {
            ((LinearLayout) content).addView(mTitleTv, 0);
            return content;
        }
        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        // Otherwise a new vertical wrapper takes over the content's background, and the content
        // drops its own, so the backdrop spans the title too and is drawn only once.
        wrapper.setBackground(content.getBackground());
        content.setBackground(null);
        wrapper.addView(mTitleTv);
        wrapper.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wrapper;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        // mTitleTv is created in onCreateView, so this relies on that having run first.
        mTitleTv.setText(mTitle);
        // GONE for a null or empty title, so its padding leaves no blank gap.
        mTitleTv.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
