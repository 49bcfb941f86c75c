/*
 * Plain profile holder with avatar, level, nickname and sex, all as strings. Unlike most sibling
 * entities, it does not extend BaseEntity.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class BNLiveInviteEntity {
    private String avatar;
    private String level;
    private String nickname;
    private String sex;

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }
}
