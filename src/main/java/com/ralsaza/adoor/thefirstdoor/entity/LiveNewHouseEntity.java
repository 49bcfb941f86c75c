/*
 * Lists houses as DataBean rows, each with a house_id, a project_name and live trailer fields.
 * flage, is_choose_trailer, trailerChoiceInitialized and live_trailer_id have setters; the
 * remaining fields are read-only.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class LiveNewHouseEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int house_id;
        private int live_trailer_id;
        private String live_trailer_time;
        private String project_name;
        private boolean flage;
        private boolean is_choose_trailer;
        private boolean is_live_trailer;
        /**
         * Unlike the other fields it is named in camelCase. It starts false on each new row and
         * changes only through its setter; nothing in this class links it to is_choose_trailer, so
         * the caller must keep the two consistent.
         */
        private boolean trailerChoiceInitialized;

        public int getHouse_id() {
            return house_id;
        }

        public int getLive_trailer_id() {
            return live_trailer_id;
        }

        /**
         * Because live_trailer_id is writable, the int read back may differ from the value the row
         * held when first filled; it is 0 if never set.
         */
        public void setLive_trailer_id(int live_trailer_id) {
            this.live_trailer_id = live_trailer_id;
        }

        public String getLive_trailer_time() {
            return live_trailer_time;
        }

        public String getProject_name() {
            return project_name;
        }

        public boolean isFlage() {
            return flage;
        }

        public void setFlage(boolean flage) {
            this.flage = flage;
        }

        public boolean isIs_choose_trailer() {
            return is_choose_trailer;
        }

        public void setIs_choose_trailer(boolean is_choose_trailer) {
            this.is_choose_trailer = is_choose_trailer;
        }

        /**
         * is_live_trailer has no setter, unlike is_choose_trailer, so it keeps its filled value or
         * false.
         */
        public boolean isIs_live_trailer() {
            return is_live_trailer;
        }

        public boolean isTrailerChoiceInitialized() {
            return trailerChoiceInitialized;
        }

        public void setTrailerChoiceInitialized(boolean trailerChoiceInitialized) {
            this.trailerChoiceInitialized = trailerChoiceInitialized;
        }
    }
}
