/*
 * Carries one profile record whose fields are all public, so callers may read and write them
 * directly. Getters exist for only some of them. The nested BrokerBean holds verify_status and
 * realname as Strings.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.io.Serializable;

public class CustomerGetInfoEntity extends BaseEntity {
    public DataBean data;

    /**
     * Marked Serializable together with BrokerBean. Because DataBean holds a broker field, Java
     * serialization of a DataBean with a non-null broker works only while BrokerBean stays
     * Serializable; otherwise it throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        public String age;
        public String avatar;
        public int avatar_id;
        public BrokerBean broker;
        public String identity_card;
        public String mobile;
        public String nickname;
        public String realname;
        public String sex;
        public String idcard_img_negative;
        public String idcard_img_positive;
        public String person_business_card_img_negative;
        public String person_business_card_img_positive;
        public String personal_sign;
        public String uuid;
        /**
         * A primitive boolean, so an unset value reads as false and cannot be told apart from an
         * explicit false.
         */
        public boolean identity_verify_status;

        public BrokerBean getBroker() {
            return broker;
        }

        public String getIdcard_img_negative() {
            return idcard_img_negative;
        }

        public String getIdcard_img_positive() {
            return idcard_img_positive;
        }

        public String getPerson_business_card_img_negative() {
            return person_business_card_img_negative;
        }

        public String getPerson_business_card_img_positive() {
            return person_business_card_img_positive;
        }

        public String getPersonal_sign() {
            return personal_sign;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isIdentity_verify_status() {
            return identity_verify_status;
        }

        public static class BrokerBean implements Serializable {
            /**
             * Has no getter, so it is read only through the public field, and it is null when
             * unset.
             */
            public String verify_status;
            public String realname;

            public String getRealname() {
                return realname;
            }
        }
    }
}
