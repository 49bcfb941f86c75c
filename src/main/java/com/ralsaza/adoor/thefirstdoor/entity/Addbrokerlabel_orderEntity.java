/*
 * Read-only holder whose data is a plain list of strings, returned through getData.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class Addbrokerlabel_orderEntity extends BaseEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
