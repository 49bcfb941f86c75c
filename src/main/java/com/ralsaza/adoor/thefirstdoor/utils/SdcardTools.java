/*
 * Reports whether external storage is currently mounted for reading and writing.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.os.Environment;

public class SdcardTools {
   //判断SDCARD状态的方法
    public static boolean sdcard(){
        return Environment.getExternalStorageState().equals(Environment
                .MEDIA_MOUNTED);
    }
}
