/*
 * Read-only holder for a friend-verification entry: the fields have getters but no setters or
 * constructor. The sender's avatar and nickname sit in the nested Source_infoEntity.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.bean;

public class VerfiyFriend {
    private String created_at;
    /**
     * Kept as an int, unlike is_broker, which is a boolean.
     */
    private int is_agree;
    private String message;
    private int source_id;
    private Source_infoEntity source_info;
    private boolean is_broker;

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public String getMessage() {
        return message;
    }

    public int getSource_id() {
        return source_id;
    }

    public Source_infoEntity getSource_info() {
        return source_info;
    }

    public boolean isIs_broker() {
        return is_broker;
    }

    public static class Source_infoEntity {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
