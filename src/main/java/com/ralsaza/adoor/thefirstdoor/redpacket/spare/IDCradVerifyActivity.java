/*
 * Lets the user choose a front and a back photo of an ID card from the camera or gallery, uploads
 * each photo, and submits the two returned image ids. Tapping either image sets isPositiveImage
 * and opens SelectPicPopupWindow. Its callbacks ask for a permission and start a camera or picker
 * activity. onActivityResult compresses that result, shows it in the tapped ImageView and uploads
 * it, storing the parsed reply as mPositiveImage or mNegativeImage. submit needs both to be set,
 * then sends their ids and, on success, returns RESULT_CODE and finishes. If launched with
 * person_info holding image URLs, those images are loaded and the related controls are hidden or
 * disabled.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomerGetInfoEntity;
import com.ralsaza.adoor.thefirstdoor.pop.SelectPicPopupWindow;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.UIUtils;
import com.zhy.autolayout.AutoFrameLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IDCradVerifyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.r_image)
    ImageView rImage;
    @Bind(R.id.main_title)
    TextView mainTitle;
    @Bind(R.id.show_more)
    ImageView showMore;
    @Bind(R.id.r_text)
    TextView rText;
    @Bind(R.id.l_image)
    ImageView lImage;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.title)
    LinearLayout title;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_idcard_num)
    EditText etIdcardNum;
    @Bind(R.id.iv_postive)
    ImageView ivPostive;
    @Bind(R.id.iv_nagetive)
    ImageView ivNagetive;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.layou_button)
    AutoFrameLayout mLayouButton;

    private static final int RESULT_CODE = 2;
    private boolean isPositiveImage = true;
    private SelectPicPopupWindow mSelectPicPop;
    private static final int CAMERA_PIC = 1;
    private static final int PHONE_PIC = 2;
    private CustomerGetInfoEntity.DataBean dataBean;
    private UploadImageBean mPositiveImage;
    private UploadImageBean mNegativeImage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_idcard_verify;
    }

    @Override
    protected void loadData() {

    }

    /**
     * 初始化  视图层的东西
     */
    @Override
    protected void initViews() {
        // The extra is optional; without it dataBean stays null and initEvents skips loading
        // existing images.
        Intent intent = getIntent();
        if (intent.hasExtra("person_info")) {
            dataBean = (CustomerGetInfoEntity.DataBean) intent.getSerializableExtra("person_info");
        }
        // 状态栏颜色改变
        UIUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.blackbutton));
        initTitle();
        rImage.setVisibility(View.GONE);
        // initEvents calls setOnPopClickListener on this popup, so it depends on the popup having
        // been created here first.
        mSelectPicPop = new SelectPicPopupWindow(this, null);

    }

    private void initTitle() {
        mainTitle.setText("身份证认证");
    }

    /**
     * 初始化事件  监听
     */
    @Override
    protected void initEvents() {

        ivPostive.setOnClickListener(this);
        ivNagetive.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Each side is handled on its own. A non-empty URL for a side loads that image, disables
        // tapping it and hides the submit controls. The other side stays tappable if its URL is
        // empty.
        if (dataBean != null) {
            String idcard_img_negative = dataBean.getIdcard_img_negative();
            String idcard_img_positive = dataBean.getIdcard_img_positive();
            if (!TextUtil.isEmpty(idcard_img_positive)) {
                Glide.with(this).load(idcard_img_positive).into(ivPostive);
                btnSubmit.setVisibility(View.GONE);
                mLayouButton.setVisibility(View.GONE);
                ivPostive.setEnabled(false);
            }

            if (!TextUtil.isEmpty(idcard_img_negative)) {
                Glide.with(this).load(idcard_img_negative).into(ivNagetive);
                btnSubmit.setVisibility(View.GONE);
                mLayouButton.setVisibility(View.GONE);
                ivNagetive.setEnabled(false);
            }
        }


        lImage.setOnClickListener(this);
        // Limits the ID number field to the characters listed in mNumkeyListener.
        etIdcardNum.setKeyListener(mNumkeyListener);
        mSelectPicPop.setOnPopClickListener(onPopClickListener);
    }

    /**
     * Both choices go through a permission check before any activity is started.
     */
    private SelectPicPopupWindow.OnPopClickListener onPopClickListener = new SelectPicPopupWindow.OnPopClickListener() {
        @Override
        public void onCameraSelectClick() {
            L.e("xiangji");
            takeCameraPic();
        }

        @Override
        public void onPhoneImagesSelectClick() {
            L.e("手机图库");
            takePhonePic();
        }
    };

    private void takePhonePic() {
        //申请权限
        PermisionUtils.newInstance().checkWriteStoragePermission(this, new PermisionUtils.OnPermissionGrantedLintener() {
            @Override
            public void permissionGranted() {
                // Runs only after write-storage permission is granted; the chosen image comes back
                // to onActivityResult under PHONE_PIC, with its URI in the result data.
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, PHONE_PIC);
            }
        });
    }

    /**
     * Camera photos are written under a "seven" folder in external storage. onActivityResult
     * rebuilds the path from PATH and CAMERA_IMG_NAME, so both must still match when the camera
     * returns.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "seven");
    private String CAMERA_IMG_NAME = "a.jpg";

    private void takeCameraPic() {
        //申请权限
        PermisionUtils.newInstance().checkCameraPermission(this, new PermisionUtils.OnPermissionGrantedLintener() {
            @Override
            public void permissionGranted() {
                Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The name is kept in a field because onActivityResult reads the photo path from
                // here, not from the result intent.
                CAMERA_IMG_NAME = SystemClock.currentThreadTimeMillis() + ".jpg";
                // The folder is created before its URI is passed to the camera, so the capture has
                // a directory to write into.
                if (!PATH.exists()) {
                    PATH.mkdirs();
                }
                File file = new File(PATH, CAMERA_IMG_NAME);
                Uri uri = Uri.fromFile(file);
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(takeIntent, CAMERA_PIC);
            }
        });

    }

    /**
     * 上传图片
     *
     * @param file
     * @param isPositiveImage
     */
    public void uploadImage(final File file, final boolean isPositiveImage) {
        // isPositiveImage is passed as a final parameter, so the reply goes to the side chosen at
        // upload time even if the field changes before the callback.
        NetUtils.subFile("1003/android", file, new CustomStringCallBack() {
            @Override
            public void onError() {
                // On error neither image field is set, so submit will keep asking for that side.
                L.e("身份证图片：" + "onError");
            }

            @Override
            public void onSucess(String data) {
                L.e("身份证图片：" + data);
                if (isPositiveImage) {
                    mPositiveImage = JsonUtils.toBean(data, UploadImageBean.class);
                }else {
                    mNegativeImage=JsonUtils.toBean(data, UploadImageBean.class);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAMERA_PIC:
                // Whether to go on depends on a file existing at the rebuilt path. For example, a
                // capture named 1234.jpg is looked up as seven/1234.jpg.
                File file = new File(PATH, CAMERA_IMG_NAME);
                if (file.exists()) {
                    ImageComPressUtils.compress(this, file, new OnCompressListenerAdapter() {
                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is decoded for display, and that same file is
                            // uploaded.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            displayPic(bitmap);
                            uploadImage(file, isPositiveImage);
                        }
                    });
                }
                break;
            case PHONE_PIC:
                // A cancelled or empty pick returns early, leaving the shown image and the stored
                // upload unchanged.
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                Uri uri = data.getData();
                // If resolving or compressing fails, the user is told, and the shown image and
                // upload slot stay as they were.
                try {
                    //获取图片显示在ImageView控件上
                    file = FileUriUtils.getFileByUri(this, uri);
                    ImageComPressUtils.compress(this, file, new OnCompressListenerAdapter() {
                        @Override
                        public void onSuccess(File file) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            displayPic(bitmap);
                            uploadImage(file, isPositiveImage);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e("获取身份证出错： " + e.toString());
                    ToastMessage.showToast(this, "获取图片失败，请重新选择");
                }
                break;
        }
    }

    private NumberKeyListener mNumkeyListener = new NumberKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            // Only uppercase X is accepted, so an ID number ending in x must be typed as X.
            return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X'};
        }

        @Override
        public int getInputType() {
            // A text input type lets the keyboard offer the letter X as well as digits.
            return InputType.TYPE_CLASS_TEXT;
        }
    };
    /**
     * The map is reused across submit calls; submit clears it first so entries from an earlier
     * attempt do not carry over.
     */
    private Map<String, String> params = new HashMap<>();

    private void submit() {
        // Both uploads must have succeeded before anything is sent; the front photo is checked
        // first, so its message wins when both are missing.
        if (mPositiveImage == null) {
            ToastMessage.showToast(this, "请上传身份证正面照");
            return;
        }
        if (mNegativeImage == null) {
            ToastMessage.showToast(this, "请上传身份证反面照");
            return;
        }
        L.e("提交信息");
        params.clear();
        params.put("type", "idcard_verify");

        // Only the server ids of the uploaded images are sent, converted to strings.
        params.put("idcard_img_positive", String.valueOf(mPositiveImage.getId()));
        params.put("idcard_img_negative", String.valueOf(mNegativeImage.getId()));
        NetUtils.request("1326/android", params, new CustomStringCallBack() {
            @Override
            public void onError() {
                ToastMessage.showToast(getApplicationContext(), "提交失败，请重试");
            }

            @Override
            public void onE(Exception e) {
                L.e("保存个人信息+Exception： " + e.toString());
            }

            @Override
            public void onSucess(String data) {
                L.e("保存个人信息+onSucess： " + data);
                ToastMessage.showToast(getApplicationContext(), "提交成功");
                // The caller receives RESULT_CODE (2) with an empty Intent, not RESULT_OK.
                setResult(RESULT_CODE, new Intent());
                finish();
            }
        });
    }

    private void displayPic(Bitmap finalBitmap) {
        // Reads the current isPositiveImage field, which the last tap on an image set, to pick the
        // target view.
        if (isPositiveImage) {
            ivPostive.setImageBitmap(finalBitmap);
        } else {
            ivNagetive.setImageBitmap(finalBitmap);
        }
    }

    @Override
    protected void initVariables() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_postive:
                // The flag is set before the popup opens, so the later result and upload are tied
                // to the front image.
                isPositiveImage = true;
                showTakeImagePop(v);
                break;
            case R.id.iv_nagetive:
                isPositiveImage = false;
                showTakeImagePop(v);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.l_image:
                // lImage acts as the title bar's back control and simply closes the screen.
                finish();
                break;
        }
    }

    private void showTakeImagePop(View v) {
        SoftKeyBoardUtils.hiddenKeyBoard(v);
        // The check stops the popup from being shown a second time while it is already open.
        if (mSelectPicPop != null && !mSelectPicPop.isShowing()) {
            mSelectPicPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through IDCradVerifyActivity$$ViewBinder once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}
