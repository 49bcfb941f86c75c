/*
 * Holds shared string names for three coordinate types and a five-value float table.
 */
package com.ralsaza.adoor.thefirstdoor.service;

public class Utils {

    public static final String CoorType_BD09LL = "bd09ll";
    public static final String CoorType_BD09MC = "bd09";
    public static final String CoorType_GCJ02 = "gcj02";

    /**
     * The values rise from 0.1 to 0.8; the array is not final, so a write by any caller is seen
     * everywhere.
     */
    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};

}
