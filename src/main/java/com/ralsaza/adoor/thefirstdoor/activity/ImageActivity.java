/*
 * Shows one image, loaded from the URL in the launching intent, stretched to the full screen width
 * with its height scaled to keep the aspect ratio from the width and height extras, and offers
 * back, share and save actions. Saving is split across threads: networkTask downloads the bitmap
 * with returnBitMap and writes it with saveImage on a worker thread, then posts a message that the
 * main-thread handler turns into a toast. In onCreate, the screen size and the layout params must
 * both be ready before fitToScreenWidth runs.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageActivity extends Activity {
    private Intent mIntent;

    @Bind(R.id.l_image)
    ImageView mLImage;

    @Bind(R.id.vp_image_home)
    ImageView vpImageHome;

    @Bind(R.id.main_title)
    TextView mMainTitle;

    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.iamge_share)
    ImageView mIamgeShare;
    @Bind(R.id.iamge_save)
    ImageView mIamgeSave;


    /**
     * Pixel size of the image, read from the intent extras; 0 when an extra is missing.
     */
    int width;
    int height;
    /**
     * Screen size in pixels, set by initData().
     */
    int width_P;
    int height_P;
    String imageStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_images);
        ButterKnife.bind(this);
        // Must run before fitToScreenWidth(), which reads width_P.
        initData();
        MyApplication.addActivity(this);
        mIntent = getIntent();
        mMainTitle.setText("详情");
        // Must be fetched before fitToScreenWidth(), which writes into it.
        params = (LinearLayout.LayoutParams) vpImageHome.getLayoutParams();
        imageStr = mIntent.getStringExtra("img_url");
        mIamgeShare.setVisibility(View.VISIBLE);
        mIamgeSave.setVisibility(View.VISIBLE);
        fitToScreenWidth();
        // Glide ties the load to this activity's lifecycle and fills vpImageHome asynchronously.
        Glide.with(this).load(imageStr).into(vpImageHome);

        mIamgeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareLiveAct.actionStart(ImageActivity.this, "", "", "", "",
                        imageStr, "image", "", "", false, "");
            }
        });
        mIamgeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloading on the main thread would throw NetworkOnMainThreadException, so each
                // tap starts a new worker thread.
                new Thread(networkTask).start();
            }
        });
    }

    /**
     * A failed download makes returnBitMap return null, which saveImage reports as false, so the
     * toast shows the failure text.
     */
    Runnable networkTask = new Runnable() {
        public void run() {
            boolean saved = saveImage(ImageActivity.this, returnBitMap(imageStr));

            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", saved ? "图片保存" : "图片保存失败");
            msg.setData(data);
            handler.sendMessage(msg);
        }
    };


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so handleMessage may safely show a toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String val = msg.getData().getString("value");
            ToastMessage.showToast(ImageActivity.this, val);
        }
    };


    private void fitToScreenWidth() {
        width = mIntent.getIntExtra("width", 0);
        height = mIntent.getIntExtra("height", 0);
        // The params are changed in place without setLayoutParams, which works because onCreate
        // runs before the first layout pass.
        params.width = width_P;
        // Multiplying before dividing keeps integer precision: a 540×300 image on a 1080-wide
        // screen gives 300 * 1080 / 540 = 600. The width extra must be nonzero, or the division
        // throws ArithmeticException.
        params.height = height * width_P / width;
    }

    private void initData() {
        WindowManager wm = this.getWindowManager();
        width_P = wm.getDefaultDisplay().getWidth();
        height_P = wm.getDefaultDisplay().getHeight();
    }


    /**
     * Layout params of vpImageHome, fetched in onCreate and resized by fitToScreenWidth().
     */
    LinearLayout.LayoutParams params;

    /**
     * The click is wired up by the generated binder's listener on l_image.
     */
    @OnClick(R.id.l_image)
    void goback() {
        finish();
    }

    /**
     * 网络图片转换
     *
     */
    public static final Bitmap returnBitMap(String url) {
        // Stays null when the URL is malformed, the connection fails, or BitmapFactory cannot
        // decode the stream, so callers must handle a null result.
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
            // The finally block closes the stream and then disconnects, on both the success and
            // the error paths.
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
     * 保存在指定的路径
     */
    public static boolean saveImage(Context context, Bitmap bmp) {
        // download failed, nothing to write
        if (bmp == null) {
            return false;
        }
        // mkdir creates only this one directory, and its result is not checked; if the folder
        // cannot be made, the FileOutputStream below throws FileNotFoundException and the method
        // returns false.
        File appDir = new File(Environment.getExternalStorageDirectory(), "adoor");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, so each save normally gets a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        //保存图片后发送广播通知更新数据库
        try {
            // Registers the image with the media store; a FileNotFoundException here is only
            // logged, and the save still counts as successful.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the new file so that gallery apps can show it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
