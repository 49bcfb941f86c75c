/*
 * Shows a publish chooser screen whose tiles send the user to a follow-up screen and then close
 * this one. onCreate sets the layout, binds the views, registers the activity with MyApplication
 * and attaches one click handler to six views. It also reads the isBroker preference once,
 * defaulting to false. onClick uses that flag to choose between the live-publish screen and the
 * invite screens, and each of the six handled views finishes this activity.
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

public class CustomerPublishActivity extends Activity implements View.OnClickListener {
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
    @Bind(R.id.delegService)
    RelativeLayout delegService;
    @Bind(R.id.ll3)
    RelativeLayout mLl3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_publish);
        // Binding must come after setContentView, because the binder looks the ids up in the
        // layout just set, and before the listener calls below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        mClose.setOnClickListener(this);
        mNewHouse.setOnClickListener(this);
        mOldHouse.setOnClickListener(this);
        mRentHouse.setOnClickListener(this);
        delegService.setOnClickListener(this);
        mLl3.setOnClickListener(this);
        // The flag is read only here, so a change to the stored preference takes effect the next
        // time this screen is created.
        isBroker = PreferencesUtils.getBoolean(CustomerPublishActivity.this, "isBroker", false);

    }



    /**
     * Any key, not just Back, closes the screen with the exit animation before the default key
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        overridePendingTransition(0,R.anim.activity_out);
        return super.onKeyDown(keyCode, event);
    }
    private boolean isBroker;

    @Override
    public void onClick(View v) {
        Log.i("ISBROKER","========"+AppConstant.isBroker);
        // All three intents are built up front, and only the branch taken starts one of them.
        Intent intent;
        intent = new Intent(this, BNPublishLiveAct.class);
        Intent intent2 = new Intent(this, NewHouseInviteActivity.class);
        Intent intent3 = new Intent(this, RentHouseInviteActivity.class);
        switch (v.getId()) {
            case R.id.close:
                finish();
                overridePendingTransition(0,R.anim.activity_out);
                break;
            // Tapping ll3 behaves exactly like the close button.
            case R.id.ll3:
                finish();
                overridePendingTransition(0,R.anim.activity_out);
                break;
            case R.id.new_house:
                if (isBroker) {
                    intent.putExtra("type", "new");
                    startActivity(intent);
                } else {
                    intent2.putExtra("type", "new");
                    startActivity(intent2);
                }

                finish();
                break;
            case R.id.old_house:
                if (isBroker) {
                    intent.putExtra("type", "old");
                    startActivity(intent);
                } else {
                    intent2.putExtra("type", "old");
                    startActivity(intent2);
                }
                finish();
                break;
            // For non-brokers the rent tile starts RentHouseInviteActivity with no type extra,
            // unlike the new and old tiles.
            case R.id.rent_house:
                if (isBroker)
                {
                    intent.putExtra("type", "rent");
                    startActivity(intent);
                } else
                {
                    startActivity(intent3);
                }

                finish();
                break;
            case R.id.delegService:
                Intent mIntent = new Intent(this, FreePublshActivity.class);
                startActivity(mIntent);
                finish();
                break;
        }
    }
}
