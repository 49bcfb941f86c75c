/*
 * Plain holder of one gift message: the text, the sender's name, id, head image and rank. It has
 * no logic; the strings stay null and userrank stays 0 until their setters are called.
 */
package com.ralsaza.adoor.thefirstdoor.live.gift;

public class GiftTran {
    private String message_content;
    private String name;
    private String userId;
    private String user_head;
    private int userrank;

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public int getUserrank() {
        return userrank;
    }

    public void setUserrank(int userrank) {
        this.userrank = userrank;
    }
}
