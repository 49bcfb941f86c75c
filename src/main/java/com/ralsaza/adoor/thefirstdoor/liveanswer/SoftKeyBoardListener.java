/*
 * Hooks a global layout listener onto the activity's decor view and compares each new visible
 * window height with a stored baseline. A drop of more than MIN_KEYBOARD_HEIGHT pixels is reported
 * as the keyboard showing, and a rise of that size as it hiding; the baseline then moves. Results
 * go to whatever listener setListener last installed.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, from changes of the window's visible height.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    // Height changes smaller than this are not taken as the keyboard (e.g. the status bar).
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline, so nothing is reported before a
                // second layout.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                int change = rootViewVisibleHeight - visibleHeight;
                // Example: the baseline is 1800 px and the keyboard opens to 1000 px. The change
                // is 800, which is over 200, so keyBoardShow(800) fires and the baseline becomes
                // 1000. Closing back to 1800 gives a change of -800 and keyBoardHide(800). Changes
                // of 200 or less keep the old baseline.
                if (change > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) listener.keyBoardShow(change);
                    rootViewVisibleHeight = visibleHeight;
                } else if (-change > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) listener.keyBoardHide(-change);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
