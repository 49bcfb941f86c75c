package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.io.Serializable;
import java.util.List;

/**
 * Map houses at project level: one marker per project, with the explain text shown over the map.
 */
public class MapHouseThird {
    private String explain;
    private List<DataBean> data;

    public String getExplain() {
        return explain;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** Serializable because the marker's Bundle carries it. */
    public static class DataBean implements Serializable {
        private String lat;
        private String lng;
        private String project_name;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getProject_name() {
            return project_name;
        }
    }
}
