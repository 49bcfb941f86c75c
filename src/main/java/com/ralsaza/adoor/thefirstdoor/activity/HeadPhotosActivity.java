/*
 * Shows a set of head-photo URLs in a swipeable pager and lets the user replace their avatar.
 * initViews reads the "imageshow" URL list from the launching Intent and gives it to a
 * ViewPagerAdapter, which builds one PictrueFragment per URL. Tapping the update text opens a
 * popup; the camera or gallery choice starts an activity whose result reaches onActivityResult,
 * which sends the image to the system crop screen. Once the crop returns, setPicToView saves and
 * uploads the image, and saveData then posts the returned image id as the new avatar. A separate
 * runnable and handler pair downloads imageurl, stores it as a JPEG and reports the outcome in a
 * toast.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.EditSelfInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetImageEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.PictrueFragment;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.pop.SelectPicPopupWindow;
import com.ralsaza.adoor.thefirstdoor.utils.FileUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.HackyViewPager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头像图片显示Activity
 */
public class HeadPhotosActivity extends BaseActivity {

    public static boolean CLICK_STATUS = true;
    private int position = 0;
    private HackyViewPager viewPager;
    String imageId;
    @Bind(R.id.updateImg)
    TextView mImage;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.main_title)
    TextView mainTitle;
    @Bind(R.id.news_info_return)
    ImageButton newsInfoReturn;
    public ArrayList<String> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers after super.onCreate, then registers the
        // activity with MyApplication.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.show_head_pictrue;
    }

    @Override
    protected void loadData() {
        // On Android 6.0 (API 23) and later, the camera permission is requested at run time with
        // request code 101 when it is not yet granted; earlier versions grant it at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 判读版本是否在6.0以上
            if (ContextCompat.checkSelfPermission(HeadPhotosActivity.this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //进行权限请求
                ActivityCompat.requestPermissions(HeadPhotosActivity.this,
                        new String[]{Manifest.permission.CAMERA,
                        },
                        101);
            }
        }
    }

    @Override
    protected void initViews() {
        imageList = getIntent().getStringArrayListExtra("imageshow");
        initViewPager();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    @OnClick(R.id.news_info_return)
    void goback() {
        finish();
    }

    @OnClick(R.id.updateImg)
    void downlong() {
        mSelectPicPopupWindow = new SelectPicPopupWindow(HeadPhotosActivity.this, itemsOnClick);
        //显示窗口
        mSelectPicPopupWindow.showAtLocation((View) findViewById(R.id.layout), //要显示的视图
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are shared with itemsOnClick and startPhotoZoom: 0 is a gallery pick, 1 is
        // a camera capture written to avatarImage.jpg, and 2 is the crop result. The gallery and
        // camera paths both end in startPhotoZoom, so a picked or captured photo goes through the
        // crop before it is uploaded.
        switch (requestCode) {
            // 如果是直接从相册获取
            case 0:
                try {
                    // The gallery result is used without checking resultCode. When the pick is
                    // cancelled, data is null, and the NullPointerException is caught and only
                    // printed, so nothing further happens.
                    if (data.getData() != null) {
                        startPhotoZoom(data.getData());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            // 如果是调用相机拍照时
            case 1:
                if (resultCode == RESULT_OK) {
                    // The camera wrote its full-size picture to this path through EXTRA_OUTPUT in
                    // itemsOnClick, so the file is read back directly instead of from data.
                    File cameraPhoto = new File(Environment.getExternalStorageDirectory() + "/avatarImage.jpg");
                    startPhotoZoom(Uri.fromFile(cameraPhoto));
                }
                break;
            // 取得裁剪后的图片
            case 2:
                if (null != data) {
                    setPicToView(data);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startPhotoZoom(Uri uri) {

        // Asks the system crop activity for a square 1:1 cut scaled to 300 by 300 pixels.
        // return-data asks it to hand the bitmap back inside the result Intent, which arrives in
        // onActivityResult as request code 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    // 将剪裁后的图片上传并保存为头像
    private void setPicToView(Intent picdata) {
        // Takes the cropped bitmap from the "data" extra, writes it to temphead.jpg through
        // FileUtil and uploads that file. A null extras bundle skips all of this without any
        // message.
        Bundle bundle = picdata.getExtras();
        if (null != bundle) {
            try {
                // 取得剪裁后的图片
                Bitmap photo = bundle.getParcelable("data");
                Drawable drawable = new BitmapDrawable(null, photo);
                // 将图片保存到本地文件
                String urlpath = FileUtil.saveFile(HeadPhotosActivity.this, "temphead.jpg", photo);
                Log.i("1003/android", "==========" + urlpath);
                // 上传到服务器
                File file = new File(urlpath);
                // The progress dialog opened here is closed by either upload callback. If saving
                // or starting the upload throws, the catch below closes it and shows the
                // upload-failed toast.
                initProgressDialog(true, "上传中...");
                getData("1003/android", "company.jpg", file, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1003/android", "==========" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // Only a status equal to the checked value goes on to saveData, using
                            // the id from the parsed GetImageEntity. Any other status, or
                            // malformed JSON, just closes the dialog and leaves the avatar as it
                            // was.
                            if (json.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                GetImageEntity entity = gson.fromJson(response, GetImageEntity.class);
                                // The numeric id is turned into a String by concatenation; for
                                // example, an id of 42 becomes "42".
                                imageId = "" + entity.getData().getId();
                                saveData("" + imageId, "", "", "", "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dissmissProgress();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dissmissProgress();
                ToastMessage.showToast(HeadPhotosActivity.this, "上传失败");
            }
        }
    }

    // 保存信息
    private void saveData(String avatar, String nick, String sex, String age, String contact_phone) {
        // Only the avatar field is sent with a value; the caller passes empty strings for nick,
        // sex, age and contact_phone.
        initProgressDialog(true, "提交中...");
        getMoccaApi().saveEditInfo(avatar, nick, sex, age, contact_phone, new GenericsCallback<EditSelfInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(EditSelfInfoEntity response, int id) {
                // On a matching status, the three "isSave" preference flags are set to false, a
                // success toast is shown and the activity finishes. Otherwise only the dialog is
                // dismissed and the user stays on this screen.
                if (response.status.equals("100000")) {
                    PrefsUtils.savePrefBoolean(HeadPhotosActivity.this, "isSave", false);
                    PrefsUtils.savePrefBoolean(HeadPhotosActivity.this, "e_isSave", false);
                    PrefsUtils.savePrefBoolean(HeadPhotosActivity.this, "b_isSave", false);
                    ToastMessage.showToast(HeadPhotosActivity.this, "保存成功");
                    finish();
                }
                dissmissProgress();
            }
        });
    }

    /**
     * A new instance is created on every downlong tap. itemsOnClick dismisses it, and it is always
     * set before any popup item can be clicked.
     */
    private SelectPicPopupWindow mSelectPicPopupWindow;


    //为弹出窗口实现监听类
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            // The camera item passes EXTRA_OUTPUT so that the full-size image is written to
            // avatarImage.jpg on external storage, instead of coming back in the result Intent.
            switch (v.getId()) {
                // 拍照修改头像
                case R.id.item_popupwindows_camera:
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= 24) {
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(HeadPhotosActivity.this, "bhne.com.wlprojectapplication.fileprovider", new File(Environment.getExternalStorageDirectory(), "avatarImage.jpg")));
                    } else {
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "avatarImage.jpg")));
                    }
                    startActivityForResult(intentFromCapture, 1);
                    break;
                // 选择图库修改头像
                case R.id.item_popupwindows_Photo:
                    // The gallery pick returns the chosen image's content URI in data, which
                    // onActivityResult handles as request code 0.
                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                    intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intentFromGallery, 0);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Blocks on the download of imageurl and on writing the file, so it has to run off the main
     * thread. It then posts the outcome text to handler.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Bitmap bitmap = returnBitMap(imageurl);
            // 保存图片到本地
            boolean saved = saveImage(bitmap);
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", saved ? "图片保存" : "图片保存失败");
            msg.setData(data);
            handler.sendMessage(msg);
        }
    };
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so
     * handleMessage shows the toast on that thread's Looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();
            String val = bundle.getString("value");
            ToastMessage.showToast(HeadPhotosActivity.this, val);
        }
    };

    /**
     * Set by getItem to the URL of the page it built most recently; networkTask downloads this
     * URL.
     */
    String imageurl;
    /**
     * FragmentStatePagerAdapter may destroy offscreen fragments and call getItem again when their
     * page comes back, which updates imageurl each time.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            imageurl = imageList.get(position);
            return PictrueFragment.newInstance(imageurl);
        }

        @Override
        public int getCount() {
            // imageList comes from the "imageshow" Intent extra and is dereferenced here, so the
            // launching Intent must supply that list.
            return imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * 根据图片的URL，返回位图对象
     */
    public static final Bitmap returnBitMap(String url) {
        // Returns the decoded bitmap, or null when the URL is malformed, the connection or read
        // fails, or BitmapFactory cannot decode the stream. The stream and the connection are
        // released in finally in every case.
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }

    /**
     * 保存图片为JPEG
     */
    public static boolean saveImage(Bitmap bmp) {
        // A null bitmap, such as a failed returnBitMap result, is reported as false without
        // touching storage.
        if (bmp == null) {
            return false;
        }
        String storePath = Environment
                .getExternalStorageDirectory() + "/" + "ralsaza";
        File appDir = new File(storePath);
        // Creates the ralsaza folder under external storage when it is missing; mkdir creates only
        // that last level.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, and the bitmap is then written at JPEG
        // quality 100, the highest setting.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // A failure to open or write the file returns false, which networkTask turns into the
        // failure toast.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void initViewPager() {
        // position is 0 and is not changed here, so the pager always opens on the first URL in
        // imageList.
        viewPager = (HackyViewPager) this.findViewById(R.id.viewPager_show_bigPic);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }
}
