package com.zego.biz.constants;

/**
 * Levels accepted by setLogLevel. Values outside 0 to 4 are clamped to the nearest end.
 */
public class BizLogLevel {

    static public final int GRIEVOUS = 0;  /**< Fatal error messages */
    static public final int ERROR = 1;  /**< Serious error messages */
    static public final int WARNING = 2;  /**< Error  messages that don't affect SDK's functions  */
    static public final int GENERIC = 3;  /**< Recommended debugging info for debugging */
    static public final int DEBUG = 4;  /**< Debugging info */
}
