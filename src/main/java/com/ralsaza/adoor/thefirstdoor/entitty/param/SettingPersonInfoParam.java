/*
 * Carries string avatar, nickname and sex on BaseHttpParam. The setters assign without checks, and
 * sex is text, not a number.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SettingPersonInfoParam extends BaseHttpParam {
    public String avatar;
    public String nickname;
    public String sex;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
