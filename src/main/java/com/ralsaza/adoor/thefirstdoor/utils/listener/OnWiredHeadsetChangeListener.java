/*
 * Callback with one method for a wired headset being plugged in and one for it being unplugged.
 */
package com.ralsaza.adoor.thefirstdoor.utils.listener;

public interface OnWiredHeadsetChangeListener {
    void onWiredHeadsetOn();

    void onWiredHeadsetOff();
}
