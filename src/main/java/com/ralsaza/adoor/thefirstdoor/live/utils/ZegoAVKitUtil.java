package com.ralsaza.adoor.thefirstdoor.live.utils;

/**
 * Turns the beauty and filter choices of the live screens (list positions) into Zego's values.
 */
public class ZegoAVKitUtil {

    // Zego beauty feature bits.
    private static final int POLISH = 1, WHITEN = 2, SHARPEN = 4, SKIN_WHITEN = 8;
    private static final int[] BEAUTIES = {0, POLISH, WHITEN, POLISH | WHITEN, POLISH | SKIN_WHITEN,
            POLISH | WHITEN | SHARPEN};
    // Zego numbers its filters 0 (none) to 13 in the order the screens list them.
    private static final int LAST_FILTER = 13;

    /** 0 none, 1 polish, 2 whiten, 3 polish + whiten, 4 polish + skin whiten, 5 polish + whiten + sharpen. */
    public static int getZegoBeauty(int index) {
        return index >= 0 && index < BEAUTIES.length ? BEAUTIES[index] : 0;
    }

    public static int getZegoFilter(int index) {
        return index >= 0 && index <= LAST_FILTER ? index : 0;
    }
}
