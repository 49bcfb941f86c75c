/*
 * Starts the system camera aimed at a new file in the app's pictures folder. When a non-empty
 * picture comes back, it returns the path as a one-item Media list under "select_result" with
 * result code 19901026. The target path lives in mPhotoPath and is saved in onSaveInstanceState,
 * because onActivityResult may arrive in a recreated instance. A failed or cancelled shot deletes
 * the file and leaves the default result.
 */
package com.ralsaza.adoor.thefirstdoor.activity.phone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照：打开系统相机，拍好的照片以 "select_result"（Media 列表）和结果码 19901026 返回
 */
public class TakePhotoActivity extends Activity {

    /** The result code EditSelfActivity and SettingPersonInfoAct wait for. */
    public static final int RESULT_TAKE_PHOTO = 19901026;
    private static final int REQUEST_CAMERA = 1;
    private static final String KEY_PATH = "photo_path";

    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may push this process out; the target path is kept across recreation.
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(KEY_PATH);
            // Returning here keeps a recreated instance from opening the camera a second time.
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // External storage may be unavailable, so internal files are the fallback.
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mPhotoPath = file.getAbsolutePath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "bhne.com.wlprojectapplication.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "未找到可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PATH, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        File photo = mPhotoPath == null ? null : new File(mPhotoPath);
        // A camera can report success without writing, so an empty or missing file counts as
        // failure.
        if (resultCode == RESULT_OK && photo != null && photo.length() > 0) {
            ArrayList<Media> result = new ArrayList<>();
            result.add(new Media(mPhotoPath));
            Intent back = new Intent();
            back.putParcelableArrayListExtra("select_result", result);
            setResult(RESULT_TAKE_PHOTO, back);
        } else if (photo != null) {
            // Removes the empty or unwanted file; the result stays RESULT_CANCELED.
            photo.delete();
        }
        finish();
    }
}
