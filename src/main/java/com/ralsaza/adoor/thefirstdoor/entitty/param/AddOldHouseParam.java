/*
 * Public fields for a house listing, all strings except one int.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class AddOldHouseParam extends BaseHttpParam {
	public String pro_id;
	public String build_area;
	public String price;
	public String orient;
	public String address;
	public String remark;
	public String property;
	public String city_id;
	public String project_name;
	public String project_img;
	public String area_id;
	public String house_label;
	public String layout_img;
	/**
	 * The only int here, so it goes out as 0 when never assigned, while unset strings are dropped
	 * from the JSON.
	 */
	public int business_circles_id;
	public String renovation;
	
}
