/*
 * Holds a list of search suggestions, each with a keyword, a description, a search type and an
 * object id. data is a public field with no getter, so callers read it directly and can also
 * replace it.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class SearchTitleEntity extends BaseEntity {
    public List<DataBean> data;

    public static class DataBean {
        private String describe;
        private String key_word;
        private int obj_id;
        private String search_type;

        public String getDescribe() {
            return describe;
        }

        public String getKey_word() {
            return key_word;
        }

        public int getObj_id() {
            return obj_id;
        }

        public String getSearch_type() {
            return search_type;
        }
    }
}
