/*
 * Holds one int client_shows_id with a plain getter and setter; unset, it reads 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DelOrderLookHouseParam extends BaseHttpParam {

    /**
     * client_shows_id : 8
     */

    private int client_shows_id;

    public int getClient_shows_id() {
        return client_shows_id;
    }

    public void setClient_shows_id(int client_shows_id) {
        this.client_shows_id = client_shows_id;
    }
}
