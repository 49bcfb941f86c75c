/*
 * Holds a red packet overview with broker and client totals and a list of records. Broker and
 * client each carry account_number, packets_number and packets_rest_number as strings. The record
 * list reuses a nested type from RedPacketLookEntity, so changes to that type change how records
 * here are read.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class RedPacketBrokerLookEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BrokerBean broker;
        private ClientBean client;
        /**
         * Typed by the nested RedRecordBean in RedPacketLookEntity, so renaming or moving that
         * class breaks this field.
         */
        private List<RedPacketLookEntity.DataBean.ClientBean.RedRecordBean> record;

        public BrokerBean getBroker() {
            return broker;
        }

        public ClientBean getClient() {
            return client;
        }

        public List<RedPacketLookEntity.DataBean.ClientBean.RedRecordBean> getRecord() {
            return record;
        }

        /**
         * BrokerBean and ClientBean have identical fields but are separate types, so code handling
         * both needs two paths or a shared conversion.
         */
        public static class BrokerBean {
            private String account_number;
            private String packets_number;
            private String packets_rest_number;

            public String getAccount_number() {
                return account_number;
            }

            public String getPackets_number() {
                return packets_number;
            }

            public String getPackets_rest_number() {
                return packets_rest_number;
            }
        }

        public static class ClientBean {
            private String account_number;
            private String packets_number;
            private String packets_rest_number;

            public String getAccount_number() {
                return account_number;
            }

            public String getPackets_number() {
                return packets_number;
            }

            public String getPackets_rest_number() {
                return packets_rest_number;
            }
        }
    }
}
