package com.ralsaza.adoor.thefirstdoor.jpush;

public class ExampleUtil {

    /** Null, blank or the text "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }
}
