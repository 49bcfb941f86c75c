/*
 * String keys for Intent extras, each equal to its own constant name.
 */
package com.ralsaza.adoor.thefirstdoor.utils.constants;

public class IntentExtra {
    public static final String PUBLISH_TITLE = "PUBLISH_TITLE";
    public static final String STREAM_ID = "STREAM_ID";

    public static final String LIVE_CHANNEL = "LIVE_CHANNEL";
}
