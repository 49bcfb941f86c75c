/*
 * Shows and edits the current user's profile: avatar, nickname, sex, signature, location, broker
 * verification, ID-card verification and, for brokers, a tag list. initViews first fills the form
 * from profile JSON cached in preferences, and loadData then fetches a fresh copy that getData
 * caches again and setData renders into the same fields. Avatar changes flow from the camera or
 * gallery through onActivityResult to startPhotoZoom, which crops, and setPicToView, which saves
 * and uploads; saveInfo later sends the uploaded image id together with the form values. ID-card
 * results arrive over EventBus, registered in getContentViewId and unregistered in onDestroy.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.Utils;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.phone.Media;
import com.ralsaza.adoor.thefirstdoor.activity.phone.PermissionGroup;
import com.ralsaza.adoor.thefirstdoor.activity.phone.TakePhotoActivity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomerGetInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.EditSelfInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MyRemarkEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveEditSelfEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.pop.SelectPicPopupWindow;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.AcpListener;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.BrokerVerifyActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.IDCardVerifyBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.IDcardInviadActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.LocaUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.RoundDialog;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.UploadImageBean;
import com.ralsaza.adoor.thefirstdoor.utils.AvatarCropUtil;
import com.ralsaza.adoor.thefirstdoor.utils.FileUtil;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑个人信息
 */
public class EditSelfActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this in initViews and used as the Context for toasts and the avatar picker popup, so
     * it is null until initViews has run.
     */
    EditSelfActivity context;
    //标题栏中央显示(个人资料)
    @Bind(R.id.main_title)
    TextView mMainTitle;
    //标题栏右侧区域(保存)
    @Bind(R.id.r_text)
    TextView mRText;
    //标题栏右侧图片
    @Bind(R.id.r_image)
    ImageView mRImage;
    //标题栏左侧 返回箭头
    @Bind(R.id.l_image)
    ImageView mLImage;
    //标题栏
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    //修改头像区域
    @Bind(R.id.change_heard)
    RelativeLayout mChangeHeard;
    //显示个人头像区域，圆形过渡
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    //昵称区域
    @Bind(R.id.mysel_nike)
    EditText mMyselNike;
    /**
     * Nickname last received from the server in setData; saveInfo compares the edited text with it
     * and sends a nickname only when it changed.
     */
    private String nickname;
    //性别选择组
    @Bind(R.id.self_sex)
    RadioGroup mSelfSex;
    //性别——男
    @Bind(R.id.self_man)
    RadioButton mSelfMan;
    //性别——女
    @Bind(R.id.self_woman)
    RadioButton mSelfWoman;
    //年龄编辑
    @Bind(R.id.myself_age)
    EditText myself_age;
    //手机号码编辑
    @Bind(R.id.mysel_phone)
    EditText mMyselPhone;
    /**
     * Becomes true in setData when the profile already has a mobile number; saveData then blanks
     * contact_phone so the stored number is not sent again.
     */
    private boolean flage = false;
    //是否认证状态区域
    @Bind(R.id.authentication_c)
    TextView mAuthenticationC;
    //是否认证区域
    @Bind(R.id.certify)
    RelativeLayout mCertify;
    //根布局，弹出选择头像窗口时作为锚点
    @Bind(R.id.layout)
    LinearLayout mLayout;
    /**
     * Created in initViews before requestMyMarker is called, because the tag adapter inflates one
     * item view per tag with it.
     */
    private LayoutInflater mInflator;

    /**
     * 本地缓存的个人资料
     */
    private CustomerGetInfoEntity.DataBean dataBean;

    /**
     * Current dialog for user select his sex
     */
    private RoundDialog mSexSelectDialog;

    /**
     * Header image upload result.
     */
    private UploadImageBean mHeaderImageBean;
    @Bind(R.id.btnSave)
    Button btnSave;
    /**
     * Mirrors the mSelfSex radio group as "male" or "female" through checkedChangeListener,
     * starting as "male".
     */
    private String sex = "male";

    /**
     * Filled from the "falg" intent extra in initVariables, with 0 when the extra is absent.
     */
    private int flag = 0;
    @Bind(R.id.show_more)
    ImageView showMore;
    @Bind(R.id.title)
    LinearLayout title;
    @Bind(R.id.textView36)
    TextView textView36;
    @Bind(R.id.textView37)
    TextView textView37;
    @Bind(R.id.textView38)
    TextView textView38;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.tv_uuid)
    TextView tvUuid;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_note)
    EditText tvNote;
    @Bind(R.id.choose_type)
    TagFlowLayout chooseType;
    @Bind(R.id.linear_biaoqian)
    LinearLayout linearBiaoqian;
    @Bind(R.id.textView39)
    TextView textView39;
    @Bind(R.id.textView41)
    TextView textView41;
    @Bind(R.id.mysel_companyattestation)
    ImageView myselCompanyattestation;
    @Bind(R.id.linear_phone)
    LinearLayout linearPhone;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    /**
     * Runs whenever the sex dialog closes and rewrites the label from rbMale: checked gives "男",
     * anything else gives "女". Dismissing the dialog without a choice therefore keeps the
     * pre-checked value, and if neither button was pre-checked the label becomes "女".
     */
    private DialogInterface.OnDismissListener mSexDialogDismiss = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            tvSex.setText(rbMale.isChecked() ? "男" : "女");
        }
    };

    @Bind(R.id.ll_my_tab)
    LinearLayout llMyTab;
    @Bind(R.id.tv_idcard_verify)
    TextView tvIdcardVerify;
    /**
     * Real name and ID number come from setData or the EventBus result; onClick passes them to
     * IDcardInviadActivity only when both are non-empty.
     */
    private String mRealName;
    private String mIdentityNum;

    /**
     * Registers for EventBus events here, while the layout ID is requested; onDestroy unregisters,
     * and the two calls must stay paired.
     */
    @Override
    protected int getContentViewId() {
        //接收事件
        EventBus.getDefault().register(this);
        return R.layout.activity_editself;
    }

    /**
     * At most one location session is held: startLocation cancels the previous one before starting
     * another, and onDestroy cancels and clears it.
     */
    private LocaUtils.LocationSession mLocationSession;

    /**
     * Records this activity with MyApplication and fetches the profile from the server; the
     * response overwrites whatever initViews showed from the cache.
     */
    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        getData();
    }

    /**
     * Views are bound before any field is touched, the cached profile is rendered straight away so
     * the form is not empty while getData runs, and the sex dialog is built before listeners can
     * open it.
     */
    @Override
    protected void initViews() {
        mInflator = LayoutInflater.from(this);
        ButterKnife.bind(this);
        // The "isBroker" preference decides both whether the tag section is visible and whether
        // the tag list is requested at all.
        boolean isBroker = PreferencesUtils.getBoolean(this, "isBroker", false);
        llMyTab.setVisibility(isBroker ? View.VISIBLE : View.GONE);
        if (isBroker) {
            requestMyMarker();
        }
        // This is the raw response that getData saved under PERSON_INFO; setData only runs when it
        // converts to a bean.
        String person_info = PrefsUtils.loadPrefString(getApplicationContext(), PERSON_INFO, "");
        dataBean = JsonUtils.toBean(person_info, CustomerGetInfoEntity.DataBean.class);
        if (dataBean != null) {
            setData(dataBean);
        }
        linearPhone.setVisibility(View.GONE);
        mMainTitle.setText("个人资料");
        mRText.setText("保存");
        context = this;
        initSexDialog();
        // Location starts automatically only when coarse or fine permission is already granted;
        // otherwise it starts only when the user taps tvLocation.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }


    /**
     * Requests location permission with a rationale message; once it is granted, any earlier
     * session is cancelled and a new one is started whose listener writes "city district" into
     * tvLocation.
     */
    private void startLocation() {
        PermisionUtils.newInstance().checkLocationPermission(this, "用于地图找房、周边房源、发送位置等功能的定位", new PermisionUtils.OnPermissionGrantedLintener() {
            @Override
            public void permissionGranted() {
                if (mLocationSession != null) {
                    mLocationSession.cancel();
                }
                mLocationSession = LocaUtils.newInstance()
                        .location(new BDLocationListener() {
                                      @Override
                                      public void onReceiveLocation(BDLocation bdLocation) {
                                          // Example: city "A" with district "B" shows "A B"; a
                                          // null city with district "B" becomes " B", which trims
                                          // to non-empty and is shown; when both are empty the
                                          // previous text is kept.
                                          if (bdLocation != null) {
                                              String city = bdLocation.getCity();
                                              String district = bdLocation.getDistrict();
                                              // The null check covers callbacks that arrive after
                                              // the view fields have been cleared.
                                              if (tvLocation != null) {
                                                  if (TextUtils.isEmpty(city)) {
                                                      city = "";
                                                  }

                                                  if (!TextUtils.isEmpty(district)) {
                                                      city = city + " " + district;
                                                  }
                                                  if (TextUtils.isEmpty( city.trim())) {
                                                  } else {
                                                      tvLocation.setText(city);
                                                  }
                                              }
                                          }
                                      }
                                  },
                                Integer.MAX_VALUE);
            }
        });
    }

    private RadioButton rbMale;
    private RadioButton rbFemale;

    /**
     * The dialog is built once and reused. Both radio buttons send their clicks to this activity's
     * onClick, which dismisses the dialog, and mSexDialogDismiss then updates the label.
     */
    private void initSexDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sex_select, null);
        rbMale = (RadioButton) view.findViewById(R.id.rb_male);
        rbFemale = (RadioButton) view.findViewById(R.id.rb_female);
        rbFemale.setOnClickListener(this);
        rbMale.setOnClickListener(this);
        mSexSelectDialog = new RoundDialog(this, view, R.style.dialog);
        mSexSelectDialog.setOnDismissListener(mSexDialogDismiss);
    }

    /**
     * Clicks on the back arrow, the verification row, the avatar row, the save text, the sex row
     * and the ID-card label all go to onClick; a tap on the location label restarts locating.
     */
    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(this);
        mCertify.setOnClickListener(this);
        mChangeHeard.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        mSelfSex.setOnCheckedChangeListener(checkedChangeListener);
        mRText.setOnClickListener(this);
        llSex.setOnClickListener(this);
        tvIdcardVerify.setOnClickListener(this);
        tvLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startLocation();
            }
        });
    }

    /**
     * Reads the "falg" extra into flag, defaulting to 0.
     */
    @Override
    protected void initVariables() {
        flag = getIntent().getIntExtra("falg", 0);
    }


    /**
     * Handles clicks from the activity views and from the sex dialog's radio buttons, dispatching
     * on the view ID.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The picker popup is anchored to the root layout at the bottom centre; its item
            // clicks go to itemsOnClick.
            case R.id.change_heard://选择头像
                //实例化SelectPicPopupWindow
                mSelectPicPopupWindow = new SelectPicPopupWindow(context, itemsOnClick);
                //显示窗口
                mSelectPicPopupWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.ll_sex:
                // Pre-checks the radio buttons from the current label so the dialog opens showing
                // the current choice; the guard keeps a dialog that is already showing from being
                // shown again.
                if (mSexSelectDialog != null && !mSexSelectDialog.isShowing()) {
                    String sex = tvSex.getText().toString().trim();
                    rbMale.setChecked(TextUtils.equals(sex, "男"));
                    rbFemale.setChecked(TextUtils.equals(sex, "女"));
                    mSexSelectDialog.show();
                }
                break;
            case R.id.certify://是否认证
                // Profile data is passed only while broker verification is "pending" or "audited";
                // request code 3 makes onActivityResult fetch the profile again when that screen
                // returns.
                Intent intent = new Intent(this, BrokerVerifyActivity.class);
                if (mInfo != null) {
                    CustomerGetInfoEntity.DataBean.BrokerBean broker = mInfo.broker;
                    if (broker != null) {
                        String verify_status = broker.verify_status;
                        if (TextUtils.equals(verify_status, "pending") || TextUtils.equals(verify_status, "audited")) {
                            intent.putExtra(PERSON_INFO, mInfo);
                        }
                    }
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_idcard_verify:
                Intent verify = new Intent(this, IDcardInviadActivity.class);
                if (!TextUtils.isEmpty(mRealName) && !TextUtils.isEmpty(mIdentityNum)) {
                    verify.putExtra("real_name", mRealName);
                    verify.putExtra("identity_num", mIdentityNum);
                }
                startActivity(verify);
                break;
            case R.id.l_image://返回按钮
                finish();
                break;
            case R.id.r_text://保存按钮
                saveInfo();
                break;
            // Choosing either option only closes the dialog; the new label is written by the
            // dismiss listener.
            case R.id.rb_male:
            case R.id.rb_female:
                mSexSelectDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The nickname must be 1 to 8 characters after trimming, so "  Tom  " passes as "Tom" while a
     * 9-character name is rejected as too long. Sex is always sent; nickname, avatar and signature
     * are added only when changed, uploaded or non-empty, so clearing the signature sends no
     * signature key.
     */
    private void saveInfo() {
        // pamrams is a field reused across saves, so clearing it drops keys such as avatar left
        // over from an earlier attempt.
        pamrams.clear();
        String nickName = mMyselNike.getText().toString().trim();
        if (nickName.length() > 8 || nickName.length() <= 0) {
            if (nickName.length() == 0) {
                ToastMessage.showToast(context, "请输入昵称");
            } else {
                ToastMessage.showToast(context, "昵称过长");
            }
            return;
        }
        if (!TextUtils.isEmpty(nickName) && !TextUtils.equals(nickname, nickName)) {
            pamrams.put("nickname", nickName);
        }
        String sexStr = tvSex.getText().toString().trim();
        // Any label other than "男" is sent as "female".
        pamrams.put("sex", TextUtils.equals(sexStr, "男") ? "male" : "female");
        if (mHeaderImageBean != null) {
            pamrams.put("avatar", mHeaderImageBean.getId());
        }
        String sign = tvNote.getText().toString().trim();
        if (!TextUtils.isEmpty(sign)) {
            pamrams.put("personal_sign", sign);
        }

        String json = new JSONObject(pamrams).toString();
        L.e("保存个人信息：" + json);

        // The progress dialog is shown in onBefore and dismissed on both the error path and the
        // response path.
        NetUtils.requestObject("2057/android", pamrams, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog(false, "保存中");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
            }

            @Override
            public void onResponse(String data, int id) {
                L.e("保存个人资料：" + data);
                // The response must contain a boolean "error" and a string "msg"; if either is
                // missing, the JSONException branch shows the retry toast.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    boolean hasError = jsonObject.getBoolean("error");
                    String msg = jsonObject.getString("msg");
                    if (hasError) {
                        ToastMessage.showToast(getApplicationContext(), msg);
                    } else {
                        Gson gson = new Gson();

                        mSaveEditSelfEntity = gson.fromJson(data, SaveEditSelfEntity.class);
                        // After a successful save the avatar and nickname returned by the server
                        // are stored under "avatar" and "RIM_nickname" before the screen closes.
                        PreferencesUtils.putString(getApplicationContext(), "avatar", mSaveEditSelfEntity.getData().getAvatar());
                        PreferencesUtils.putString(getApplicationContext(), "RIM_nickname", mSaveEditSelfEntity.getData().getNickname());

                        ToastMessage.showToast(getApplicationContext(), "保存成功");
                        finish();
                    }
                } catch (JSONException e) {
                    ToastMessage.showToast(getApplicationContext(), "保存失败,请重试");
                }
                // Runs after success, server error or JSON failure alike, so the dialog is closed
                // even after finish has been called.
                dissmissProgress();
            }
        });
    }

    SaveEditSelfEntity mSaveEditSelfEntity;

    /**
     * EventBus delivers this on the main thread, so the label can be updated directly; the stored
     * name and number are passed on the next launch of IDcardInviadActivity.
     */
    public void onEventMainThread(IDCardVerifyBean verifyBean) {
        if (verifyBean != null) {
            IDCardVerifyBean.ResultBean result = verifyBean.getResult();
            String realName = result.getRealName();
            String cardNo = result.getCardNo();
            tvIdcardVerify.setText("已认证");
            mRealName = realName;
            mIdentityNum = cardNo;
        }
    }

    private File takeImageFile;

    /**
     * Creates an "IMG_" jpg file under DCIM/camera on external storage, or under the data
     * directory when there is no SD card, and passes it as the camera output before starting with
     * request code 1.
     */
    private void takePicFromCamera() {
        // 用于保存调用相机拍照后所生成的文件
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File dir;
            if (Utils.existSDCard()) {
                dir = new File(Environment.getExternalStorageDirectory(), "/DCIM/camera/");
            } else {
                dir = Environment.getDataDirectory();
            }
            takeImageFile = ImagePicker.createFile(dir, "IMG_", ".jpg");
            if (takeImageFile != null) {
                // 默认情况下，即不需要指定intent.putExtra(MediaStore.EXTRA_OUTPUT,
                // uri);
                // 如果没有指定uri，则data就返回有数据！
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uriForFile = FileProvider.getUriForFile(this, "bhne.com.wlprojectapplication.fileprovider", takeImageFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takeImageFile));
                }
            }
        }
        startActivityForResult(takePictureIntent, 1);
    }

    /**
     * 返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 || requestCode == 1) {
            if (resultCode != RESULT_OK) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        } else if (requestCode == 200 && resultCode == TakePhotoActivity.RESULT_TAKE_PHOTO) {
            // TakePhotoActivity 返回的已选图片
            ArrayList<Media> selectMedias = data.getParcelableArrayListExtra("select_result");
            // Each selected path that still exists on disk is cropped and uploaded in turn, so
            // selecting several images starts several uploads, and the last one to succeed becomes
            // mHeaderImageBean.
            if (selectMedias.size() > 0) {
                for (Media selectMedia : selectMedias) {
                    String sourcePath = selectMedia.path;
                    File sourceFile = new File(sourcePath);
                    if(sourceFile.exists()){
                        startPhotoZoom(Uri.fromFile(sourceFile));
                    }
                }
            }
        }
        switch (requestCode) {

            case 0:
                if (data != null)
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        startPhotoZoom(uri);
                    }
                break;
            // The camera result is read from the fixed PATH/CAMERA_IMG_NAME file, and nothing
            // happens when that file does not exist.
            case 1:
                File picture = new File(PATH, CAMERA_IMG_NAME);
                if (picture.exists()) {
                    startPhotoZoom(Uri.fromFile(picture));
                }
                break;
            // Clearing is_photo makes the next setData skip reloading the avatar, so a portrait
            // uploaded earlier stays on screen; setData sets the flag back to true.
            case 3:
                is_photo = false;
                getData();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * 头像裁切
     *
     * @param uri
     */
    public void startPhotoZoom(final Uri uri) {
        final Bitmap cropBitmap = AvatarCropUtil.cropSquare(this, uri);
        if (cropBitmap == null) {
            ToastMessage.showToast(this, getString(R.string.avatar_save_failed));
        } else {
            setPicToView(cropBitmap);
        }
    }

    /**
     * Save avatar file.
     *
     * @param bitmap
     * @return null if packaging avatar failed.
     */
    File saveAvatarFile(Bitmap bitmap) {
        File file = null;
        if (bitmap != null) {
            String path = FileUtil.saveFile(this, getCacheDir().getAbsolutePath(), "avatar-upload-" + UUID.randomUUID() + ".jpg", bitmap);
            if (!TextUtils.isEmpty(path)) {
                file = new File(path);
                if (!file.isFile() || !file.canRead() || file.length() <= 0) {
                    file = null;
                }
            }
        }
        return file;
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param mBitmap
     */
    private void setPicToView(final Bitmap mBitmap) {
        if (mBitmap != null) {
            File avatarFile = saveAvatarFile(mBitmap);
            if (avatarFile == null) {
                ToastMessage.showToast(this, getString(R.string.avatar_save_failed));
                return;
            }
            initProgressDialog(true, "上传中...");
            NetUtils.subFile("1003/android", avatarFile, new CustomStringCallBack() {
                @Override
                public void onSucess(String data) {
                    dissmissProgress();
                    mHeaderImageBean = JsonUtils.toBean(data, UploadImageBean.class);

                    Glide.with(EditSelfActivity.this).load(mHeaderImageBean.getThumb_url()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(mIvItemPortrait);

                }

                @Override
                public void onE(Exception e) {
                    Log.e("AvatarUpload", "Upload failed: " + e.getClass().getSimpleName());
                }

                @Override
                public void onError() {
                    dissmissProgress();
                    ToastMessage.showToast(EditSelfActivity.this, getString(R.string.avatar_upload_failed));
                }

                @Override
                public boolean validateReponse(Response response, int id) {
                    if (!response.isSuccessful()) {
                        Log.e("AvatarUpload", "HTTP status " + response.code());
                    }
                    return super.validateReponse(response, id);
                }

                @Override
                public void onErrorCode(String code, String msg) {
                    Log.e("AvatarUpload", "Business status "
                            + (code.matches("[0-9]{1,9}") ? code : "unknown"));
                }
            });
        }
    }

    /**
     * Set false by onActivityResult case 3 to skip one avatar reload in setData; it is true at
     * every other time.
     */
    private boolean is_photo = true;

    /**
     * Fetches the profile; on success the raw response is cached under the same PERSON_INFO key
     * that initViews reads, rendered, and kept in mInfo for the verification click.
     */
    private void getData() {
        NetUtils.request("1065/android", new CustomStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog(true, EditSelfActivity.this.getResources().getString(R.string.progress_show));
            }

            @Override
            public void onError() {
                dissmissProgress();
            }

            @Override
            public void onSucess(String data) {
                L.e("个人资料：" + data);
                dissmissProgress();
                CustomerGetInfoEntity.DataBean dataBean = JsonUtils.toBean(data, CustomerGetInfoEntity.DataBean.class);
                if (dataBean != null) {
                    PrefsUtils.savePrefString(getApplicationContext(), PERSON_INFO, data);
                    setData(dataBean);
                    mInfo = dataBean;
                }
            }
        });
    }

    /**
     * One key is used both for the cached profile preference and for the intent extra passed to
     * BrokerVerifyActivity.
     */
    public static final String PERSON_INFO = "person_info";
    private CustomerGetInfoEntity.DataBean mInfo = null;

    /**
     * Copies every profile field into the form; Glide.with on an Activity needs the main thread,
     * hence the isOnMainThread check before loading the avatar.
     */
    private void setData(CustomerGetInfoEntity.DataBean dataBean) {
        if (dataBean != null) {
            imageId = dataBean.avatar_id;
            tempImgPath = dataBean.avatar;
            if (is_photo && Util.isOnMainThread()) {
                Glide.with(this).load(dataBean.avatar).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mIvItemPortrait);

            }
            is_photo = true;
            mMyselNike.setText(dataBean.nickname);
            nickname = dataBean.nickname;
            // Only "male" selects male; every other value, including "female", selects female.
            if (dataBean.sex.equals("male")) {
                tvSex.setText("男");
                mSelfMan.setChecked(true);
                mSelfWoman.setChecked(false);
            } else {
                tvSex.setText("女");
                mSelfWoman.setChecked(true);
                mSelfMan.setChecked(false);
            }
            myself_age.setText(dataBean.age + "");
            // An existing mobile number is shown read-only and recorded in flage; without one, the
            // field stays editable and shows a hint.
            if (dataBean.mobile != null && !dataBean.mobile.equals("")) {
                mMyselPhone.setFocusable(false);
                mMyselPhone.setText(dataBean.mobile);
                flage = true;
            } else {
                mMyselPhone.setHint("请输入电话号码");
            }
            // "pending" and "audited" map to the in-progress and verified labels; any other
            // status, or no broker data at all, shows unverified.
            if (dataBean.broker != null) {
                if (dataBean.broker.verify_status.equals("pending")) {
                    mAuthenticationC.setText("认证中");
                } else if (dataBean.broker.verify_status.equals("audited")) {
                    mAuthenticationC.setText("已认证");
                } else {
                    mAuthenticationC.setText("未认证");
                }
            } else {
                mAuthenticationC.setText("未认证");
            }
            String personal_sign = dataBean.getPersonal_sign();
            if (!TextUtils.isEmpty(personal_sign) && tvNote != null) {
                tvNote.setText(personal_sign);
            }
            String uuid = dataBean.getUuid();
            if (tvUuid != null) {
                tvUuid.setText(uuid);
            }
            // The name and ID number are kept only when the server reports the ID as verified, so
            // the verify screen opens pre-filled in that case.
            boolean status = dataBean.isIdentity_verify_status();
            if (status) {
                tvIdcardVerify.setText("已认证");
                mRealName = dataBean.realname;
                mIdentityNum = dataBean.identity_card;
            } else {
                tvIdcardVerify.setText("未认证");
            }
        }
    }

    /**
     * 请求我的标签
     */
    private void requestMyMarker() {
        NetUtils.request("2055/android", new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("我的标签：onError");
            }

            @Override
            public void onSucess(String data) {
                L.e("我的标签：onSucess：" + data);
                MyRemarkEntity.DataBean dataBean = JsonUtils.toBean(data, MyRemarkEntity.DataBean.class);
                showRemarker(dataBean);
            }
        });
    }

    /**
     * 显示我的标签
     */
    private void showRemarker(MyRemarkEntity.DataBean dataBean) {
        if (dataBean != null) {
            List<String> my_remark = dataBean.getMy_remark();
            dataBean.getRemark_unopen();
            if (chooseType != null) {
                chooseType.setAdapter(new TagAdapter<String>(my_remark) {
                    @Override
                    public View getView(FlowLayout parent, int position, String string) {
                        View view = mInflator.inflate(R.layout.item_text, parent, false);
                        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
                        tvText.setText(string);
                        return view;
                    }
                });
            }
        }
    }


    /**
     * Gender group check listener
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        // Keeps sex in step with the inline radio group; IDs other than the two buttons leave it
        // unchanged.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.self_man:
                    sex = "male";
                    break;
                case R.id.self_woman:
                    sex = "female";
                    break;
                default:
                    break;
            }
        }
    };
    private SelectPicPopupWindow mSelectPicPopupWindow;

    PopupWindow pop;

    /**
     * 显示提示框
     */
    public void showPopupWindow() {
        View mView = LayoutInflater.from(this).inflate(R.layout.pop_savedata_layout, null);
        TextView yes = (TextView) mView.findViewById(R.id.yes);
        TextView no = (TextView) mView.findViewById(R.id.no);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    /**
     * Dismisses the picker first, then asks for permission: camera permission leads to
     * TakePhotoActivity (request 200), and storage permission leads to a gallery pick (request 0).
     * A denied camera request does nothing.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    PermisionUtils.newInstance().checkPermisson(EditSelfActivity.this, PermissionGroup.CAMERA, "用于拍摄、读取并保存您的头像照片", new AcpListener() {
                        @Override
                        public void onGranted() {
                            openTakePhoto();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }
                    });
                    break;
                case R.id.item_popupwindows_Photo://相册选择
                    PermisionUtils.newInstance().checkWriteStoragePermission(EditSelfActivity.this, "用于读取和保存您选择的照片与文件", new PermisionUtils.OnPermissionGrantedLintener() {
                        @Override
                        public void permissionGranted() {
                            Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                            intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent2, 0);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    /**
     * An unchanged nickname and an already bound phone are sent as empty strings. Status "100000"
     * clears the three saved-draft flags and closes the screen, and the server message is shown in
     * every case.
     */
    private void saveData(String avatar, String nick, String sex, String age, String contact_phone) {

        initProgressDialog(true, "提交中...");

        if (nickname.equals(nick)) {
            nick = "";
        }
        if (flage) {
            contact_phone = "";
        }
        getMoccaApi().saveEditInfo(avatar, nick, sex, age, contact_phone, new GenericsCallback<EditSelfInfoEntity>(new JsonGenericsSerializator
        ()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(EditSelfInfoEntity response, int id) {
                dissmissProgress();
                if (response.status.equals("100000")) {
                    PrefsUtils.savePrefBoolean(context, "e_isSave", false);
                    PrefsUtils.savePrefBoolean(context, "isSave", false);
                    PrefsUtils.savePrefBoolean(context, "b_isSave", false);
                    finish();
                }
                ToastMessage.showToast(EditSelfActivity.this, response.msg);
            }
        });

    }

    /**
     * Request body for saveInfo; it is rebuilt on each save after clear().
     */
    private Map<String, Object> pamrams = new HashMap<>();

    /**
     * Fixed camera output location read by onActivityResult case 1.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "seven");

    private String CAMERA_IMG_NAME = "a.jpg";
    private String tempImgPath;
    private int imageId;

    /**
     * Cancels the location session so its callback stops writing to views, clears Glide's memory
     * cache only on the main thread as Glide requires, and removes the EventBus registration made
     * in getContentViewId.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationSession != null) {
            mLocationSession.cancel();
            mLocationSession = null;
        }
        if (Util.isOnMainThread()) {
            Glide.get(this).clearMemory();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds the views after the base class setup; binding again just reassigns the same fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * 开启拍照 activity
     */
    protected void openTakePhoto() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy
                    .Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(getContext(), TakePhotoActivity.class);
        startActivityForResult(intent, 200);
    }
}
