/*
 * Lets a new user enter a nickname, pick a sex and upload an avatar, then submits them and moves
 * on to ADoorActivity. Tapping the portrait opens a picker popup. The camera item goes through
 * TakePhotoActivity with request code 200, and the gallery item uses request code 0. Both results
 * end in startPhotoZoom, which crops the image square, saves it to the cache directory and uploads
 * it to 1003/android. A successful upload shows the thumbnail and stores the returned id in
 * image_id. Finish then sends that id, the nickname and the sex to 1004/android.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.phone.Media;
import com.ralsaza.adoor.thefirstdoor.activity.phone.PermissionGroup;
import com.ralsaza.adoor.thefirstdoor.activity.phone.TakePhotoActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SettingPersonInfoParam;
import com.ralsaza.adoor.thefirstdoor.entity.GetImageEntity;
import com.ralsaza.adoor.thefirstdoor.pop.SelectPicPopupWindow;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.AcpListener;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.utils.AvatarCropUtil;
import com.ralsaza.adoor.thefirstdoor.utils.FileUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile setup screen. Finish stays blocked until a sex is picked, a nickname given and an avatar
 * upload has returned an id.
 */
public class SettingPersonInfoAct extends BaseActivity
        implements View.OnClickListener {

    @Bind(R.id.ImgPortrait)
    CircleImageView ImgPortrait;
    @Bind(R.id.layoutBack)
    RelativeLayout layoutBack;
    @Bind(R.id.btnFinish)
    Button btnFinish;
    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.male)
    RadioButton mMale;
    @Bind(R.id.female)
    RadioButton mFemale;
    @Bind(R.id.sex)
    RadioGroup mSex;

    private String name;

    /**
     * Holds "male" or "female" once a radio button is checked. It stays null until then, which
     * makes Finish show the incomplete-info toast.
     */
    private String sex;

    /**
     * Server id of the uploaded avatar, where 0 means no upload has succeeded yet. Only a success
     * response from the 1003/android upload changes it, and Finish refuses to submit while it is
     * 0.
     */
    private int image_id = 0;

    private String image_url;
    /**
     * Each upload sets it to its own dialog, which that upload's callbacks dismiss.
     */
    private ProgressDialog pd;
    /**
     * A new popup is created on each portrait tap, and itemsOnClick dismisses the current one
     * before acting on the tapped item.
     */
    private SelectPicPopupWindow mSelectPicPopupWindow;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_person_info;
    }

    @Override
    protected void loadData() {
        // Reads the nickname extra, which is null if the extra is absent, and registers this
        // activity with MyApplication.
        name=getIntent().getStringExtra("nickname");
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        ImgPortrait.setOnClickListener(this);
        layoutBack.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        // Maps the checked radio id to the sex string sent on submit. Any other id leaves the
        // previous value in place.
        mSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.male:
                        SettingPersonInfoAct.this.sex = "male";
                        break;
                    case R.id.female:
                        SettingPersonInfoAct.this.sex = "female";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initVariables() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder, which looks up each id in this
        // activity's layout.
        ButterKnife.bind(SettingPersonInfoAct.this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFinish:
                /**完成提交**/
                SettingPersonInfoParam param = new SettingPersonInfoParam();
                // Sex is checked before the nickname. An unset or empty value in either stops here
                // with one shared toast, before the avatar check is reached.
                if (TextUtil.isEmpty(sex)||TextUtil.isEmpty(mName.getText())){
                    ToastMessage.showToast(SettingPersonInfoAct.this, "请完善信息");
                    return;
                }else {
                    // Reached only when both fields are filled. An avatar upload must also have
                    // succeeded, because image_id stays 0 until then.
                    if (image_id==0){
                        ToastMessage.showToast(SettingPersonInfoAct.this, "请上传照片");
                        return;
                    }
                    // The avatar is sent as its numeric id in string form, so id 57 becomes "57".
                    param.setAvatar(image_id + "");
                    param.setNickname(mName.getText().toString());
                    param.setSex(sex);
                    getData("1004/android", param.toString(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("1004/android", "==========" + e.toString());
                            ToastMessage.showToast(SettingPersonInfoAct.this, "提交失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("1004/android", "==========" + response);
                            JSONObject dataJson;
                            try {
                                dataJson = new JSONObject(response);
                                // 如果名字不为空，存一份
                                if (!TextUtils.isEmpty(mName.getText().toString())) {
                                    PreferencesUtils.putString(SettingPersonInfoAct.this, "RIM_nickname", mName.getText().toString());
                                }
                                // "100000" is the success status. A missing "status" or "msg" key
                                // throws JSONException, which is reported to the user.
                                if (dataJson.getString("status").equals("100000")) {
                                    Intent intent = new Intent(SettingPersonInfoAct.this, ADoorActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    ToastMessage.showToast(SettingPersonInfoAct.this,dataJson.getString("msg"));
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastMessage.showToast(SettingPersonInfoAct.this, "提交失败，请稍后重试");
                            }
                        }
                    });
                }
                break;
            case R.id.layoutBack:
                /**返回**/
                startActivity(new Intent(this, ADoorActivity.class));
                finish();
                break;
            case R.id.ImgPortrait:
                /**头像上传**/
                mSelectPicPopupWindow = new SelectPicPopupWindow(this, itemsOnClick);
                mSelectPicPopupWindow.showAtLocation((View) this.findViewById(R.id.photoLayout),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            default:
                break;
        }
    }

    /** 为弹出窗口实现监听类 */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dismissing first removes the popup whichever item was tapped, including ids that
            // have no case below.
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    // The camera path needs the camera permission group. On denial the callback
                    // does nothing, so the tap has no further effect.
                    PermisionUtils.newInstance().checkPermisson(SettingPersonInfoAct.this, PermissionGroup.CAMERA, "用于拍摄、读取并保存您的头像照片", new AcpListener() {
                        @Override
                        public void onGranted() {
                            openTakePhoto();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }
                    });
                    break;
                case R.id.item_popupwindows_Photo:
                    // The gallery path only asks for write-storage permission. Request code 0
                    // sends the picked image through onActivityResult into startPhotoZoom.
                    PermisionUtils.newInstance().checkWriteStoragePermission(SettingPersonInfoAct.this, "用于读取和保存您选择的照片与文件", new PermisionUtils.OnPermissionGrantedLintener() {
                        @Override
                        public void permissionGranted() {
                            //此方法会自动弹出选择图片处理类
                            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(pickIntent, 0);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    ////////////////////////////////////////////////////////////////////////
    //                      图片选择和处理相关
    ////////////////////////////////////////////////////////////////////////
    /**
     * 打开照相机
     */
    protected void openTakePhoto() {
        // On Android N and later, this installs a VM policy built with no detections, replacing
        // the current one for the whole process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        Intent intent = new Intent(getContext(), TakePhotoActivity.class);
        // Code 200 is matched in onActivityResult together with TakePhotoActivity.RESULT_TAKE_PHOTO.
        startActivityForResult(intent, 200);
    }

     File mTmpFile = null;

    /**
     * Creates an empty .jpg in the app's external Pictures directory, with a name based on the
     * current time. createTempFile adds random characters after the prefix, so two calls in the
     * same second still differ. If getExternalFilesDir returns null, the file goes to the default
     * temp directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
     /*
      * 如果照相成功，直接进行裁剪，上传。
    */
        if (requestCode == 0 || requestCode == 1) {
            if (resultCode != RESULT_OK ) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }

        // Camera results arrive with TakePhotoActivity's own result code rather than RESULT_OK,
        // carrying a list of Media under select_result. Each entry whose file exists is cropped
        // and uploaded, so a list of two existing files starts two uploads.
        if(requestCode == 200 && resultCode == TakePhotoActivity.RESULT_TAKE_PHOTO) {
            ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
            if(select.size() > 0){
                for (Media select_element : select){
                    String path = select_element.path;
                    File file = new File(path);
                    if(file.exists()){
                        startPhotoZoom(Uri.fromFile(file));
                    }
                }
            }
        }

        // Request 0 is the gallery pick, whose data URI is the chosen image. A
        // NullPointerException raised while handling it is caught and only logged. Request 1 reads
        // a fixed avatarImage.jpg at the root of external storage.
        switch (requestCode){
            case 0:
                try {
                    startPhotoZoom(data.getData());
                }catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                File temp = new File(Environment.getExternalStorageDirectory()
                        + "/avatarImage.jpg");
                startPhotoZoom(Uri.fromFile(temp));
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

private Uri NuriForFile;


    public void startPhotoZoom(Uri uri) {
        // A null from cropSquare ends the flow with the save-failed toast. A cropped bitmap goes
        // straight on to saving and upload.
        Bitmap photo = AvatarCropUtil.cropSquare(SettingPersonInfoAct.this, uri);
        if (photo == null) {
            ToastMessage.showToast(SettingPersonInfoAct.this, getString(R.string.avatar_save_failed));
        } else {
            setPicToView(photo);
        }
    }

    /**
     * Writes to a new file name in the cache directory each time. Returns null if the bitmap is
     * null, no path comes back, or the result is not a readable, non-empty file.
     */
    File saveAvatarFile(Bitmap photo) {
        File tmpFile = null;
        if (photo != null) {
            // A random UUID in the name keeps repeated or overlapping uploads from writing over
            // each other's file.
            String path = FileUtil.saveFile(this, getCacheDir().getAbsolutePath(), "avatar-upload-" + UUID.randomUUID() + ".jpg", photo);
            if (!TextUtils.isEmpty(path)) {
                tmpFile = new File(path);
                // A file that is missing, unreadable or zero bytes counts as a failed save, so no
                // empty file is uploaded.
                if (!tmpFile.isFile() || !tmpFile.canRead() || tmpFile.length() <= 0) {
                    tmpFile = null;
                }
            }
        }
        return tmpFile;
    }
    /**
     * 保存裁剪之后的图片数据
     *
     * @param photo
     */
    private void setPicToView(Bitmap photo) {

        if (photo != null) {

            File tmpFile = saveAvatarFile(photo);
            if (tmpFile == null) {
                ToastMessage.showToast(SettingPersonInfoAct.this, getString(R.string.avatar_save_failed));
                return;
            }

            final ProgressDialog dialog = ProgressDialog.show(this, null, "正在上传图片，请稍候...");
            pd = dialog;
            // The dialog is cancelable, so the user can close it with back while the upload keeps
            // running. The callbacks still call dismiss on it afterwards.
            pd.setCancelable(true);
            // The second argument is the fixed string company.jpg, whatever the saved cache file
            // is called. The file itself is passed as the third argument.
            getData("1003/android", "company.jpg", tmpFile, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dialog.dismiss();
                    Log.e("AvatarUpload", "Upload failed: " + e.getClass().getSimpleName());
                    ToastMessage.showToast(SettingPersonInfoAct.this, getString(R.string.avatar_upload_failed));
                }

                @Override
                public boolean validateReponse(Response response, int id) {
                    if (!response.isSuccessful()) {
                        Log.e("AvatarUpload", "HTTP status " + response.code());
                    }
                    return super.validateReponse(response, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    JSONObject jsonObject;
                    dialog.dismiss();
                    try {
                        jsonObject = new JSONObject(response);
                        // On success, the same JSON is parsed again with Gson into GetImageEntity.
                        // This gives the thumbnail URL shown in the portrait and the id that
                        // unlocks Finish.
                        if (jsonObject.getString("status").equals("100000")) {

                            /**图片上传后返回**/
                            /**返回图片**/
                            Gson gson = new Gson();
                            GetImageEntity getImageEntity = gson.fromJson(response, GetImageEntity.class);
                            Glide.with(SettingPersonInfoAct.this).
                                    load(getImageEntity.getData().getThumb_url()).into(ImgPortrait);
                            // Once this is set, Finish can submit. A later successful upload
                            // replaces the id with its own.
                            image_id = getImageEntity.getData().getId();
                        } else {
                            ToastMessage.showToast(SettingPersonInfoAct.this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        Log.e("AvatarUpload", "Invalid upload response: " + e.getClass().getSimpleName());
                        ToastMessage.showToast(SettingPersonInfoAct.this, getString(R.string.avatar_upload_failed));
                    }
                }

            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key acts like the back layout: it opens ADoorActivity and finishes this
        // activity. The key event is then still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, ADoorActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
