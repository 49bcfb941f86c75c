/*
 * Holds one String, role_type, with a getter and setter; it stays null until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class MyZhanghuParams extends BaseHttpParam {
    private String role_type;

    public String getRole_type() {
        return role_type;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }
}
