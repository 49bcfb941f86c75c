/*
 * Read-only holder of an id string and a thumb_url string.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class UploadImageBean {
    private String id;
    private String thumb_url;

    public String getId() {
        return id;
    }

    public String getThumb_url() {
        return thumb_url;
    }
}
