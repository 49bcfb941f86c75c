/*
 * useAMap always returns true, so callers take the AMap branch.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

/**
 * 地图服务切换开关。
 */
public final class MapProvider {
    private MapProvider() {
    }

    public static boolean useAMap() {
        return true;
    }
}
