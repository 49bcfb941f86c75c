/*
 * Fragment that inflates R.layout.fragment_playnull and nothing else. Its view setup and
 * data-loading hooks are all empty, so it shows only that static layout.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.os.Bundle;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;

/**
 * 描述：没有直播
 */

public class PlayNullFragment extends BaseFaragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playnull;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }
}
