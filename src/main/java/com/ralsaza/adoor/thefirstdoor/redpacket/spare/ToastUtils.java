/*
 * Holds one application Context and one reused Toast, both created once by init. Each showToast
 * call replaces the text of that single Toast and shows it, instead of building a new Toast.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 */

public class ToastUtils {

    protected static Context sContext;
    private static Toast sToast;

    /**
     * Only the first call takes effect, and later calls with another Context are ignored. Pass a
     * long-lived Context such as the Application.
     */
    public static void init(Context context) {
        if (sContext == null) {
            sContext = context;
            sToast = Toast.makeText(sContext, "", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 显示Toast
     *
     * @param toast 要显示的内容
     */
    public static void showToast(String toast) {
        // Calling showToast before init throws here.
        if (sToast == null) {
            throw new RuntimeException("请先在Application中初始化后使用");
        }
        sToast.setText(toast);
        sToast.show();
    }

    /**
     * 显示Toast
     *
     * @param resId String类型资源ID
     */
    public static void showToast(int resId) {
        if (sToast == null) {
            throw new RuntimeException("请先在Application中初始化后使用");
        }
        sToast.setText(resId);
        sToast.show();
    }
}
