package com.ralsaza.adoor.thefirstdoor.utils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class Regular {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /** Mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /** 15-digit or 18-digit resident ID; an 18-digit number must carry the right check digit. */
    public static boolean isIDCard(String id) {
        if (id == null || !ID_CARD.matcher(id.trim()).matches()) {
            return false;
        }
        id = id.trim();
        if (id.length() == 15) {
            return true;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
