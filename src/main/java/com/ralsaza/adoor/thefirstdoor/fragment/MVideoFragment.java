/*
 * Page that only supplies the video_frg layout to BaseFaragment. Its view, data and init hooks are
 * empty, so it binds no views and loads nothing.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 直播
 */
public class MVideoFragment extends BaseFaragment {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_frg;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

}
