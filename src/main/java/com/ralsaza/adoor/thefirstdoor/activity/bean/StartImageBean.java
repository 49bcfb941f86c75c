/*
 * Holds one record of image links, a link, an id and a type, with plain getters and setters and no
 * nested types or logic.
 */
package com.ralsaza.adoor.thefirstdoor.activity.bean;

public class StartImageBean {

    private String ios_x_image;
    private String link;
    private String ios_def_image;
    private int id;
    /**
     * An int with no defined set of values here; it reads 0 until setType is called, as does id.
     */
    private int type;
    private String advert_image;

    public void setIos_x_image(String ios_x_image) {
        this.ios_x_image = ios_x_image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setIos_def_image(String ios_def_image) {
        this.ios_def_image = ios_def_image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAdvert_image(String advert_image) {
        this.advert_image = advert_image;
    }

    public String getIos_x_image() {
        return ios_x_image;
    }

    public String getLink() {
        return link;
    }

    public String getIos_def_image() {
        return ios_def_image;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAdvert_image() {
        return advert_image;
    }
}
