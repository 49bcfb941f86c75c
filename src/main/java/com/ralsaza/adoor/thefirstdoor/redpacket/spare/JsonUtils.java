package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralsaza.adoor.thefirstdoor.utils.L;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /** The bean in json, or null when json is empty or not a clazz object. */
    public static <T> T toBean(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (RuntimeException e) {
            L.e("JsonUtils", "toBean: " + e);
            return null;
        }
    }

    /** The beans in a JSON array; an empty list when json is not an array. */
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
