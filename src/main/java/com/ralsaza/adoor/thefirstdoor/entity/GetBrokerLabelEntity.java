/*
 * Holds a list of entries, each a pair of strings, remark and remark_value, read through getters
 * only. The list itself is null if not filled.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class GetBrokerLabelEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String remark;
        private String remark_value;

        public String getRemark() {
            return remark;
        }

        public String getRemark_value() {
            return remark_value;
        }
    }
}
