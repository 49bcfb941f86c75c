/*
 * Holds a list reply of reservation records, each with a project name, serial, id, created_at,
 * live_type, two status strings and nested broker objects holding a mobile and a real name. Its
 * shape is identical to RoomReservationCustomerEntity's, yet the types are separate, so a change
 * to one does not carry over to the other.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class RoomReservationEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private BrokerBean broker;
        private BrokerRealBean broker_real;
        private String created_at;
        private int id;
        private String live_type;
        /**
         * order_status_cn and preorder_status are separate strings, and nothing here derives one
         * from the other.
         */
        private String order_status_cn;
        private String preorder_status;
        private String project_name;
        /**
         * serial is a String while id is an int, so the two identifiers can't be compared
         * directly.
         */
        private String serial;

        public BrokerBean getBroker() {
            return broker;
        }

        public BrokerRealBean getBroker_real() {
            return broker_real;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getLive_type() {
            return live_type;
        }

        public String getOrder_status_cn() {
            return order_status_cn;
        }

        public String getPreorder_status() {
            return preorder_status;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getSerial() {
            return serial;
        }

        public static class BrokerBean {
            private String mobile;

            public String getMobile() {
                return mobile;
            }
        }

        public static class BrokerRealBean {
            private String realname;

            public String getRealname() {
                return realname;
            }
        }
    }
}
