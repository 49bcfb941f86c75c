package com.ralsaza.adoor.thefirstdoor.engine;

/**
 * Totals returned when a broker ends a live show.
 */
public class EndLiveEntity {

    private int total_silver;
    private int total_audience;

    public int getTotal_silver() {
        return total_silver;
    }

    public int getTotal_audience() {
        return total_audience;
    }
}
