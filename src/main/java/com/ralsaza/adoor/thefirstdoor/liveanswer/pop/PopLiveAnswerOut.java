package com.ralsaza.adoor.thefirstdoor.liveanswer.pop;

import android.widget.PopupWindow;

/**
 * Popup for leaving a quiz round. The answer screen only keeps a reference and dismisses it.
 */
public class PopLiveAnswerOut extends PopupWindow {
}
