package com.ralsaza.adoor.thefirstdoor.entity;

/** Event carrying the number of listings still open. */
public class PostAgentCount {
    private int count;

    public PostAgentCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
