package com.ralsaza.adoor.thefirstdoor.liveanswer.event;

/** Event telling the quiz screen whether the quiz live has started. */
public class LiveCordEvent {
    private boolean state;

    public LiveCordEvent(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
