package com.ralsaza.adoor.thefirstdoor.liveanswer.pop;

import android.widget.PopupWindow;

/**
 * Popup for the quiz invitation code. The quiz screen only declares a field of this type.
 */
public class PopLiveCode extends PopupWindow {
}
