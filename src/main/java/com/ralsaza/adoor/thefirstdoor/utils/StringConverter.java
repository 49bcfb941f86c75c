/*
 * Gson adapter that never yields a null String: on read a JSON null gives "" and a boolean gives
 * its text, and on write a null field goes out as "".
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for String fields: a JSON null becomes "", and numbers or booleans become their text.
 */
public class StringConverter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value == null ? "" : value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        if (token == JsonToken.BOOLEAN) {
            return String.valueOf(in.nextBoolean());
        }
        // Number tokens also land here, since nextString accepts a number and returns it as text;
        // an object or array token makes it throw.
        return in.nextString();
    }
}
