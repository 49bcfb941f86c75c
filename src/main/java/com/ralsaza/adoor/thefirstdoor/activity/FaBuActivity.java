/*
 * Shows a menu for choosing what kind of listing to publish: new house, old house or rental.
 * onCreate inflates the layout, binds the views, registers the activity with MyApplication and
 * points the tappable views at this one click handler, then reads the stored isBroker flag.
 * onClick uses that flag to pick the next screen. Brokers go to BNPublishLiveAct with a type
 * extra, and others go to an invite screen. After a choice this activity finishes, so pressing
 * back from the next screen does not return here.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

public class FaBuActivity extends Activity implements View.OnClickListener{
    /**
     * Read once in onCreate from preferences. It defaults to false when the key is absent, so a
     * missing value sends the user down the non-broker invite path.
     */
    private boolean isBroker;
    @Bind(R.id.bg)
    ImageView mBg;
    @Bind(R.id.close)
    ImageView mClose;
    @Bind(R.id.new_house)
    LinearLayout mNewHouse;
    @Bind(R.id.old_house)
    LinearLayout mOldHouse;
    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.rent_house)
    LinearLayout mRentHouse;
    @Bind(R.id.ll3)
    RelativeLayout mLl3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu);
        // Must come after setContentView, because binding looks views up in the inflated layout.
        // Without it the listener calls below would run on null fields.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        mClose.setOnClickListener(this);
        mNewHouse.setOnClickListener(this);
        mOldHouse.setOnClickListener(this);
        mRentHouse.setOnClickListener(this);
        // Tapping mLl3 closes the screen just like the close button does. mBg and mLl get no
        // listener.
        mLl3.setOnClickListener(this);
        isBroker = PreferencesUtils.getBoolean(FaBuActivity.this, "isBroker", false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, closes the screen with the exit animation. The 0 means no enter
        // animation for the activity revealed underneath.
        finish();
        overridePendingTransition(0, R.anim.activity_out);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        Log.i("ISBROKER", "========" + AppConstant.isBroker);
        // All three intents are built on every click, but at most one of them is started.
        Intent intent = new Intent(FaBuActivity.this, BNPublishLiveAct.class);
        Intent NewInvite = new Intent(FaBuActivity.this, NewHouseInviteActivity.class);
        Intent RentInvite = new Intent(FaBuActivity.this, RentHouseInviteActivity.class);
        switch (v.getId()) {
            case R.id.close:
                finish();
                overridePendingTransition(0, R.anim.activity_out);
                break;
            // No overridePendingTransition call follows these finish() calls, so the system's
            // default transition applies when moving to the next screen.
            case R.id.new_house:
                if(isBroker){
                    intent.putExtra("type", "new");
                    startActivity(intent);
                }else {
                    NewInvite.putExtra("type", "new");
                    startActivity(NewInvite);
                }
                finish();
                break;
            case R.id.old_house:
                if(isBroker){
                    intent.putExtra("type", "old");
                    startActivity(intent);
                }else {
                    NewInvite.putExtra("type", "old");
                    startActivity(NewInvite);
                }
                finish();
                break;
            case R.id.rent_house:
                if(isBroker){
                    intent.putExtra("type", "rent");
                    startActivity(intent);
                }else {
                    // The rent invite gets no type extra, unlike the broker branch, which sends
                    // "rent".
                    startActivity(RentInvite);
                }
                finish();
                break;
            case R.id.ll3:
                finish();
                overridePendingTransition(0, R.anim.activity_out);
                break;
        }
    }
}
