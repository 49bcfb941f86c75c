/*
 * Shows a five-page swipeable guide with background audio the first time. If the "is_first_lead"
 * preference is already true, it skips straight to StartActivty and forwards any launch extras.
 * stopvideo releases the audio player created in loadData; it runs on a "stopvideo" broadcast, in
 * onDestroy and on the second back press. Pausing mutes the player and resuming raises its volume
 * again. Back needs two presses within two seconds to close the guide.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.Lead01Fragment;
import com.ralsaza.adoor.thefirstdoor.fragment.Lead02Fragment;
import com.ralsaza.adoor.thefirstdoor.fragment.Lead03Fragment;
import com.ralsaza.adoor.thefirstdoor.fragment.Lead04Fragment;
import com.ralsaza.adoor.thefirstdoor.fragment.Lead05Fragment;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */


public class LeadActivity extends BaseActivity {

    ViewPager mLeadViewpager;
    private List<Fragment> mFragments;
    private Lead01Fragment mLead01Fragment;
    private Lead02Fragment mLead02Fragment;
    private Lead03Fragment mLead03Fragment;
    private Lead04Fragment mLead04Fragment;
    private Lead05Fragment mLead05Fragment;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    private MediaPlayer mPlayer = null;
    /**
     * Set once the stopvideo receiver is registered, so onDestroy unregisters it only when
     * loadData has run.
     */
    private boolean receiver = false;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("stopvideo")) {
                stopvideo();
            }
        }
    };

    @Override
    protected int getContentViewId() {
        // Returns the guide layout only when "is_first_lead" is false or unset; otherwise it
        // forwards the launch extras to StartActivty, finishes, and returns 0 as the layout id.
        int layoutId = 0;
        Bundle extras = getIntent().getExtras();
        if (!PreferencesUtils.getBoolean(this, "is_first_lead", false)) {
            layoutId = R.layout.activity_lead;
        } else {
            stopvideo();
            Intent intent = new Intent(this, StartActivty.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
            finish();
        }
        return layoutId;
    }

    @Override
    protected void loadData() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("stopvideo");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        receiver  = true;
        // MediaPlayer.create returns a prepared player, so start can follow directly; the player
        // is held until stopvideo releases it.
        mPlayer = MediaPlayer.create(this, R.raw.yindaoye);
        mPlayer.start();
        mLeadViewpager = (ViewPager) findViewById(R.id.lead_viewpager);
        mFragments = new ArrayList<Fragment>();
        mLead01Fragment = new Lead01Fragment();
        mLead02Fragment = new Lead02Fragment();
        mLead03Fragment = new Lead03Fragment();
        mLead04Fragment = new Lead04Fragment();
        mLead05Fragment = new Lead05Fragment();
        mFragments.add(mLead01Fragment);
        mFragments.add(mLead02Fragment);
        mFragments.add(mLead03Fragment);
        mFragments.add(mLead04Fragment);
        mFragments.add(mLead05Fragment);
        // With five pages, a limit of 4 keeps every other page alive beside the current one, so
        // all five fragments stay created while swiping.
        mLeadViewpager.setOffscreenPageLimit(4);
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mLeadViewpager.setAdapter(mMyFragmentPagerAdapter);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {


        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so it rebuilds them from mFragments.
            return POSITION_NONE;
        }
    }

    @Override
    protected void onDestroy() {
        if(receiver){
            //取消注册广播
            unregisterReceiver(mBroadcastReceiver);
        }

        stopvideo();
        super.onDestroy();
    }

    public void stopvideo() {

        // The null check makes repeated calls harmless: the player is released once and the field
        // cleared, so later calls from onDestroy or exit do nothing.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Static, so the pending-exit flag is shared by all instances; mHandler clears it 2000 ms
     * after the first press.
     */
    private static boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes to exit() and never reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a press at 0 s sets the flag and shows the toast; a second press at 1.5 s
        // finishes and releases the player; a press at 2.5 s finds the flag already cleared and
        // only shows the toast again.
        if (!isExit) {
            isExit = true;
            ToastMessage.showToast(getApplicationContext(), "再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            stopvideo();
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onPause() {

        super.onPause();
        // Muting rather than pausing keeps playback running silently; the catch absorbs the
        // exception thrown when stopvideo has already set mPlayer to null.
        try {
            mPlayer.setVolume(0f, 0f);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        try {
            // Restores the volume muted in onPause, including a pause without a stop.
            mPlayer.setVolume(100f, 100f);
        } catch (Exception e) {

        }
    }
}
