/*
 * Converts dp to pixels, rounded to the nearest: 3 dp at density 1.5 gives 5.
 */
package com.ralsaza.adoor.thefirstdoor.activity.poputils;

import android.content.Context;

public class DpUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
