/*
 * Lets the user supply front and back photos of an ID card, uploads each one and then submits the
 * two returned image ids. Tapping a photo opens a camera-or-album popup only while
 * identity_card_verify_status is "noaudit". The flag field records which side was tapped, so
 * doPhoto knows where the picked image goes. doPhoto shrinks the image, saves it, shows it and
 * starts its upload at once; the server id is stored in picture_zheng or picture_bei. The confirm
 * button sends the ids held at that moment and closes the screen with result code 1000 once the
 * server replies.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyEditSelfParam;
import com.ralsaza.adoor.thefirstdoor.entity.GetImageEntity;
import com.ralsaza.adoor.thefirstdoor.pop.SelectPicPopupWindow;
import com.ralsaza.adoor.thefirstdoor.utils.FileUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIDCardActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.image_zheng)
    ImageView mImageZheng;
    @Bind(R.id.image_bei)
    ImageView mImageBei;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.activity_my_idcard)
    RelativeLayout mActivityMyIdcard;
    @Bind(R.id.ralative_sure)
    RelativeLayout mRalativeSure;

    SelectPicPopupWindow mSelectPicPopupWindow;
    private static ProgressDialog pd;

    private boolean flage = false;
    private String picPath = "";
    /**
     * Server ids for the uploaded front and back images. They stay 0 until the matching upload
     * reply has status "100000", and they are what the confirm button submits.
     */
    private int picture_zheng = 0;
    private int picture_bei = 0;
    String identity_card_verify_status;
    String idcard_img_positive;
    String idcard_img_negative;
    /**
     * Local paths of the saved front and back images; both must be non-null before the confirm bar
     * is shown.
     */
    String urlpathzheng;
    String urlpathbei;
    /**
     * True when the front image was tapped last, false for the back; doPhoto reads it to send the
     * result to the right side.
     */
    boolean flag;
    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_idcard);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_idcard;
    }
    @Override
    protected void loadData() {

        // Reads the verify status and both image URLs from the launching intent. For any status
        // other than "noaudit", the existing images are loaded into the two views and the tap
        // handlers below never open the picker. The photos can therefore only be replaced while
        // the status is "noaudit".
        idcard_img_positive = getIntent().getStringExtra("idcard_img_positive");
        idcard_img_negative = getIntent().getStringExtra("idcard_img_negative");
        identity_card_verify_status = getIntent().getStringExtra("identity_card_verify_status");

        if (!identity_card_verify_status.equals("noaudit")){

            Glide.with(MyIDCardActivity.this).load(idcard_img_positive).into(mImageZheng);
            Glide.with(MyIDCardActivity.this).load(idcard_img_negative).into(mImageBei);
        }

    }

    @Override
    protected void initViews() {
        mImageZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag=true;
                    if (identity_card_verify_status.equals("noaudit")){
                        mSelectPicPopupWindow = new SelectPicPopupWindow(MyIDCardActivity.this, itemsOnClick);
                        mSelectPicPopupWindow.showAtLocation((View) findViewById(R.id.activity_my_idcard), Gravity.BOTTOM
                                | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }
        });
        mImageBei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag=false;
                if (identity_card_verify_status.equals("noaudit")) {
                    mSelectPicPopupWindow = new SelectPicPopupWindow(MyIDCardActivity.this, itemsOnClick);
                    mSelectPicPopupWindow.showAtLocation((View) findViewById(R.id.activity_my_idcard), Gravity.BOTTOM
                            | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the ids held right now. A side whose upload has not yet returned a
                // "100000" reply is sent as 0.
                getData(picture_zheng,picture_bei);

            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Shared by both photo views' popups: it dismisses the popup first, then launches the camera
     * or the album. Any exception thrown on the way, such as no app being able to handle the
     * intent, is shown as a toast instead of ending the activity.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                mSelectPicPopupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.item_popupwindows_camera:
                        takePhoto();
                        break;
                    case R.id.item_popupwindows_Photo:
                        pickPhoto();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Toast.makeText(MyIDCardActivity.this, "无法打开相机或相册", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Where doPhoto reads the chosen image from. takePhoto sets it before the camera starts;
     * doPhoto replaces it with the URI the album returns.
     */
    private Uri photoUri;
    //拍照
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;

    //本地相册
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;

    /**
     * Inserts an empty MediaStore image entry first and passes its URI as EXTRA_OUTPUT, so the
     * camera writes the photo there and doPhoto can query it through photoUri. If external storage
     * is not mounted, it only shows a toast.
     */
    private void takePhoto() {
        // 执行拍照前，应该先判断SD卡是否存在
        String SDState = Environment.getExternalStorageState();
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            ContentValues values = new ContentValues();
            photoUri = this.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 选择图片
     */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);

    }


    /**
     * Both request codes go to doPhoto. A canceled result is ignored entirely, including the super
     * call, while any other result code, not only RESULT_OK, is processed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case SELECT_PIC_BY_TACK_PHOTO:
                    doPhoto(requestCode, data);
                    break;

                case SELECT_PIC_BY_PICK_PHOTO:
                    doPhoto(requestCode, data);
                    break;

                default:
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Turns photoUri into a file path, accepts it only as PNG or JPG by extension, decodes a
     * reduced bitmap and hands it to the side chosen by flag.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            if (data == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            if (photoUri == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Asks the content resolver for the DATA column, which holds the file path for MediaStore
        // images. A null cursor leaves picPath empty.
        String[] pojo = {MediaStore.Images.Media.DATA};
        picPath = "";
        Cursor cursor = this.getContentResolver().query(photoUri, pojo, null,
                null, null);
        if (cursor != null) {
            int columnIndex = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            picPath = cursor.getString(columnIndex);
            cursor.close();
        }
        if (TextUtil.isEmpty(picPath)) {
            picPath = photoUri.toString().replace("file://", "");
            Log.i("picPath", "=====走了吗=====");
        }
        Log.i("picPath", "=====photoUri=====" + photoUri);
        Log.i("picPath", "=====picPath=====" + picPath);
        // Only the four listed endings pass, so a path ending in .jpeg or .webp is turned away
        // with a toast.
        if (picPath == null || !(picPath.endsWith(".png") || picPath.endsWith(".PNG") || picPath.endsWith(".jpg") || picPath.endsWith(".JPG"))) {
            Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
            return;
        } else {
            BitmapFactory.Options option = new BitmapFactory.Options();
            // This first decode only fills outWidth and outHeight and allocates no pixels, so the
            // sample size can be chosen before the real decode.
            option.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(picPath, option);

            option.inJustDecodeBounds = false;
            int w = option.outWidth;
            int h = option.outHeight;
            int sampleSize = 1;
            float maxWidth = 480;
            float maxHeight = 800;
            // Landscape images are scaled by width over 480 and portrait images by height over
            // 800. For example, 3000x4000 gives 4000/800 = 5 and 1920x1080 gives 1920/480 = 4.
            // Square images keep sampleSize = 1 at any size.
            if (w > h && w > maxWidth) {
                sampleSize = (int) (option.outWidth / maxWidth);
            } else if (w < h && h > maxHeight) {
                sampleSize = (int) (option.outHeight / maxHeight);
            }
            // The ratio is truncated to an int, so 700/480 gives 1: an image is only reduced once
            // it is at least twice the limit.
            if (sampleSize <= 0)
                sampleSize = 1;
            option.inSampleSize = sampleSize;

            bitmap = BitmapFactory.decodeFile(picPath, option);

            // Front and back use the same file name, built from the "phone" preference plus
            // temphead.jpg. Each side's upload starts right after its own save below.
            String path = PreferencesUtils.getString(this, "phone") + "temphead.jpg";
            String urlpath = FileUtil.saveFile(this, path, bitmap);
            File file = new File(urlpath);
            if (flag) {//正面 true  背面 false
                urlpathzheng = urlpath;
                mImageZheng.setImageBitmap(bitmap);
                setPicToView(urlpathzheng);
            } else {
                urlpathbei = urlpath;
                mImageBei.setImageBitmap(bitmap);
                setPicToViewbei(urlpathbei);
            }

            // The confirm bar appears only once both sides have a local file in this session; the
            // upload ids are not checked here.
            if (urlpathzheng != null && urlpathbei != null) {
                mRalativeSure.setVisibility(View.VISIBLE);
            } else {
                mRalativeSure.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Builds Universal Image Loader options: EXIF orientation is honoured, integer sampling is
     * used, RGB_565 halves memory per pixel against ARGB_8888, there is no load delay and the view
     * is reset before loading.
     */
    private static DisplayImageOptions getWholeOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(0)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .displayer(new FadeInBitmapDisplayer(100)).build();
        return options;
    }


    /**
     * Uploads the front image through the inherited getData overload to 1003/android under the
     * name company.jpg. A reply with status "100000" sets picture_zheng to the returned id. The
     * progress dialog closes on both error and reply; a reply with any other status leaves the id
     * unchanged and shows nothing.
     */
    public void setPicToView(String Imagepath) {
        initProgressDialog(true, "提交中...");
        try {
            File file = new File(Imagepath);
            getData("1003/android", "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.i("1003/android", "==========" + e.toString());
                    dissmissProgress();
                    Toast.makeText(MyIDCardActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("1003/android", "==========" + response);
                    dissmissProgress();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if (status.equals("100000")) {
                            Gson gson =new Gson();
                            GetImageEntity getImageEntity = gson.fromJson(response,GetImageEntity.class);
                            picture_zheng = getImageEntity.getData().getId();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Same upload flow as setPicToView, but the returned id goes to picture_bei.
     */
    public void setPicToViewbei(String Imagepath) {
        try {
            initProgressDialog(true, "提交中...");
            File file = new File(Imagepath);
            getData("1003/android", "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.i("1003/android", "==========" + e.toString());
                    dissmissProgress();
                    Toast.makeText(MyIDCardActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("1003/android", "==========" + response);
                    dissmissProgress();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if (status.equals("100000")) {
                            Gson gson =new Gson();
                            GetImageEntity getImageEntity = gson.fromJson(response,GetImageEntity.class);
                            picture_bei = getImageEntity.getData().getId();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * The parameters shadow the id fields, and the confirm button passes those fields in. The
     * request body is MyEditSelfParam's toString output sent to 2057/android. Any reply, whatever
     * its content, sets result code 1000 and finishes the screen; only a transport error keeps the
     * user here with a toast.
     */
    public void getData(int picture_zheng, int pictureBei) {
        initProgressDialog(true, "提交中...");
        final MyEditSelfParam myEditSelfParam = new MyEditSelfParam();
        myEditSelfParam.setIdcard_img_positive_id(picture_zheng);
        myEditSelfParam.setIdcard_img_negative_id(pictureBei);
        getData("2057/android", myEditSelfParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                Toast.makeText(MyIDCardActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2057/android", myEditSelfParam.toString() + "    " + response);
                dissmissProgress();
                Intent intent = new Intent();
                setResult(1000, intent);
                finish();

            }
        });


    }
}
