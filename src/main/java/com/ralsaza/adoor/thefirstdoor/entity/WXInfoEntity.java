/*
 * A user profile with ids, nickname, integer sex, language, place names, avatar URL and an untyped
 * privilege list.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class WXInfoEntity {

    public String openid;
    public String nickname;
    public int sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public String unionid;
    public List<?> privilege;
}
