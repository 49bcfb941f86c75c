/*
 * Holds one DataBean with a my_remark list of plain strings and two lists of RemarkOpenBean,
 * remark_unopen and remark_open, where each entry carries remark_core, remark_limit and
 * remark_value.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MyRemarkEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> my_remark;
        private List<RemarkOpenBean> remark_unopen;
        /**
         * Both lists share the RemarkOpenBean type, so an entry can be moved from remark_unopen to
         * remark_open without conversion. The getters return the lists themselves, so such a move
         * changes this DataBean.
         */
        private List<RemarkOpenBean> remark_open;

        public List<String> getMy_remark() {
            return my_remark;
        }

        public List<RemarkOpenBean> getRemark_unopen() {
            return remark_unopen;
        }

        public List<RemarkOpenBean> getRemark_open() {
            return remark_open;
        }

        public static class RemarkOpenBean {
            private int remark_core;
            private int remark_limit;
            private String remark_value;

            public int getRemark_core() {
                return remark_core;
            }

            public int getRemark_limit() {
                return remark_limit;
            }

            public String getRemark_value() {
                return remark_value;
            }
        }
    }
}
