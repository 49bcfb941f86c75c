/*
 * Holds a reply with two strings, extern_publish_url and extern_stream_alias, each null unless
 * set; nothing here checks that they belong together.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class Switch_Type extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String extern_publish_url;
        private String extern_stream_alias;

        public String getExtern_publish_url() {
            return extern_publish_url;
        }

        public String getExtern_stream_alias() {
            return extern_stream_alias;
        }
    }
}
