/*
 * Holds paging and filter values: a page number, a live type such as the sample new_house, a
 * search name, an area id and an ids string, all private behind plain getters and setters.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class HotListParam extends BaseHttpParam {

	/**
	 * page : 1
	 * live_type : new_house
	 * search_name :
	 * area_id : 1
	 * ids :
	 */

	private int page;
	private String live_type;
	private String search_name;
	private int area_id;
	/**
	 * ids is one String; how several ids are joined is left to whoever fills it.
	 */
	private String ids;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getLive_type() {
		return live_type;
	}

	public void setLive_type(String live_type) {
		this.live_type = live_type;
	}

	public String getSearch_name() {
		return search_name;
	}

	public void setSearch_name(String search_name) {
		this.search_name = search_name;
	}

	public int getArea_id() {
		return area_id;
	}

	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}
}
