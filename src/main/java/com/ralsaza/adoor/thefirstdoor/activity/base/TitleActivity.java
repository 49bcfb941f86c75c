/*
 * Gives BaseTitleActivity a concrete frame layout and places the content view into its base_layout
 * LinearLayout, filling both width and height; it also exposes title_right_layout for extra views
 * beside the title.
 */
package com.ralsaza.adoor.thefirstdoor.activity.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 包含Title的Activity的封装，请按需求选择是否继承或参考
 * {@link #layoutAddContentView}函数。
 */
public abstract class TitleActivity extends BaseTitleActivity {

    protected LinearLayout layout;

    private FrameLayout titleRightLayout;

    @Override
    protected int layoutResource() {
        return R.layout.title_layout_left_img;
    }

    @Override
    protected void layoutAddContentView(View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        layout.addView(view, layoutParams);
    }

    protected void initMyView() {
        super.initMyView();
        // initMyView runs from onCreate, so layout is set before any addView reaches
        // layoutAddContentView.
        layout = (LinearLayout) findViewById(R.id.base_layout);
        titleRightLayout = (FrameLayout) findViewById(R.id.title_right_layout);
    }

    protected void addTitleRightView(View view){
        // Index 0 puts each new view first, so in the FrameLayout it draws beneath earlier ones:
        // adding A then B gives [B, A] with A on top.
        titleRightLayout.addView(view,0);
    }
}
