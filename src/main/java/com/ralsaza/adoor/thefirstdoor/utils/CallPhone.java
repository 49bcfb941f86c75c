/*
 * Contract for placing calls; call also takes an id and a phone type.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;

public interface CallPhone {
    void call(Context mContext, String mPhone, String id, String phoneType);
    void callPhone(Context mContext, String mPhone);
}
