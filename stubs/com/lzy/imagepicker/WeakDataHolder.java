// Replacement for the unserved ImagePicker library: hands image lists between the app and the picker screens without parceling them.
package com.lzy.imagepicker;

import java.util.HashMap;
import java.util.Map;

public class WeakDataHolder {
    private static final WeakDataHolder sInstance = new WeakDataHolder();
    // Keeps the last object saved under each key until it is replaced, so a list handed to a screen
    // that is still starting cannot be collected before it is read.
    private final Map<String, Object> map = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return sInstance;
    }

    public synchronized void saveData(String id, Object object) {
        map.put(id, object);
    }

    public synchronized Object getData(String id) {
        return map.get(id);
    }
}
