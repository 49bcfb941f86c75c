/*
 * Adds a public role string, null until set, to BaseHttpParam.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ChangeStatusParam extends BaseHttpParam {
    public String role;

    public void setRole(String role) {
        this.role = role;
    }
}
