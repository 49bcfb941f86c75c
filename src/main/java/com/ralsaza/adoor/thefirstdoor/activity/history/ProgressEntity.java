/*
 * Mutable pair of a maximum and a current progress; nothing checks that progress stays within 0 to
 * max.
 */
package com.ralsaza.adoor.thefirstdoor.activity.history;

public class ProgressEntity {
    private int max;
    private int progress;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
