/*
 * Lets MapFindHouseFragment treat the AMap and Baidu house pages alike: it reads the current city
 * and sets a list-change listener.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public interface MapHousePage {
    /**
     * 获取当前城市的名字
     */
    String getCity();

    void setOnListChangeListener(MapHouseFragment.OnListChangeListener l);
}
