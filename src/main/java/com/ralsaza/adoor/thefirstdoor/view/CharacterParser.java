package com.ralsaza.adoor.thefirstdoor.view;

import com.ralsaza.adoor.thefirstdoor.utils.PinyinUtils;

/**
 * Turns Chinese text into its pinyin spelling (other characters are kept), for sorting by letter.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        return chs == null ? "" : PinyinUtils.getPingYin(chs);
    }
}
