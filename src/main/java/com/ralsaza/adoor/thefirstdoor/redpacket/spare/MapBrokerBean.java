/*
 * A broker's map point, with latitude and longitude as strings and a thumbnail avatar, all
 * read-only.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class MapBrokerBean {
    private String lat;
    private String lng;
    private String thumb_avatar;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getThumb_avatar() {
        return thumb_avatar;
    }
}
