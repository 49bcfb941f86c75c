/*
 * Two callbacks, one for a wired headset going on and one for it going off, with no data passed.
 */
package com.ralsaza.adoor.thefirstdoor.listener;

public interface OnWiredHeadsetChangeListener {
    void onWiredHeadsetOn();

    void onWiredHeadsetOff();
}
