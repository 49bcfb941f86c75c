/*
 * Builds three fixed catalogues of search filter options, each as an ordered map from a Chinese
 * group heading to the list of Filter entries shown under it. Each Filter carries three strings: a
 * request key shared by its whole group, a display label set through setFilter, and the value set
 * through setValue. getNewData, getOldData and getRentData share no state and take no input. Each
 * call allocates fresh maps, lists and Filter objects, so a caller may change what it gets without
 * affecting later calls. Groups that look alike across the methods are separate copies, so an edit
 * to one list does not reach the others.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FilterData {
	/**
	 * Returns four groups in this order: 9 property types, 7 entries under the key "landbrind", 7
	 * per-area price bands and 8 floor-area bands, 31 Filter objects in all.
	 */
	public static Map<String, List<Filter>> getNewData(){
		// A LinkedHashMap keeps groups in the order they are put, so the heading order below is
		// the order callers iterate. A plain HashMap would shuffle them.
		Map<String, List<Filter>> data = new LinkedHashMap<String, List<Filter>>();
		List<Filter> options = new ArrayList<Filter>();
		// Every entry starts with a new Filter assigned to the reused variable. If that
		// reassignment were dropped, the same object would be added twice and the later setters
		// would overwrite the earlier entry in both places.
		Filter filter = new Filter();
		filter.setKey("property");
        filter.setFilter("商铺");
        filter.setValue("shop");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("商业");
        filter.setValue("business");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("别墅");
        filter.setValue("villa");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("住宅");
        filter.setValue("house");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("公寓");
        filter.setValue("apartment");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("综合楼");
        filter.setValue("synthesize");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("企业独栋");
        filter.setValue("enterprise");
        options.add(filter);
        
        filter = new Filter();
	    filter.setKey("property");
        filter.setFilter("经济适用房");
        filter.setValue("affordable");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("写字楼");
        filter.setValue("offices");
        options.add(filter);
        // The map key is the group heading, while each Filter's own key ("property") is what ties
        // an entry to a request field; the two are set independently and must be kept consistent
        // by hand.
        data.put("物业类型", options);
        
        // A fresh list is required for each group; reusing the previous list would append these
        // entries to the property group already stored in the map.
        options = new ArrayList<Filter>();
		filter = new Filter();
		// The key is spelled "landbrind" here, and any code matching on it must use that exact
		// string.
		filter.setKey("landbrind");
        filter.setFilter("万科");
        filter.setValue("wanke");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("landbrind");
        filter.setFilter("万达");
        filter.setValue("wanda");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("landbrind");
        filter.setFilter("金地");
        filter.setValue("jindi");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("landbrind");
        filter.setFilter("碧桂园");
        filter.setValue("biguiyuan");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("landbrind");
        filter.setFilter("首开");
        filter.setValue("shoukai");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("landbrind");
        filter.setFilter("金隅");
        filter.setValue("jinyu");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("landbrind");
        filter.setFilter("龙湖");
        filter.setValue("longhu");
        options.add(filter);
        
        data.put("地产品牌", options);
        
        options = new ArrayList<Filter>();
		filter = new Filter();
		// Price values carry no unit; the unit appears only in the label (per square metre here),
		// so "2-3" reads as 2 to 3 in the unit the label names.
		filter.setKey("price");
        filter.setFilter("2-3万/㎡");
        filter.setValue("2-3");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("3-4万/㎡");
        filter.setValue("3-4");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("4-5万/㎡");
        filter.setValue("4-5");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("5-6万/㎡");
        filter.setValue("5-6");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("6-7万/㎡");
        filter.setValue("6-7");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("7-8万/㎡");
        filter.setValue("7-8");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("10万以上/㎡");
        // This last band's value puts 0 in the upper slot, matching its "or more" label. Splitting
        // "10-0" on the hyphen gives 10 and 0, so a plain lower <= x <= upper check would match
        // nothing.
        filter.setValue("10-0");
        options.add(filter);
        
        data.put("价格", options);
        
        options = new ArrayList<Filter>();
		filter = new Filter();
		// Floor-area values are lower-upper pairs in square metres, such as "50-70". The first
		// band uses 0 as its lower bound: "0-50".
		filter.setKey("build_area");
        filter.setFilter("50㎡以下");
        filter.setValue("0-50");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("50-70㎡");
        filter.setValue("50-70");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("70-90㎡");
        filter.setValue("70-90");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("90-110㎡");
        filter.setValue("90-110");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("110-130㎡");
        filter.setValue("110-130");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("130-150㎡");
        filter.setValue("130-150");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("150-200㎡");
        filter.setValue("150-200");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("200㎡以上");
        // As with the top price band, "200-0" marks the open-ended largest band, with 0 in the
        // upper slot.
        filter.setValue("200-0");
        options.add(filter);
        
        data.put("建筑面积", options);
		return data;
	}
	
	/**
	 * Returns five groups: the same 9 property types as getNewData, 6 total-price bands, 8
	 * floor-area bands, 5 orientations and 3 renovation levels. There is no "landbrind" group in
	 * this catalogue.
	 */
	public static Map<String, List<Filter>> getOldData(){
		Map<String, List<Filter>> data = new LinkedHashMap<String, List<Filter>>();
		List<Filter> options = new ArrayList<Filter>();
		Filter filter = new Filter();
		filter.setKey("property");
        filter.setFilter("商铺");
        filter.setValue("shop");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("商业");
        filter.setValue("business");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("别墅");
        filter.setValue("villa");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("住宅");
        filter.setValue("house");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("公寓");
        filter.setValue("apartment");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("综合楼");
        filter.setValue("synthesize");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("企业独栋");
        filter.setValue("enterprise");
        options.add(filter);
        
        filter = new Filter();
	    filter.setKey("property");
        filter.setFilter("经济适用房");
        filter.setValue("affordable");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("写字楼");
        filter.setValue("offices");
        options.add(filter);
        
        data.put("物业类型", options);
        
        // These price values share the "price" key with getNewData, but the labels show a total
        // price rather than a per-area one. The same value shape, such as "200-300", therefore
        // means a different unit depending on which catalogue produced it.
        options = new ArrayList<Filter>();
		filter = new Filter();
		filter.setKey("price");
        filter.setFilter("200万以下");
        filter.setValue("0-200");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("200-300万");
        filter.setValue("200-300");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("300-400万");
        filter.setValue("300-400");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("400-500万");
        filter.setValue("400-500");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("500-800万");
        filter.setValue("500-800");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("800万以上");
        // The open top band again uses 0 as its upper number: "800-0".
        filter.setValue("800-0");
        options.add(filter);
        data.put("价格", options);
        
        // The floor-area list is rebuilt here instead of being shared with getNewData. Changing a
        // band in one method leaves the other method's list as it was.
        options = new ArrayList<Filter>();
		filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("50㎡以下");
        filter.setValue("0-50");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("50-70㎡");
        filter.setValue("50-70");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("70-90㎡");
        filter.setValue("70-90");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("90-110㎡");
        filter.setValue("90-110");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("110-130㎡");
        filter.setValue("110-130");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("130-150");
        filter.setValue("130-150");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("150-200㎡");
        filter.setValue("150-200");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("200㎡以上");
        filter.setValue("200-0");
        options.add(filter);
        
        data.put("建筑面积", options);
        
        options = new ArrayList<Filter>();
		filter = new Filter();
		// Unlike most groups, orientation entries use the Chinese label itself as the value, so
		// the value sent for these is non-ASCII text identical to what is displayed.
		filter.setKey("orient");
        filter.setFilter("朝南");
        filter.setValue("朝南");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("orient");
        filter.setFilter("朝北");
        filter.setValue("朝北");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("orient");
        filter.setFilter("朝西");
        filter.setValue("朝西");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("orient");
        filter.setFilter("朝东");
        filter.setValue("朝东");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("orient");
        filter.setFilter("南北");
        filter.setValue("南北");
        options.add(filter);
        
        data.put("朝向", options);
        
        options = new ArrayList<Filter>();
		filter = new Filter();
		// Renovation entries map each Chinese label to an English code value, "hardcover",
		// "paperback" or "rough".
		filter.setKey("renovation");
        filter.setFilter("精装");
        filter.setValue("hardcover");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("renovation");
        filter.setFilter("简装");
        filter.setValue("paperback");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("renovation");
        filter.setFilter("毛坯");
        filter.setValue("rough");
        options.add(filter);
        
        // Putting a heading that was already present would replace that group's list instead of
        // adding a second one; every heading in this method is distinct, so five groups are
        // returned.
        data.put("装饰", options);
		return data;
	}
	
	/**
	 * Returns eight groups in insertion order: property type, layout, payment, monthly price,
	 * floor area, orientation, renovation and rent type. The property, floor-area, orientation and
	 * renovation lists repeat those of getOldData as separate objects.
	 */
	public static Map<String, List<Filter>> getRentData(){
		Map<String, List<Filter>> data = new LinkedHashMap<String, List<Filter>>();
		List<Filter> options = new ArrayList<Filter>();
		Filter filter = new Filter();
		filter.setKey("property");
        filter.setFilter("商铺");
        filter.setValue("shop");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("商业");
        filter.setValue("business");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("别墅");
        filter.setValue("villa");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("住宅");
        filter.setValue("house");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("公寓");
        filter.setValue("apartment");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("综合楼");
        filter.setValue("synthesize");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("企业独栋");
        filter.setValue("enterprise");
        options.add(filter);
        
        filter = new Filter();
	    filter.setKey("property");
        filter.setFilter("经济适用房");
        filter.setValue("affordable");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("property");
        filter.setFilter("写字楼");
        filter.setValue("offices");
        options.add(filter);
        data.put("物业类型", options);
        
        //户型
        options = new ArrayList<Filter>();
		filter = new Filter();
		// Layout entries, like orientation entries, reuse the Chinese label as the value, so
		// values such as "一室" go out unchanged.
		filter.setKey("layout");
        filter.setFilter("一室");
        filter.setValue("一室");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("layout");
        filter.setFilter("二室");
        filter.setValue("二室");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("layout");
        filter.setFilter("三室");
        filter.setValue("三室");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("layout");
        filter.setFilter("四室");
        filter.setValue("四室");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("layout");
        filter.setFilter("五室以上");
        filter.setValue("五室以上");
        options.add(filter);
        data.put("户型", options);
        
        //付款方式
        options = new ArrayList<Filter>();
		filter = new Filter();
		// Payment entries map each label to a code: "month", "season", "half" and "year", in that
		// order.
		filter.setKey("payment");
        filter.setFilter("月付");
        filter.setValue("month");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("payment");
        filter.setFilter("季付");
        filter.setValue("season");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("payment");
        filter.setFilter("半年付");
        filter.setValue("half");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("payment");
        filter.setFilter("年付");
        filter.setValue("year");
        options.add(filter);
        data.put("付款方式", options);
        
        //价格
        options = new ArrayList<Filter>();
		filter = new Filter();
		filter.setKey("price");
        filter.setFilter("2000元/月");
        // Monthly rent values follow the same lower-upper form. The first band starts at 0, giving
        // "0-2000". There is no open-ended top band here: the last value is "7000-8000".
        filter.setValue("0-2000");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("3000-4000元/月");
        filter.setValue("3000-4000");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("4000-5000元/月");
        filter.setValue("4000-5000");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("5000-6000元/月");
        filter.setValue("5000-6000");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("6000-7000元/月");
        filter.setValue("6000-7000");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("price");
        filter.setFilter("7000-8000元/月");
        filter.setValue("7000-8000");
        options.add(filter);
        
        data.put("价格", options);
        
        
        //建筑面积
        options = new ArrayList<Filter>();
		filter = new Filter();
		// The floor-area bands here are a copy of those in getOldData, with the same values and
		// labels. Editing one copy does not change the other.
		filter.setKey("build_area");
        filter.setFilter("50㎡以下");
        filter.setValue("0-50");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("50-70㎡");
        filter.setValue("50-70");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("70-90㎡");
        filter.setValue("70-90");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("90-110㎡");
        filter.setValue("90-110");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("110-130㎡");
        filter.setValue("110-130");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("130-150");
        filter.setValue("130-150");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("150-200㎡");
        filter.setValue("150-200");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("build_area");
        filter.setFilter("200㎡以上");
        filter.setValue("200-0");
        options.add(filter);
        
        data.put("建筑面积", options);
        
        options = new ArrayList<Filter>();
		filter = new Filter();
		// The orientation group repeats getOldData's five entries, and again each value equals its
		// label.
		filter.setKey("orient");
        filter.setFilter("朝南");
        filter.setValue("朝南");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("orient");
        filter.setFilter("朝北");
        filter.setValue("朝北");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("orient");
        filter.setFilter("朝西");
        filter.setValue("朝西");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("orient");
        filter.setFilter("朝东");
        filter.setValue("朝东");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("orient");
        filter.setFilter("南北");
        filter.setValue("南北");
        options.add(filter);
        
        data.put("朝向", options);
        
        options = new ArrayList<Filter>();
		filter = new Filter();
		filter.setKey("renovation");
        filter.setFilter("精装");
        filter.setValue("hardcover");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("renovation");
        filter.setFilter("简装");
        filter.setValue("paperback");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("renovation");
        filter.setFilter("毛坯");
        filter.setValue("rough");
        options.add(filter);
        
        data.put("装饰", options);
        
        //出租方式
        options = new ArrayList<Filter>();
		filter = new Filter();
		// Rent type has three options. The last one, labelled 不限 ("no limit") with value "all", is
		// a selectable entry in its own right rather than an absent filter.
		filter.setKey("rent_type");
        filter.setFilter("整租");
        filter.setValue("entire");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("rent_type");
        filter.setFilter("合租");
        filter.setValue("joint");
        options.add(filter);
        
        filter = new Filter();
		filter.setKey("rent_type");
        filter.setFilter("不限");
        filter.setValue("all");
        options.add(filter);
        
        data.put("出租方式", options);
        
		// The caller receives the map itself, with its lists and Filter objects. Nothing here
		// wraps it as unmodifiable, but each call builds a new one, so any changes stay with that
		// caller.
		return data;
	}
}
