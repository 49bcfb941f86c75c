/*
 * Public fields callers assign directly, including payment and rent_type; any string left null is
 * omitted from the JSON.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class AddRentHouseParam extends BaseHttpParam {
	public String pro_id;
	public String build_area;
	public String price;
	public String layout;
	public String orient;
	public String address;
	public String remark;
	public String property;
	public String city_id;
	public String project_name;
	public String project_img;
	public String area_id;
	public String house_label;
	/**
	 * An int has no null, so an unassigned value is sent as 0 rather than left out.
	 */
	public int business_circles_id;
	public String renovation;
	public String payment;
	public String rent_type;
}
