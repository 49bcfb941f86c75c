package com.ralsaza.adoor.thefirstdoor.entity;

/** Event posted by the home tabs when they show. */
public class EventInfo {
    private boolean show;

    public EventInfo(boolean show) {
        this.show = show;
    }
}
