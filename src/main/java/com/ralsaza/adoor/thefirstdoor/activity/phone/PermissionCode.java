/*
 * Fixed integer codes, one per kind of permission named in the trailing comments, numbered 1 to 8
 * with no value repeated, so a code received back can be matched to exactly one kind of permission
 * request.
 */
package com.ralsaza.adoor.thefirstdoor.activity.phone;

public class PermissionCode {

    public static final int    RECORD_CODE              = 1;              //录音权限
    public static final int    CONTACT_CODE             = 2;              //通讯录权限

    public static final int    SDCARD_READ_AND_WRITE_CODE             = 3;              //读取sd卡和写入sd卡权限

    public static final int    CAMERA_CODE  = 4;              //相机权限

    public static final int    PHONE_STATE_CODE  = 5;              //电话状态权限

    public static final int    CALL_PHONE_CODE = 6;              //直接拨打电话权限

    public static final int    LOCATION_CODE = 7;              //定位权限

    public static final int    AUDIO_CODE = 8;              //音频




}
