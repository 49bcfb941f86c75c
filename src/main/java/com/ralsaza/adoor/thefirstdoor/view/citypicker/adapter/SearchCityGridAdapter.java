package com.ralsaza.adoor.thefirstdoor.view.citypicker.adapter;

import android.content.Context;

import java.util.List;

/**
 * Grid of recently picked city names, drawn like the hot-city grid.
 */
public class SearchCityGridAdapter extends HotCityGridAdapter {

    public SearchCityGridAdapter(Context context, List<String> cities) {
        super(context, cities);
    }
}
