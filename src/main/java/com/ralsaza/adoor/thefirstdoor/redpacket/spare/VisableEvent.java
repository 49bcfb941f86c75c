package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

/** Event telling the map pages whether to show their views. */
public class VisableEvent {
    private boolean state;

    public VisableEvent(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
