package com.ralsaza.adoor.thefirstdoor;

/**
 * Build constants, written by hand (no Gradle).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    // 正式环境：true ；测试环境：false
    public static final boolean ENVIRONMENT = false;

    /**
     * The setting "thefirstdoor.server" (a Java system property, e.g. "http://127.0.0.1:8123/")
     * points the backend, the IM token, the images and the H5 pages at that server; null when it is not set.
     */
    public static final String SERVER = server(System.getProperty("thefirstdoor.server"));

    private static String server(String value) {
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        value = value.trim();
        return value.endsWith("/") ? value : value + "/";
    }
}
