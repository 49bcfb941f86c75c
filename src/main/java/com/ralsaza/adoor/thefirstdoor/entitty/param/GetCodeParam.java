/*
 * Carries string mobile and type, null until set; mobile is stored without any check.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class GetCodeParam extends BaseHttpParam {
    public String mobile;
    public String type;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
