/*
 * Public live_type, page, ids and city_id, all set directly.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class HomeLatestParam extends BaseHttpParam {

    public String live_type;      //  直播类型（new_house：新房；second_house：二手房；rent_house：租赁）
    public int page;
    public String ids;
    public String city_id;

}
