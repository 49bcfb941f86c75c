/*
 * Maps a name to the section label for a city list, using only its first character.
 */
package com.ralsaza.adoor.thefirstdoor.view.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 输入拼音字符串， 取出首字母
     */
    public static String getFirstLetter(String cityName) {
        // Empty or null input returns this default label at once.
        String letter = "定位";
        if(TextUtils.isEmpty(cityName))
            return letter;
        String Fpinyin = cityName.substring(0, 1);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        // A first character that is an ASCII letter comes back uppercased, so "beijing" gives "B".
        // The digit "1" gives "热门", and anything else, including "0" or a Chinese character, gives
        // "定位".
        if (pattern.matcher(Fpinyin).matches()) {
            letter = Fpinyin.toUpperCase();
        } else if("0".equals(Fpinyin)) {
            letter = "定位";
        } else if("1".equals(Fpinyin)) {
            letter = "热门";
        } else {
            letter = "定位";
        }
        return letter;
    }
}
