/*
 * Public-field filter holder; every numeric field defaults to 0 and every string to null.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class FilterLiveParam extends BaseHttpParam {
	public int city_id;

	public int invite_type;
	public String invite_way;
	public double lat;
	public double lng;
	/**
	 * An int, so a fractional range cannot be stored here; a price or area pair left unset reads
	 * 0.0 for both bounds.
	 */
	public int max_range;

	public double price_max;
	public double price_min;
	public double build_area_max;
	public double build_area_min;
	public String rent_type;
	public int pro_id;
	public int house_type;
	public String note;
	public String property;
	public int area_id;
}
