package com.ralsaza.adoor.thefirstdoor.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * WeChat's callback screen for sign-in and share. UMShareAPI answers those requests to their
 * listeners itself, so this screen has nothing to pass on and closes.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
