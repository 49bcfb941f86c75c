/*
 * Adds a public app_uid string, null until set, to BaseHttpParam.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class AppUserIdParam extends BaseHttpParam {
    public String app_uid;

    public void setApp_uid(String app_uid) {
        this.app_uid = app_uid;
    }
}
