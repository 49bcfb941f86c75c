// Replacement for the unserved autolayout library: scales a view's sizes, paddings, margins and text from the design size to the screen.
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {
    private static float scaleX(View view) {
        AutoLayoutConifg c = AutoLayoutConifg.getInstance();
        c.checkInit(view.getContext());
        return c.getDesignWidth() > 0 ? (float) c.getScreenWidth() / c.getDesignWidth() : 1f;
    }

    private static float scaleY(View view) {
        AutoLayoutConifg c = AutoLayoutConifg.getInstance();
        c.checkInit(view.getContext());
        return c.getDesignHeight() > 0 ? (float) c.getScreenHeight() / c.getDesignHeight() : 1f;
    }

    private static int scale(int px, float s) {
        return px > 0 ? Math.max(1, Math.round(px * s)) : px;
    }

    /**
     * This stub has no guard against a second pass, so calling it twice on one view scales sizes,
     * paddings and margins twice. The library marks a scaled view with a view tag and skips it
     * after that.
     */
    public static void auto(View view) {
        autoSize(view);
        autoPadding(view);
        autoMargin(view);
        autoTextSize(view);
    }

    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        float sx = scaleX(view), sy = scaleY(view);
        if (sx == 1f && sy == 1f) return;
        lp.width = scale(lp.width, sx);
        lp.height = scale(lp.height, sy);
        view.setLayoutParams(lp);
    }

    private static void autoPadding(View view) {
        float sx = scaleX(view), sy = scaleY(view);
        if (sx == 1f && sy == 1f) return;
        view.setPadding(scale(view.getPaddingLeft(), sx), scale(view.getPaddingTop(), sy),
                scale(view.getPaddingRight(), sx), scale(view.getPaddingBottom(), sy));
    }

    private static void autoMargin(View view) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        float sx = scaleX(view), sy = scaleY(view);
        if (sx == 1f && sy == 1f) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(scale(lp.leftMargin, sx), scale(lp.topMargin, sy), scale(lp.rightMargin, sx), scale(lp.bottomMargin, sy));
        view.setLayoutParams(lp);
    }

    private static void autoTextSize(View view) {
        if (!(view instanceof TextView)) return;
        float sy = scaleY(view);
        if (sy == 1f) return;
        TextView tv = (TextView) view;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * sy);
    }
}
