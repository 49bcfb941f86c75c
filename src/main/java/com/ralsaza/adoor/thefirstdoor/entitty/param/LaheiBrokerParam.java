/*
 * Holds one int, black_app_uid, with a getter and setter; it reads 0 until set, while
 * RemoveBlackParam keeps the same name as a String.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class LaheiBrokerParam extends BaseHttpParam {

    private int black_app_uid;

    public int getBlack_app_uid() {
        return black_app_uid;
    }

    public void setBlack_app_uid(int black_app_uid) {
        this.black_app_uid = black_app_uid;
    }
}
