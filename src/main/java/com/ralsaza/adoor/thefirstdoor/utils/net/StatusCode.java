/*
 * String forms of the success and logged-out codes, matching CusTransformer's integer codes.
 */
package com.ralsaza.adoor.thefirstdoor.utils.net;

public class StatusCode {

    public static final String SUC = "100000";

    public static final String LOG = "600001";
}
