package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows a short toast in the middle of the screen.
 */
public class ToastCenter {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
