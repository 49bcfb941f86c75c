package com.ralsaza.adoor.thefirstdoor.db;

/** One stored exposure count: the shown item's id, how often it was shown, and its type. */
public class ExposureCountEntity {
    private String id;
    private int exposure;
    private String type;

    public ExposureCountEntity() {
    }

    public ExposureCountEntity(String id, int exposure, String type) {
        this.id = id;
        this.exposure = exposure;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getExposure() {
        return exposure;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public String getType() {
        return type;
    }
}
