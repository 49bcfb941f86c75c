/*
 * Holds a list of gift entries. Every field of DataBean has both a getter and a setter, so entries
 * can be built or edited in code as well as read. Edits change the entries inside the list that
 * getData returns.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class GiftListEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String gift;
        private String image_url;
        private String name;
        /**
         * silver is a string, so any total must parse it: "5" and "12" add to 17 only after
         * conversion, while joining the strings gives "512".
         */
        private String silver;
        private String type;
        /**
         * flage is a boolean with its own setter, so a caller can toggle it on one entry in the
         * shared list without touching that entry's other fields.
         */
        private boolean flage;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSilver() {
            return silver;
        }

        public void setSilver(String silver) {
            this.silver = silver;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isFlage() {
            return flage;
        }

        public void setFlage(boolean flage) {
            this.flage = flage;
        }
    }
}
