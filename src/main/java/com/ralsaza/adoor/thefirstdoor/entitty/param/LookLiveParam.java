/*
 * Exposes a String live_record_id and an int page as public fields with no accessors; page reads 0
 * until assigned.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

// 看直播接口
public class LookLiveParam extends BaseHttpParam {
    public String live_record_id;
    public int page;
}
