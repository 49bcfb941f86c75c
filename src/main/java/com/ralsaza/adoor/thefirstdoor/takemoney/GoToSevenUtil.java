/*
 * Sends the user either into the installed app with package com.app.broker.doooor or to its store
 * listing through a market: URI. gotoRalsaZa first asks for confirmation with one of two dialogs
 * and does the work in okViewClick, while gotoSeven takes the same branch at once. Both decide
 * with isHaveApp plus a launch-intent check. Both toast and log when no activity can handle the
 * store link.
 */
package com.ralsaza.adoor.thefirstdoor.takemoney;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ralsaza.adoor.thefirstdoor.utils.To;

public class GoToSevenUtil {
    public static void gotoRalsaZa(Activity activity) {
        // These are copied into final locals so the anonymous dialog subclasses can capture them.
        final Activity mActivity = activity;
        final PackageManager packageManager = activity.getPackageManager();
        // An installed package without a launcher entry returns a null launch intent, so it falls
        // through to the store branch instead of passing null to startActivity.
        if (isHaveApp(activity, "com.app.broker.doooor")
                && packageManager.getLaunchIntentForPackage("com.app.broker.doooor") != null) {
            GoOneDoorAppDialog goOneDoorAppDialog = new GoOneDoorAppDialog(activity) {
                @Override
                public void okViewClick() {
                    // The launch intent is looked up again at tap time rather than reusing the one
                    // checked above.
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.app.broker.doooor");
                    mActivity.startActivity(launchIntentForPackage);
                }
            };
            goOneDoorAppDialog.show();
        } else {
            NotAppDialog notAppDialog = new NotAppDialog(activity) {
                @Override
                public void okViewClick() {
                    Uri uri = Uri.parse("market://details?id=com.app.broker.doooor");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        mActivity.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        To.toast("前往失败");
                        e.printStackTrace();
                    }
                }
            };
            notAppDialog.show();
        }
    }

    public static void gotoSeven(Activity activity) {
        final Activity mActivity = activity;
        final PackageManager packageManager = activity.getPackageManager();
        if (isHaveApp(activity, "com.app.broker.doooor")
                && packageManager.getLaunchIntentForPackage("com.app.broker.doooor") != null) {
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.app.broker.doooor");
            mActivity.startActivity(launchIntentForPackage);
        } else {
            Uri uri = Uri.parse("market://details?id=com.app.broker.doooor");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mActivity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                To.toast("前往失败");
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports whether the package manager knows the package. An unknown name raises
     * NameNotFoundException, which is logged and yields false.
     */
    public static boolean isHaveApp(Context mContext, String packageName) {
        boolean hasInstalled = false;
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                hasInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hasInstalled;
    }
}
