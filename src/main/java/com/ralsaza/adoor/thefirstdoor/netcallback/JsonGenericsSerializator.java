package com.ralsaza.adoor.thefirstdoor.netcallback;

import com.google.gson.Gson;

/**
 * Gson serializator for GenericsCallback. Malformed JSON throws JsonSyntaxException.
 */
public class JsonGenericsSerializator implements IGenericsSerializator {

    private final Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
