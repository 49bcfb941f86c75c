/*
 * Wraps the SharedPreferences that PreferencesUtils.get returns for the application context behind
 * one shared instance, with typed getters and setters keyed by string. Objects are turned into
 * bytes with Java serialization, Base64-encoded and stored as strings through setStringValue.
 * getObjectFromString reverses those steps, so an object must be written with setObjectToString to
 * be readable there.
 */
package com.ralsaza.adoor.thefirstdoor.live.utils;

import android.content.SharedPreferences;
import android.util.Base64;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Live-room settings, kept in the app's settings file (see PreferencesUtils). Objects are stored
 * Java-serialized, as Base64 text.
 */
public class PreferenceUtil {

    private static final PreferenceUtil INSTANCE = new PreferenceUtil();

    public static PreferenceUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call rather than cached, so each read and write goes through
     * PreferencesUtils.get.
     */
    private SharedPreferences sp() {
        return PreferencesUtils.get(MyApplication.mContext);
    }

    public void setStringValue(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public String getStringValue(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public void setBooleanValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void setIntValue(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getIntValue(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    /** Stores a Serializable object; null removes the key. */
    public void setObjectToString(String key, Object object) {
        if (object == null) {
            sp().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            setStringValue(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            // If the object, or anything it references, cannot be serialized, the key is removed
            // so an older value is not left behind.
            sp().edit().remove(key).apply();
        }
    }

    /** The object stored under key, or null when there is none or it cannot be read back. */
    public Object getObjectFromString(String key) {
        String text = getStringValue(key, null);
        if (text == null) {
            return null;
        }
        // Base64.DEFAULT is used on both sides, so the line breaks that encodeToString inserts
        // decode back. A bad Base64 string, a class that no longer matches, or any other failure
        // lands in the catch and yields null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
