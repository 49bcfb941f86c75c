/*
 * Second onboarding page, which keeps Lead01Fragment's layout and loading and supplies only its
 * own background and GIF ids.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 引导页第2页
 */
public class Lead02Fragment extends Lead01Fragment {

    @Override
    protected int getBackgroundId() {
        return R.mipmap.lead_aa2;
    }

    @Override
    protected int getGifId() {
        return R.mipmap.test_lead_a2;
    }
}
