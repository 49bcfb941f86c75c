/*
 * Downloads an update APK with the system DownloadManager and hands it to the package installer.
 * onCreate reads the stored "updateUrl", closes with a toast if it is empty, and otherwise
 * enqueues the download as update.apk in the app's external Downloads folder and registers
 * completeReceiver. The receiver reacts only to this download, opens the installer and closes the
 * screen, and onDestroy unregisters it.
 */
package com.ralsaza.adoor.thefirstdoor;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

/**
 * 下载新版本：PopVersion 的"去更新"打开。用系统下载器下载 1172 返回的 updateUrl，完成后打开安装。
 */
public class DownAppActivity extends Activity {

    private DownloadManager manager;
    /**
     * -1 means no download was enqueued. onDestroy uses it to tell whether the receiver was
     * registered.
     */
    private long downloadId = -1;

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The completion broadcast is sent for every download, so those carrying another id
            // are ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // The Uri is null when the download did not succeed, and then the screen just closes.
            Uri apk = manager.getUriForDownloadedFile(downloadId);
            if (apk != null) {
                // The read grant lets the installer open the content Uri of the downloaded file.
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        setContentView(text);
        String url = PreferencesUtils.getString(this, "updateUrl");
        if (TextUtils.isEmpty(url)) {
            ToastMessage.showToast(this, "暂无可下载的新版本");
            finish();
            return;
        }
        text.setText("正在下载新版本…");
        manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadId = manager.enqueue(request);
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        if (downloadId != -1) {
            unregisterReceiver(completeReceiver);
        }
        super.onDestroy();
    }
}
