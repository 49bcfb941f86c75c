package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 * house_label is a String even though the sample shows a JSON array. layout_img and project_img
 * each keep their comma-separated names in one String. business_circles_id reads 0 when unset.
 */
public class EditNewHouseParam extends BaseHttpParam {

	/**
	 * city_id : 1
	 * area_id : 17
	 * pro_id : 1
	 * house_id : 1
	 * address : 中央花园
	 * layout : 2室2厅1卫
	 * property : 住宅
	 * renovation : 精装修
	 * orient : 南
	 * house_label : ["地铁口"]
	 * developer :  开发商信息
	 * layout_img :  户型图，七牛返回的图片名称， 用逗号分隔
	 * project_img :  楼盘图，七牛返回的图片名称， 用逗号分隔
	 * remark :  备注信息
	 */

	public String city_id;
	public String area_id;
	public String pro_id;
	public String house_id;
	public String address;
	public String layout;
	public String property;
	public String renovation;
	public String orient;
	public String developer;
	public String layout_img;
	public String project_img;
	public String remark;
	public int business_circles_id;
	public String project_name;
	public String build_area;   //面积
	public String rent_type;
	public String price;
	public String house_label;
}
