package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import com.google.gson.Gson;

public class CityBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The JSON form, which the city history is saved in and read back from. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
