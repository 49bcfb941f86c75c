/*
 * Holds one image url, read through its getter only.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class ShareMiniImageEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
