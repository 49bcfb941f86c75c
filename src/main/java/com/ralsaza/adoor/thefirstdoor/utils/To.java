package com.ralsaza.adoor.thefirstdoor.utils;

import com.ralsaza.adoor.thefirstdoor.MyApplication;

/**
 * Toast without a context at hand: uses the application context.
 */
public class To {

    public static void toast(String msg) {
        ToastMessage.showToast(MyApplication.mContext, msg);
    }
}
