package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.io.Serializable;
import java.util.List;

/**
 * Map houses grouped by area or shopping area: one marker per entry, with the explain text shown
 * over the map.
 */
public class MapHouseOne {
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
        private int id;
        private String name;
        private int num;
        private String lat;
        private String lng;
        private NearBean near;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public NearBean getNear() {
            return near;
        }

        public static class NearBean implements Serializable {
            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }
    }
}
