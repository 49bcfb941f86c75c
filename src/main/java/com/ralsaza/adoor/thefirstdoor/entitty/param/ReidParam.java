/*
 * Holds one String, reservation_id, with a getter and setter and keeps it as given; it is null
 * until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ReidParam extends BaseHttpParam{
    private String reservation_id;

    public String getReservation_id() {
        return reservation_id;
    }

    public void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }
}
