/*
 * Holds a response listing preview banners, each with a description, house type, trailer id and a
 * join flag that callers can change.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;
import java.io.Serializable;

public class PreviewBannerEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so entries can be passed where serialization is required; the outer entity
     * does not itself declare it.
     */
    public static class DataBean implements Serializable {
        private String describe;
        private String house_type;
        private String live_trailer_id;
        private boolean is_join;

        public String getDescribe() {
            return describe;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getLive_trailer_id() {
            return live_trailer_id;
        }

        public boolean is_join() {
            return is_join;
        }

        /**
         * The only setter, which lets the join flag be flipped locally after loading; the change
         * stays in this object.
         */
        public void setIs_join(boolean is_join) {
            this.is_join = is_join;
        }
    }
}
