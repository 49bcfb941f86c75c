package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 * build_area and price are Strings holding ranges such as "45-60" and "2000-4000", so they are not
 * parsed as numbers here. business_circles_id reads 0 when unset.
 */
public class EditRentHouseParam extends BaseHttpParam {

	/**
	 * city_id : 1
	 * area_id : 17
	 * pro_id : 1
	 * house_id : 1
	 * address : 中央花园
	 * project_name :
	 * build_area : 45-60
	 * price : 2000-4000
	 * layout : 2室1厅1卫
	 * rent_type : full_house
	 * payment : 按月
	 * property : 住宅
	 * house_label : ["地铁口"]
	 * renovation : 精装修
	 * orient : 朝南
	 * remark :
	 * project_img :
	 */

	public String city_id;
	public String area_id;
	public String pro_id;
	public String house_id;
	public String address;
	public String project_name;
	public String build_area;
	public String price;
	public String layout;
	public String rent_type;
	public String payment;
	public String property;
	public String house_label;
	public String renovation;
	public String orient;
	public String remark;
	public String project_img;
	public int business_circles_id;
}
