// Replacement for the unserved ImagePicker library: storage helper.
package com.lzy.imagepicker;

import android.os.Environment;

public class Utils {
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
