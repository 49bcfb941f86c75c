/*
 * Holds a list reply of reservation records with a contact's name, mobile and card number, a house
 * name, a remark, a live type, a created_at time, one status code and a nested appuser holding an
 * id and a thumbnail avatar. Unlike RoomReservationCustomerToAcceptEntity, it has no
 * order_status_cn and no broker object.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class RoomReservationToAcceptEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private AppuserBean appuser;
        private String card_number;
        private String contact_mobile;
        private String contact_name;
        private String created_at;
        private String house_name;
        /**
         * This is the record's own id; appuser.id further down is a different number.
         */
        private int id;
        private String live_type;
        /**
         * preorder_status is the only status field here, so there is no readable order status text
         * to fall back on.
         */
        private String preorder_status;
        private String remark;

        public AppuserBean getAppuser() {
            return appuser;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getHouse_name() {
            return house_name;
        }

        public int getId() {
            return id;
        }

        public String getLive_type() {
            return live_type;
        }

        public String getPreorder_status() {
            return preorder_status;
        }

        public String getRemark() {
            return remark;
        }

        public static class AppuserBean {
            private int id;
            private String thumb_avatar;

            public int getId() {
                return id;
            }

            public String getThumb_avatar() {
                return thumb_avatar;
            }
        }
    }
}
