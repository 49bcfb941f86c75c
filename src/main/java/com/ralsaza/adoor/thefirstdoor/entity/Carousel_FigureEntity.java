/*
 * Read-only holder whose data is a list of entries. Each entry has an int app_uid and type, string
 * id, h5_url and live_guess_activity_id, and an inner_url object giving a file URL with its int
 * width and height. The entity and both nested types implement Serializable, so the whole
 * structure can go through Java serialization as long as the list instance is itself serializable.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;
import java.io.Serializable;

public class Carousel_FigureEntity extends BaseEntity implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int app_uid;
        private String h5_url;
        /**
         * id is a String here while app_uid and type are ints.
         */
        private String id;
        private InnerUrlBean inner_url;
        private String live_guess_activity_id;
        private int type;

        public int getApp_uid() {
            return app_uid;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getId() {
            return id;
        }

        public InnerUrlBean getInner_url() {
            return inner_url;
        }

        public String getLive_guess_activity_id() {
            return live_guess_activity_id;
        }

        public int getType() {
            return type;
        }

        /**
         * file_width and file_height are ints that read 0 when never assigned, so any ratio
         * computed from them must guard against zero.
         */
        public static class InnerUrlBean implements Serializable {
            private int file_height;
            private String file_url;
            private int file_width;

            public int getFile_height() {
                return file_height;
            }

            public String getFile_url() {
                return file_url;
            }

            public int getFile_width() {
                return file_width;
            }
        }
    }
}
