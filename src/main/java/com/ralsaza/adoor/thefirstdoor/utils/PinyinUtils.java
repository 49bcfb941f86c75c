package com.ralsaza.adoor.thefirstdoor.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Pinyin for sorting names. GB2312 orders its 3755 common characters by pinyin, so a character's
 * GB2312 code tells its initial; each such character becomes that lowercase initial. Other
 * characters are kept as they are, lowercased.
 */
public class PinyinUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");
    // First GB2312 zone/position code of each initial's block (no i, u, v), and the end of the block.
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";

    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            char initial = c < 128 ? 0 : initial(c);
            sb.append(initial != 0 ? initial : c);
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private static char initial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < INITIALS.length(); i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return INITIALS.charAt(i);
            }
        }
        return 0;
    }
}
