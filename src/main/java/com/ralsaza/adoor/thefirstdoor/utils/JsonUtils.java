package com.ralsaza.adoor.thefirstdoor.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /** Parses a JSON array into a list of clazz; an empty list when json is not an array. */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, clazz));
            }
        } catch (RuntimeException e) {
            L.e("JsonUtils", "toList: " + e);
        }
        return list;
    }
}
