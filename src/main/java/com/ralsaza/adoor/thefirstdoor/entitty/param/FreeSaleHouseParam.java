package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 * Same fields as FreeRentHouseParam minus layout. Unset ids and amounts read 0.
 */
public class FreeSaleHouseParam extends BaseHttpParam {
	public int city_id;		// 城市id
	public int area_id;			// 区域id
	public int pro_id;			// 楼盘id
	public String project_name; 		// 楼盘名称
	public String contacts;				// 业主联系人
	public int commission_type; 		// 佣金类型 1：固定；2：比例
	public double commission; 			// 佣金
	public String contacts_mobile; 		// 业主电话
	public double price; 				// 金额
	public String remarks; 				// 备注
	public String address;				// 详细地址
}
