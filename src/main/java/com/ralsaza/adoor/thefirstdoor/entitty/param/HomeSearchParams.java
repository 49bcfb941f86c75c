/*
 * Two public strings set directly, no accessors.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class HomeSearchParams extends BaseHttpParam {

   public String obj_type;  //查询类型： anchor：主播；live：直播
   public String key_word; // 关键词
}
