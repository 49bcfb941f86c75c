/*
 * Shows one guide screen: an animated GIF over a static background, and a button that leaves the
 * guide. The button stores is_first_lead as true, broadcasts "stopvideo", opens LoginActivity and
 * finishes the host activity. Views are bound in initView, the click listener is wired in
 * initViews and the image is loaded in loadData.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

public class Lead05Fragment extends BaseFaragment {

    @Bind(R.id.lead_iv)
    ImageView mLeadIv;
    @Bind(R.id.login_app)
    Button mLoginApp;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lead;
    }

    @Override
    protected void loadData() {

        mLeadIv.setBackgroundResource(R.mipmap.lead_aa5);
        // Clearing cancels any earlier Glide load on this view, so a repeated loadData does not
        // leave an old request aimed at it. SOURCE keeps the original GIF data in the disk cache.
        Glide.clear(mLeadIv);
        Glide.with(getActivity()).load(R.mipmap.test_lead_a5).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mLeadIv);
    }

    @Override
    protected void initViews() {

        mLoginApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putBoolean(getActivity(), "is_first_lead", true);
                Intent mIntent = new Intent("stopvideo");
                getActivity().sendBroadcast(mIntent);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host activity means pressing Back on the login screen does not
                // return to this guide.
                getActivity().finish();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
