/*
 * Holds a single keyword_nickname string with a plain getter and setter; unset, it is null.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class FriendListParam extends BaseHttpParam {

    /**
     * keyword_nickname : 123
     */

    private String keyword_nickname;

    public String getKeyword_nickname() {
        return keyword_nickname;
    }

    public void setKeyword_nickname(String keyword_nickname) {
        this.keyword_nickname = keyword_nickname;
    }
}
