/*
 * Sixteen public string fields that callers assign directly; Gson keeps each non-null one, using
 * the field name as its JSON key.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class AddNewHouseParam extends BaseHttpParam {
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
	public String rent_type;
	public String area_id;
	public String house_label;
	public String layout_img;
	public String developer;//开发商
}
