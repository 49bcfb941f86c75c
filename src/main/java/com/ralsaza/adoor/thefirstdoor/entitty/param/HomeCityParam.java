/*
 * One public type string, set directly.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class HomeCityParam extends BaseHttpParam {

    public String type; // 城市类型：new：新房；second：二手房；rent：租赁
}
