/*
 * Shows one onboarding page. initView looks up the image view and hides the login view, and
 * loadData then sets a static background and plays a GIF over it through Glide. Subclasses change
 * only the two resource ids, so layout, hiding and loading stay the same for every page that
 * extends it.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 引导页第一页。Lead02Fragment 到 Lead04Fragment 只换图片；登录按钮只在 Lead05Fragment 显示。
 */
public class Lead01Fragment extends BaseFaragment {

    ImageView mLeadIv;

    /** The static background shown under the animated image while it loads. */
    protected int getBackgroundId() {
        return R.mipmap.lead_aa1;
    }

    protected int getGifId() {
        return R.mipmap.test_lead_a1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mLeadIv = (ImageView) view.findViewById(R.id.lead_iv);
        // GONE also removes the view from layout measuring, so it takes up no space.
        view.findViewById(R.id.login_app).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lead;
    }

    @Override
    protected void loadData() {
        mLeadIv.setBackgroundResource(getBackgroundId());
        // Clearing any earlier request on mLeadIv first keeps an older image from landing after
        // this one if loadData runs again.
        Glide.clear(mLeadIv);
        // SOURCE caches the original GIF bytes instead of decoded frames, and getActivity() is
        // used as the context, so this needs the fragment attached.
        Glide.with(getActivity()).load(getGifId()).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mLeadIv);
    }

    @Override
    protected void initViews() {
    }
}
