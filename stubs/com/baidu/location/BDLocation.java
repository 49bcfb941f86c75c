// Stand-in for the Baidu location SDK: one location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private String coorType;
    private double latitude, longitude;
    private Address addr;
    private String addrStr, locationDescribe;

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public String getCoorType() { return coorType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setAddr(Address addr) { this.addr = addr; }
    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public String getLocationDescribe() { return locationDescribe; }
    public void setLocationDescribe(String describe) { this.locationDescribe = describe; }
    public String getCountry() { return addr == null ? null : addr.country; }
    public String getProvince() { return addr == null ? null : addr.province; }
    public String getCity() { return addr == null ? null : addr.city; }
    public String getDistrict() { return addr == null ? null : addr.district; }
    public String getStreet() { return addr == null ? null : addr.street; }
}
