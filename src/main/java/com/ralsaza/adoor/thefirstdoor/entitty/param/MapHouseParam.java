/*
 * Holds eight public String fields that callers set directly; every one is text, including price
 * and build_area, so no number parsing happens here.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

// 地图找房接口
public class MapHouseParam extends BaseHttpParam {
    public String city_id;
    public String rent_type;
    public String house_type;
    public String layout;
    public String price;
    public String property;
    public String build_area;
    public String orient;

}
