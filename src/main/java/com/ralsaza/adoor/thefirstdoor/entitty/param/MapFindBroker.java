/*
 * Holds four public double fields, lng_br, lat_tl, lat_br and lng_tl, each 0.0 until assigned.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class MapFindBroker extends BaseHttpParam {
    public double lng_br;
    public double lat_tl;
    public double lat_br;
    public double lng_tl;
}
