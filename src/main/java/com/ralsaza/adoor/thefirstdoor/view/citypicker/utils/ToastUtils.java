/*
 * Shows a message in a short-duration Toast.
 */
package com.ralsaza.adoor.thefirstdoor.view.citypicker.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast.
 */
public class ToastUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
