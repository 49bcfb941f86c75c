package com.ralsaza.adoor.thefirstdoor.engine;

/**
 * Event carrying the house chosen for a live invitation.
 */
public class LivePostEntity {

    private int house_id;

    public LivePostEntity(int house_id) {
        this.house_id = house_id;
    }

    public int getHouse_id() {
        return house_id;
    }
}
