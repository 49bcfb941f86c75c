package com.ralsaza.adoor.thefirstdoor.utils;

import android.widget.TextView;

public class TextUtil {

    /** Null, empty, blank and the literal text "null" all count as empty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0 || "null".equals(text.toString());
    }

    /** Shows the value read-only: the field keeps the text but can no longer be edited. */
    public static void unEdit(TextView view, Object value) {
        view.setText(value == null ? "" : String.valueOf(value));
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        view.setKeyListener(null);
        view.setCursorVisible(false);
    }
}
