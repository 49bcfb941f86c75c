/*
 * Shows a rental-house screen that places BNInviteRentHouseFragment into its frame container and
 * closes when the close image is tapped. The layout comes from getContentViewId. initViews sets
 * the title and adds the fragment, and initEvents registers this activity as the close image's
 * click listener.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.publishfragment.BNInviteRentHouseFragment;

public class BNInviteRentHouseAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_content)
    TextView titleContent;
    @Bind(R.id.finsh)
    ImageView finsh;
    @Bind(R.id.tvBack)
    TextView tvBack;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bninvite_rent_house;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        titleContent.setText("我要租房");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace clears any fragment already in the rent-house container first. The commit is
        // queued and applied later on the main thread, not immediately.
        transaction.replace(R.id.framLayout_renthouse, new BNInviteRentHouseFragment());

        transaction.commit();
    }

    @Override
    protected void initEvents() {
        finsh.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close image is the only view using this listener, so other ids need no case.
            case R.id.finsh:
                finish();
                break;
        }
    }
}
