/*
 * Response holder whose data object carries a complaint, its reply and a status name.
 */
package com.ralsaza.adoor.thefirstdoor.activity.bean;

public class EvaluationBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * With only getters, these fields are filled by reflection, for example by a JSON mapper.
     */
    public static class DataEntity {
        private String complaint;
        private String reply;
        private String status_name;

        public String getComplaint() {
            return complaint;
        }

        public String getReply() {
            return reply;
        }

        public String getStatus_name() {
            return status_name;
        }
    }
}
