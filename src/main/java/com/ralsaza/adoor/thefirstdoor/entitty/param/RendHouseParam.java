/*
 * Holds fourteen filter values, thirteen Strings and one int page, each with a plain getter and
 * setter and no validation. Callers set only the filters they need, so unset Strings stay null and
 * page stays 0. Nothing here fills in defaults or checks that the values agree with each other.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class RendHouseParam extends BaseHttpParam {

    /**
     * ids is a single String, not a list, so any group of ids has to arrive already joined into
     * one text; this class does no splitting or joining.
     */
    private String ids;
    private String city_id;
    /**
     * page is a primitive int, so an unset page reads 0 and cannot be told apart from an explicit
     * 0.
     */
    private int page;
    /**
     * price and build_area are Strings, so a range or any other text is stored unparsed, with no
     * numeric check.
     */
    private String price;
    private String property;
    private String build_area;
    private String house_label;
    private String area_id;
    private String business_circles_id;
    private String orient;
    private String renovation;
    /**
     * rent_type, layout and orient share their names with MapHouseParam, where they are public
     * String fields instead of fields behind accessors.
     */
    private String rent_type;
    private String layout;
    private String payment;

    public String getBusiness_circles_id() {
        return business_circles_id;
    }

    public void setBusiness_circles_id(String business_circles_id) {
        this.business_circles_id = business_circles_id;
    }

    public String getOrient() {
        return orient;
    }

    public void setOrient(String orient) {
        this.orient = orient;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }




    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public String getHouse_label() {
        return house_label;
    }

    public void setHouse_label(String house_label) {
        this.house_label = house_label;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
