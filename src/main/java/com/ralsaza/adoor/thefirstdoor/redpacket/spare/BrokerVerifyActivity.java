/*
 * Collects a broker's real name plus front and back ID-card photos, uploads each photo as soon as
 * it is chosen, then submits the name with the server ids of both uploads. Tapping a photo slot
 * records the side in isPositiveImage and opens a camera or gallery popup. The chosen path runs a
 * permission check, and onActivityResult compresses the image, shows it in the slot for that side
 * and uploads it. Each successful upload stores an UploadImageBean, and submit sends the request
 * only when the name and both beans are present. When started with a "person_info" extra, saved
 * photos and the saved name are shown read-only and the submit button is hidden.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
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

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class BrokerVerifyActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.textView16)
    TextView textView16;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.iv_postive)
    ImageView ivPostive;
    @Bind(R.id.iv_nagetive)
    ImageView ivNagetive;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Side that the next picked image belongs to. onClick sets it, and the compress callbacks read
     * it only when they finish, so it must not change between choosing a slot and the result
     * arriving.
     */
    private boolean isPositiveImage = true;
    /**
     * 上传的身份证信息,初始值均为null
     */
    private UploadImageBean mPositiveImage;
    /**
     * Holds the back-side upload result; it stays null until an upload succeeds, which keeps
     * submit from sending.
     */
    private UploadImageBean mNegativeImage;
    private SelectPicPopupWindow mSelectPicPop;
    /**
     * Forwards the popup's two choices to the camera and gallery flows, each of which first asks
     * for its permission.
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

    /**
     * Camera photos are written into the "seven" folder on external storage, which is created on
     * demand before each capture.
     */
    private final File PATH = new File(Environment
            .getExternalStorageDirectory(), "seven");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Replaced with a fresh name before each camera launch; onActivityResult rebuilds the file
     * path from this field to find the photo the camera wrote.
     */
    private String CAMERA_IMG_NAME = "a.jpg";
    /**
     * One map reused for every submit and cleared first, so fields from an earlier attempt never
     * leak into a new request.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_broker_verify;
    }

    @Override
    protected void initViews() {
        UIUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.blackbutton));
        initTitle();
        rImage.setVisibility(View.GONE);
        mSelectPicPop = new SelectPicPopupWindow(this, null);

        Intent intent = getIntent();
        // dataBean stays null unless the caller passed profile data; initEvents reads it, so this
        // must run before initEvents.
        if (intent.hasExtra("person_info")) {
            dataBean = (CustomerGetInfoEntity.DataBean) intent.getSerializableExtra("person_info");
        }
    }

    private void initTitle() {
        mainTitle.setText("申请经纪人认证");
    }

    private CustomerGetInfoEntity.DataBean dataBean;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initEvents() {
        ivPostive.setOnClickListener(this);
        ivNagetive.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Prefills from saved profile data. Either saved photo hides submit and disables its own
        // slot, so that slot ignores taps and cannot be replaced.
        if (dataBean != null) {
            String back = dataBean.getPerson_business_card_img_negative();
            String front = dataBean.getPerson_business_card_img_positive();
            if (!TextUtil.isEmpty(front)) {
                Glide.with(this).load(front).into(ivPostive);
                btnSubmit.setVisibility(View.GONE);
                ivPostive.setEnabled(false);
            }
            if (!TextUtil.isEmpty(back)) {
                Glide.with(this).load(back).into(ivNagetive);
                btnSubmit.setVisibility(View.GONE);
                ivNagetive.setEnabled(false);
            }
            CustomerGetInfoEntity.DataBean.BrokerBean broker = dataBean.getBroker();
            if (broker != null) {
                String realname = broker.getRealname();
                if (!TextUtils.isEmpty(realname)) {
                    etName.setText(realname);
                    etName.setEnabled(false);
                }
            }
        }
        lImage.setOnClickListener(this);
        mSelectPicPop.setOnPopClickListener(onPopClickListener);
    }

    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private static final int CAMERA_PIC = 1;
    private static final int PHONE_PIC = 2;

    private void takePhonePic() {
        PermisionUtils.newInstance().checkWriteStoragePermission(this, new PermisionUtils.OnPermissionGrantedLintener() {
            @Override
            public void permissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PHONE_PIC);
            }
        });
    }

    private void takeCameraPic() {
        PermisionUtils.newInstance().checkCameraPermission(this, new PermisionUtils.OnPermissionGrantedLintener() {
            @Override
            public void permissionGranted() {
                L.e("permissionGranted");
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // A new name is used for each capture so that an earlier photo file is not
                // overwritten.
                CAMERA_IMG_NAME = SystemClock.currentThreadTimeMillis() + ".jpg";
                if (!PATH.exists()) {
                    PATH.mkdirs();
                }
                File file = new File(PATH, CAMERA_IMG_NAME);
                // On API 24 and later the camera receives a content URI from FileProvider; older
                // versions get a plain file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri contentUri = FileProvider.getUriForFile(BrokerVerifyActivity.this,
                            "bhne.com.wlprojectapplication.fileprovider", file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                }
                startActivityForResult(intent, CAMERA_PIC);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // The two photo slots differ only in which side they mark before opening the same popup;
        // the back arrow closes the screen.
        switch (v.getId()) {
            case R.id.iv_postive:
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
                finish();
                break;
        }
    }

    //显示照相弹出框
    private void showTakeImagePop(View v) {
        // Closes the keyboard from the name field first so it does not cover the popup anchored at
        // the bottom.
        SoftKeyBoardUtils.hiddenKeyBoard(v);
        if (mSelectPicPop != null) {
            // A second tap while the popup is open does nothing, so it is never shown twice.
            if (!mSelectPicPop.isShowing()) {
                // 显示窗口
                mSelectPicPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        }
    }

    /**
     * Sends the file to the "1003/android" endpoint and, on success, parses the reply into the
     * front or back bean chosen by the flag given here. On error nothing is stored, so the bean
     * keeps its previous value, which may be null.
     */
    public void uploadImage(final File file, final boolean isPositiveImage) {
        NetUtils.subFile("1003/android", file, new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("身份证图片：onError");
            }

            @Override
            public void onSucess(String data) {
                L.e("身份证图片：" + data);
                if (isPositiveImage) {
                    mPositiveImage = JsonUtils.toBean(data,
                            UploadImageBean.class);

                } else {
                    mNegativeImage = JsonUtils.toBean(data,
                            UploadImageBean.class);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches compress the image before showing and uploading it, and they use the
        // compressed file f rather than the original.
        switch (requestCode) {
            case CAMERA_PIC:
                // The camera writes to the path set before launch, so the result is located by
                // rebuilding that path; the step continues only if a file exists there.
                final File file = new File(PATH, CAMERA_IMG_NAME);
                if (file.exists()) {
                    ImageComPressUtils.compress(this, file, new OnCompressListenerAdapter() {
                        @Override
                        public void onSuccess(final File f) {
                            Bitmap photoBmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                            displayPic(photoBmp);
                            uploadImage(f, isPositiveImage);
                        }
                    });
                }
                break;
            case PHONE_PIC:
                // A gallery result is used only when the user confirmed and a URI came back.
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    try {
                        File pickedFile = FileUriUtils.getFileByUri(this, uri);
                        ImageComPressUtils.compress(this, pickedFile, new OnCompressListenerAdapter() {
                            @Override
                            public void onSuccess(final File f) {
                                Bitmap photoBmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                                displayPic(photoBmp);
                                uploadImage(f, isPositiveImage);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        L.e("获取身份证出错： " + e.toString());
                        ToastMessage.showToast(this, "获取图片失败，请重新选择");
                    }
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order (name, then front, then back) and only the first missing item is
     * reported. With all three present, it sends the trimmed name and both image ids to
     * "1326/android".
     */
    private void submit() {
        String textName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(textName)) {
            ToastMessage.showToast(this, "请填写姓名");
        } else if (mPositiveImage == null) {
            ToastMessage.showToast(this, "请上传身份证正面照");
        } else if (mNegativeImage == null) {
            ToastMessage.showToast(this, "请上传身份证反面照");
        } else {
            L.e("提交信息");
            params.clear();
            params.put("type", "broker_verify");
            params.put("realname", textName);
            params.put("person_business_card_img_positive", String.valueOf(mPositiveImage.getId()));
            params.put("person_business_card_img_negative", String.valueOf(mNegativeImage.getId()));
            // The JSON string is only logged; the request itself is built from the params map.
            String paramsJson = new JSONObject(params).toString();

            L.e("jingjiren: " + paramsJson);
            NetUtils.request("1326/android", params, new CustomStringCallBack() {
                @Override
                public void onError() {
                    dissmissProgress();
                    ToastMessage.showToast(getApplicationContext(), "提交失败，请重试");
                }

                // A progress dialog opens before the request; onError and onSucess both close it.
                @Override
                public void onBefore(Request request, int id) {
                    initProgressDialog();
                }

                @Override
                public void onErr(String msg) {
                    super.onErr(msg);
                    ToastMessage.showToast(getApplicationContext(), msg);
                }

                @Override
                public void onSucess(String data) {
                    dissmissProgress();
                    L.e("经纪人认证+onSucess： " + data);
                    ToastMessage.showToast(getApplicationContext(), "提交成功");
                    // Returns RESULT_CODE (2) with an empty intent so the calling screen can tell
                    // that verification was submitted, then closes.
                    setResult(RESULT_CODE, new Intent());
                    finish();
                }
            });
        }
    }

    private static final int RESULT_CODE = 2;

    /**
     * Puts the decoded bitmap into the slot named by isPositiveImage. For the front slot, a null
     * bitmap or an exception while setting it leaves the current image as it was.
     */
    private void displayPic(Bitmap photoBmp) {
        if (isPositiveImage) {
            if (photoBmp != null) {
                try {
                    ivPostive.setImageBitmap(photoBmp);
                } catch (Exception e) {

                }
            }
        } else {
            ivNagetive.setImageBitmap(photoBmp);
        }

    }
}
