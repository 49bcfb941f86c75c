package com.ralsaza.adoor.thefirstdoor.utils;

import android.widget.TextView;

public class TextUtil {

    /** Null, empty, blank and the literal text "null" all count as empty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0 || "null".equals(text.toString());
    }

    /** The comma-joined list without the whole token (an id or label with its trailing comma). */
    public static String withoutToken(String list, String token) {
        return ("," + list).replace("," + token, ",").substring(1);
    }

    /** The comma-joined list with its trailing comma, which an empty list doesn't get. */
    public static String endWithComma(String list) {
        return list.length() == 0 || list.endsWith(",") ? list : list + ",";
    }

    /** Whether the text reads as a number (Double.valueOf), e.g. "420" or "5.5" but not a lone ".". */
    public static boolean isDecimal(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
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
