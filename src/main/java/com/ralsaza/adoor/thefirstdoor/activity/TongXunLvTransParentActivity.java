/*
 * Variant of the contact-list screen shown over other content. It reports adapter type 2 to the
 * parent. After the parent's views are set up, it clears the window background and makes view_top
 * a visible tap area that finishes the activity.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 手机通讯录（透明背景）：直播间消息面板里打开，上方留出透明区域，点击即关闭
 */
public class TongXunLvTransParentActivity extends TongXunLvActivity {

    /** Same select-all callback as the full screen's. */
    public interface OnIsCheckAllListener extends TongXunLvActivity.OnIsCheckAllListener {
    }

    @Override
    protected int adapterType() {
        return 2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View top = findViewById(R.id.view_top);
        top.setVisibility(View.VISIBLE);
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
