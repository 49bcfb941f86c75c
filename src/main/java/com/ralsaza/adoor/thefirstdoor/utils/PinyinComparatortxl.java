/*
 * Sorts contact entries by their first-pinyin string. Entries that are exactly "#" go after all
 * others and tie among themselves. The rest use case-sensitive String.compareTo, so "A" sorts
 * before "B", and "B" before "#".
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import com.ralsaza.adoor.thefirstdoor.entity.TongXunLvEntity;

import java.util.Comparator;

public class PinyinComparatortxl implements Comparator<TongXunLvEntity.DataBean> {
    private int sort(TongXunLvEntity.DataBean o1, TongXunLvEntity.DataBean o2){
        char c1 = o1.getFirstPinYin().toUpperCase().charAt(0);
        char c2 = o2.getFirstPinYin().toUpperCase().charAt(0);
        // "#" 排在最后
        if(o2.getFirstPinYin().equals("#"))
            return o1.getFirstPinYin().equals("#") ? 0 : -1;
        else if(o1.getFirstPinYin().equals("#"))
            return 1;
        else
            return o1.getFirstPinYin().compareTo(o2.getFirstPinYin());
    }

    @Override
    public int compare(TongXunLvEntity.DataBean o1, TongXunLvEntity.DataBean o2) {
        return sort(o1,o2);
    }
}
