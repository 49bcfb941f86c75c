/*
 * Wraps Acp for callers that only care about success. Each check method picks the permissions and
 * an optional purpose text, then goes through check, which turns the one-method listener into an
 * AcpListener. A grant calls permissionGranted, while a denial shows a toast and never calls the
 * listener. Acp denies a request made while another one is still pending, so a check started
 * during an earlier one toasts at once.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.acp;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import java.util.List;

/**
 * Asks for the permission a feature needs and runs it once granted; a refusal is toasted.
 */
public class PermisionUtils {

    public interface OnPermissionGrantedLintener {
        void permissionGranted();
    }

    /**
     * Holds no state, so every instance behaves the same.
     */
    public static PermisionUtils newInstance() {
        return new PermisionUtils();
    }

    public void checkCallPhonePermission(Context context, OnPermissionGrantedLintener listener) {
        // No purpose text is passed, unlike the location variant.
        check(context, null, listener, Manifest.permission.CALL_PHONE);
    }

    public void checkCameraPermission(Context context, OnPermissionGrantedLintener listener) {
        check(context, null, listener, Manifest.permission.CAMERA);
    }

    public void checkLocationPermission(Context context, OnPermissionGrantedLintener listener) {
        checkLocationPermission(context, PermissionUtil.PURPOSE_LOCATION, listener);
    }

    public void checkLocationPermission(Context context, String purpose, OnPermissionGrantedLintener listener) {
        // Fine and coarse location are asked for together, in one request.
        check(context, purpose, listener, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void checkWriteStoragePermission(Context context, OnPermissionGrantedLintener listener) {
        checkWriteStoragePermission(context, null, listener);
    }

    /** Storage for pictures: READ_MEDIA_IMAGES from Android 13, WRITE_EXTERNAL_STORAGE before. */
    public void checkWriteStoragePermission(Context context, String purpose, OnPermissionGrantedLintener listener) {
        check(context, purpose, listener, Build.VERSION.SDK_INT >= 33
                ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void checkPermisson(Context context, String[] permissions, String purpose, AcpListener listener) {
        // build throws IllegalArgumentException when permissions is null or empty, before Acp is
        // reached.
        Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(permissions)
                .setPurpose(purpose).build(), listener);
    }

    private void check(final Context context, String purpose, final OnPermissionGrantedLintener listener,
                       String... permissions) {
        checkPermisson(context, permissions, purpose, new AcpListener() {
            @Override
            public void onGranted() {
                // With a null listener, a grant does nothing.
                if (listener != null) {
                    listener.permissionGranted();
                }
            }

            @Override
            public void onDenied(List<String> denied) {
                // The list of denied permissions is ignored, and the same fixed message appears
                // for every refusal.
                ToastMessage.showToast(context, "权限被拒绝，请在设置中开启");
            }
        });
    }
}
