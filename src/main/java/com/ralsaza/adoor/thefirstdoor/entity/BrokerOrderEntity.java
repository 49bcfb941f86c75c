/*
 * Read-only holder whose only payload is a String id inside data, read as getData().getId().
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class BrokerOrderEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
