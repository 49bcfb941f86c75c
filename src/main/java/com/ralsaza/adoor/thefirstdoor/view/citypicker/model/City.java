package com.ralsaza.adoor.thefirstdoor.view.citypicker.model;

/**
 * A city in the picker: its name, the pinyin it is sorted and indexed by, and its id.
 */
public class City {
    private String name;
    private String pinyin;
    private String id;

    public City(String name, String pinyin, String id) {
        this.name = name;
        this.pinyin = pinyin;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
