package com.ralsaza.adoor.thefirstdoor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

/**
 * 动态获取权限
 */

public class PermissionUtil {


    /**
     * Request codes identify results in onRequestPermissionsResult.
     */
    public static final int REQUEST_CAMERA = 0x0001;

    /**
     * 应用通讯录授权请求码
     */
    public static final int REQUEST_READ_CONTACTS = 0x0002;
    private static final int CONTACTS = 110;
    public static final int REQUEST_READ_PHONE_STATE = 0x0003;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 0x0004;
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 0x0005;
    public static final int REQUEST_RECORD_AUDIO = 0x0006;
    public static final int REQUEST_ACCESS_FINE_LOCATION = 0x0007;
    public static final int REQUEST_GET_ACCOUNTS = 0x0008;
    public static final int REQUEST_CALL_PHONE = 0x0009;
    public static final int REQUEST_WIFI = 0x000a;
    /**
     * When false, requestOnePermission, requestTwoPermissions and requestLocationPermission return
     * true without checking. rquestContactsPermission and hasPermissions ignore this flag.
     */
    public static boolean isNeedCheckPermission = true;     //默认需要动态权限
    public static Activity activity = null;
    public static final String TAG = "MainActivity";
    //用途说明
    public static final String PURPOSE_LOCATION = "用于地图找房、周边房源、发送位置等功能的定位";


    /**
     * 用于强制性使之不需要动态权限
     *
     * @param needCheck
     */
    public static void setIsNeedCheckPermission(boolean needCheck) {
        // Runtime permissions start at API 23. Below that the flag is forced off whatever is
        // passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {   //小于Android6.0SDK 时不需要动态权限
            isNeedCheckPermission = false;
        } else {
            isNeedCheckPermission = needCheck;
        }
        Log.i(TAG, "同意 isNeedCheckPermission" + isNeedCheckPermission);
    }

    /**
     * 判断用户同意后的权限
     *
     * @param grantResults
     * @return
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // Empty results, as delivered when the request is interrupted, count as denied.
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断当前应用是否已经获得访问指定权限组的权限
     * 当前应用，未获取权限，权限组
     *
     * @param context
     * @param permissions
     * @return
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // 传参效验
        if (context == null || permissions == null || permissions.length == 0) return false;
        // Every entry must be granted, and a null entry counts as not granted. A null or empty
        // list gives false.
        for (String permission : permissions) {
            // 检测当前权限是否已经授权
            if (permission == null || ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限               通讯录
     *
     * @param activity
     * @return true 需要申请权限 false 当前已有权限
     */
    public static boolean requestReadContactsPermission(Activity activity) {

        // Opposite contract to requestOnePermission: true means the permission is still missing.
        return rquestContactsPermission(activity, Manifest.permission.READ_CONTACTS, REQUEST_READ_CONTACTS);

    }

    /**
     * Wifi
     * @param activity
     * @return
     */
    public static boolean requestWifiPermission(Activity activity) {
        return requestOnePermission(activity, Manifest.permission.CHANGE_WIFI_STATE, REQUEST_WIFI);
    }

    /**
     * 请求权限                             电话
     *
     * @param activity
     * @return true 当前已有权限 false 需要申请权限
     */
    public static boolean requestReadPhoneStatePermission(Activity activity) {
        return requestOnePermission(activity, Manifest.permission.READ_PHONE_STATE, REQUEST_READ_PHONE_STATE);
    }

    /**
     * 请求          存储卡权限
     *
     * @param activity
     * @return
     */
    public static boolean requestWriteExtStoragePermission(Activity activity) {
        return requestOnePermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    public static boolean requestReadExtStoragePermission(Activity activity) {
        return requestOnePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ_EXTERNAL_STORAGE);
    }

    public static boolean requestRecordAudioPermission(Activity activity) {
        return requestOnePermission(activity, Manifest.permission.RECORD_AUDIO, REQUEST_RECORD_AUDIO);
    }

    /**
     * Returns true if checks are off or either fine or coarse location is granted. Otherwise it
     * shows the purpose tip, requests both, and returns false. The result arrives under
     * REQUEST_ACCESS_FINE_LOCATION.
     */
    public static boolean requestLocationPermission(final Activity activity) {
        if (activity == null) {
            return false;
        }
        if (!isNeedCheckPermission) {
            return true;
        }

        // 精确或粗略定位任一已授权即可
        boolean isRefuse = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        if (!isRefuse) {
            return true;
        }

        // This class never dismisses the tip shown here.
        showLocationRationale(activity, new Runnable() {
            @Override
            public void run() {
                requestTwoPermissions(
                        activity,
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        },
                        REQUEST_ACCESS_FINE_LOCATION
                );
            }
        });
        return false;
    }

    /**
     * onConfirm runs immediately after the tip appears, without waiting for the user. A finishing
     * activity skips both.
     */
    public static void showLocationRationale(Activity activity, Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PermissionPurpose.show(activity, PURPOSE_LOCATION);
        // 直接请求权限
        if (onConfirm != null) {
            onConfirm.run();
        }
    }

    public static boolean requestGetAccountsPermission(Activity activity) {
        return requestOnePermission(activity, Manifest.permission.GET_ACCOUNTS, REQUEST_GET_ACCOUNTS);

    }

    public static boolean requestCallPhonePermission(Activity activity) {
        return requestOnePermission(activity, Manifest.permission.CALL_PHONE, REQUEST_CALL_PHONE);
    }

    /**
     * 请求相机权限
     *
     * @param activity
     * @return
     */
    public static boolean requestCameraPermission(Activity activity) {
        return requestOnePermission(activity, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    /**
     * 请求权限
     * WRITE_SETTINGS is granted on the system's settings screen, not through the runtime dialog:
     * when it is missing, that screen opens for this app and false is returned, so the caller
     * checks again when the user comes back.
     * @param activity
     * @return true 当前已有权限 false 需要申请权限
     */
    public static boolean requestWriteSettingPermission(Activity activity) {
        if (isNeedCheckPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
            return false;
        }
        return true;
    }

    /**
     * 请求权限
     *
     * @param activity
     * @param permission
     * @param requestCode
     * @return true 当前已有权限 false 需要申请权限
     */
    public static boolean requestOnePermission(Activity activity, String permission, int requestCode) {
        // Returns true only when the permission is already held or checks are off. Otherwise a
        // request is sent and false is returned.
        if (isNeedCheckPermission) {
            boolean isRefuse = ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
            if (isRefuse) {
                // 动态申请权限
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }
            return !isRefuse;
        }
        return true;
    }

    /**
     * 请求权限            通讯录
     *
     * @param activity
     * @param permission
     * @param requestCode
     */
    public static boolean rquestContactsPermission(final Activity activity,
                                                   final String permission, int requestCode) {
        // Does not consult isNeedCheckPermission. Returns true whenever the permission is missing,
        // after sending a request.
        final boolean isRefuse = ActivityCompat.checkSelfPermission(activity,
                permission) != PackageManager.PERMISSION_GRANTED;
        if (isRefuse) {
            // 动态申请权限
            ActivityCompat.requestPermissions(activity, new String[]{permission},
                    requestCode);
            return true;
        }
        return false;
    }


    /**
     * 请求两个相关权限，以第一个权限判断是否已授权
     * @param activity
     * @param permissions
     * @param requestCode
     * @return
     */
    private static boolean requestTwoPermissions(
            final Activity activity,
            final String[] permissions,
            int requestCode) {
        // Authorization is judged by permissions[0] alone.
        if (isNeedCheckPermission) {
            boolean authorized = ActivityCompat.checkSelfPermission(activity,
                    permissions[0]) == PackageManager.PERMISSION_GRANTED;

            if (!authorized) {
                // 动态申请权限
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            return authorized;
        }
        return true;
    }

    /**
     * 请求多个动态权限
     *
     * @param activity
     * @param permissions
     * @param requestCode
     */
    public static void requestPermissions(final Activity activity, String[] permissions, int requestCode) {
        // The given permissions are requested together under requestCode, and grantResults come
        // back in their order.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

}
