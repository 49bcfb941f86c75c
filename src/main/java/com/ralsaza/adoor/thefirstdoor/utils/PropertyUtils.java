/*
 * Builds the option lists for the property-type and price filters as new ArrayLists of label and
 * code pairs, with the Chinese label shown to the user and the code sent on. Each call creates
 * fresh objects, so a caller may change its list without affecting other callers. Every list
 * starts with "不限" paired with an empty code, which stands for no filter. Price codes take the
 * form "min-max", with 0 at either end marking an open range.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import com.ralsaza.adoor.thefirstdoor.entity.PropertyEntity;

import java.util.ArrayList;

public class PropertyUtils {
    /**
     * Ten entries in display order: the no-filter entry first, then one code per property kind,
     * such as "villa" or "house".
     */
    public static ArrayList<PropertyEntity> getProperties() {
        ArrayList<PropertyEntity> mPropertyEntities = new ArrayList<>();
        PropertyEntity mPropertyEntity1 = new PropertyEntity("不限", "");
        PropertyEntity mPropertyEntity2 = new PropertyEntity("商业", "business");
        PropertyEntity mPropertyEntity3 = new PropertyEntity("别墅", "villa");
        PropertyEntity mPropertyEntity4 = new PropertyEntity("写字楼", "offices");
        PropertyEntity mPropertyEntity5 = new PropertyEntity("商铺", "shop");
        PropertyEntity mPropertyEntity6 = new PropertyEntity("公寓", "apartment");
        PropertyEntity mPropertyEntity7 = new PropertyEntity("综合楼", "synthesize");
        PropertyEntity mPropertyEntity8 = new PropertyEntity("企业独栋", "enterprise");
        PropertyEntity mPropertyEntity9 = new PropertyEntity("经济适用房", "affordable");
        PropertyEntity mPropertyEntity10 = new PropertyEntity("住宅", "house");
        mPropertyEntities.add(mPropertyEntity1);
        mPropertyEntities.add(mPropertyEntity2);
        mPropertyEntities.add(mPropertyEntity3);
        mPropertyEntities.add(mPropertyEntity4);
        mPropertyEntities.add(mPropertyEntity5);
        mPropertyEntities.add(mPropertyEntity6);
        mPropertyEntities.add(mPropertyEntity7);
        mPropertyEntities.add(mPropertyEntity8);
        mPropertyEntities.add(mPropertyEntity9);
        mPropertyEntities.add(mPropertyEntity10);

        return mPropertyEntities;
    }


    /**
     * Monthly rent ranges in yuan; the "以上" entry uses "5500-0", so an upper bound of 0 goes with
     * an open-ended label, and "0-1500" with the "以下" label.
     */
    public static ArrayList<PropertyEntity> getPrice() {
        ArrayList<PropertyEntity> mPropertyEntities = new ArrayList<>();
        PropertyEntity mPropertyEntity1 = new PropertyEntity("不限", "");
        PropertyEntity mPropertyEntity2 = new PropertyEntity("1500元以下", "0-1500");
        PropertyEntity mPropertyEntity3 = new PropertyEntity("1500-2000元", "1500-2000");
        PropertyEntity mPropertyEntity4 = new PropertyEntity("2500-3500元", "2500-3500");
        PropertyEntity mPropertyEntity5 = new PropertyEntity("3500-4500元", "3500-4500");
        PropertyEntity mPropertyEntity6 = new PropertyEntity("4500-5500元", "4500-5500");
        PropertyEntity mPropertyEntity7 = new PropertyEntity("5500元以上", "5500-0");
        PropertyEntity mPropertyEntity8 = new PropertyEntity("2000-2500元", "2000-2500");
        mPropertyEntities.add(mPropertyEntity1);
        mPropertyEntities.add(mPropertyEntity2);
        mPropertyEntities.add(mPropertyEntity3);
        // Entry 8 ("2000-2500") is added between entries 3 and 4, so the list reads in ascending
        // order: 1500-2000, 2000-2500, 2500-3500.
        mPropertyEntities.add(mPropertyEntity8);
        mPropertyEntities.add(mPropertyEntity4);
        mPropertyEntities.add(mPropertyEntity5);
        mPropertyEntities.add(mPropertyEntity6);
        mPropertyEntities.add(mPropertyEntity7);

        return mPropertyEntities;
    }

    /**
     * Sale price ranges in units of 万, the label's unit, such as "150-200"; the first and last
     * codes, "0-150" and "1000-0", use 0 for the open end the same way getPrice does.
     */
    public static ArrayList<PropertyEntity> getPrice2() {
        ArrayList<PropertyEntity> mPropertyEntities = new ArrayList<>();
        PropertyEntity mPropertyEntity1 = new PropertyEntity("不限", "");
        PropertyEntity mPropertyEntity2 = new PropertyEntity("150万以下", "0-150");
        PropertyEntity mPropertyEntity3 = new PropertyEntity("150-200万", "150-200");
        PropertyEntity mPropertyEntity4 = new PropertyEntity("200-300万", "200-300");
        PropertyEntity mPropertyEntity5 = new PropertyEntity("300-400万", "300-400");
        PropertyEntity mPropertyEntity6 = new PropertyEntity("400-500万", "400-500");
        PropertyEntity mPropertyEntity7 = new PropertyEntity("500-1000万", "500-1000");
        PropertyEntity mPropertyEntity8 = new PropertyEntity("1000万以上", "1000-0");
        mPropertyEntities.add(mPropertyEntity1);
        mPropertyEntities.add(mPropertyEntity2);
        mPropertyEntities.add(mPropertyEntity3);
        mPropertyEntities.add(mPropertyEntity4);
        mPropertyEntities.add(mPropertyEntity5);
        mPropertyEntities.add(mPropertyEntity6);
        mPropertyEntities.add(mPropertyEntity7);
        mPropertyEntities.add(mPropertyEntity8);

        return mPropertyEntities;
    }
}
