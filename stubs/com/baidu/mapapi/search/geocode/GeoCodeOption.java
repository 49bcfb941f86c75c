// Stand-in for the Baidu search SDK: an address lookup request.
package com.baidu.mapapi.search.geocode;

public final class GeoCodeOption {
    String city, address;

    public GeoCodeOption city(String city) { this.city = city; return this; }
    public GeoCodeOption address(String address) { this.address = address; return this; }
}
