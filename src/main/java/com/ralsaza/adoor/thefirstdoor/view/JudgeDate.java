/*
 * Accepts a non-null string only if strict, non-lenient parsing with the pattern succeeds and
 * consumes every character, so out-of-range fields or trailing text fail.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks that a string is a real date in a given pattern.
 */
public class JudgeDate {

    public static boolean isDate(String date, String pattern) {
        if (date == null) return false;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setLenient(false);
        try {
            format.parse(date);
            ParsePosition pos = new ParsePosition(0);
            // The first parse throws when the start of the string cannot be read; this second one
            // reports how far parsing reached, which must equal the length.
            format.parse(date, pos);
            return pos.getIndex() == date.length();
        } catch (ParseException e) {
            return false;
        }
    }
}
