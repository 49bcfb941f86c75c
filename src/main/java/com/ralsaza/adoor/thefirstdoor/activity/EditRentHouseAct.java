/*
 * Runs a screen that either creates a rental listing or edits an existing one, depending on the
 * "flag" intent extra. Most fields are filled through one shared popup: onClick fills
 * optionsItems, sets flag and opens the popup, and optionListeren writes the chosen entry into the
 * TextView that flag names. In edit mode, getHttp loads the listing and showdata fills the form,
 * the image strip and the comma-terminated token strings ImageIds and house_label. On finish,
 * judgeData validates the form and turns labels into request codes. If new images were picked, it
 * uploads each one through setPicToView and calls editData once the upload count is reached;
 * otherwise it calls editData directly with the existing image ids. editData closes the screen
 * when the response status matches, and otherwise resets the upload state so the user can submit
 * again.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.WeakDataHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.EditRentLableAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entity.EditRentHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetImageEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveAreaIdEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.ImageFactory;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.BusCircleChoose;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.LocationChoose;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick handles every field registered in initEvents, switching on the view id.
 */
public class EditRentHouseAct extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate. Their types must match the views in
     * the layout, or binding throws.
     */
    @Bind(R.id.tvAddress)
    TextView mTvAddress;
    @Bind(R.id.tvTopBarTitle)
    TextView mTvTopBarTitle;
    @Bind(R.id.etName)
    EditText mEtName;
    @Bind(R.id.tvArea)
    TextView mTvArea;
    @Bind(R.id.tvProperty)
    TextView mTvProperty;
    @Bind(R.id.tvCovered)
    TextView mTvCovered;
    @Bind(R.id.tvHouseType)
    TextView mTvHouseType;
    @Bind(R.id.tvOrientation)
    TextView mTvOrientation;
    @Bind(R.id.tvRentType)
    TextView mTvRentType;
    @Bind(R.id.tvPrice)
    TextView mTvPrice;
    @Bind(R.id.btnFinish)
    Button mBtnFinish;
    @Bind(R.id.etDetailAdd)
    EditText mEtDetailAdd;
    @Bind(R.id.house_nature)
    MyGridView mhouseNature;
    @Bind(R.id.ivTopBarLeft)
    ImageView mIvTopBarLeft;
    @Bind(R.id.imageTopRight)
    ImageView mImageTopRight;
    @Bind(R.id.tvTopBarRightText)
    TextView mTvTopBarRightText;
    @Bind(R.id.llTopBarRight)
    LinearLayout mLlTopBarRight;
    @Bind(R.id.title)
    RelativeLayout mTitle;
    @Bind(R.id.tvPayType)
    TextView mTvPayType;
    @Bind(R.id.tvZhuangxiuType)
    TextView mTvZhuangxiuType;
    @Bind(R.id.textView8)
    TextView mTextView8;
    @Bind(R.id.tvNote)
    EditText mTvNote;
    @Bind(R.id.tv_businesscircle)
    TextView mTvBusinesscircle;
    @Bind(R.id.recylerView)
    RecyclerView recylerView;

    /**
     * Refers to this activity and serves as the Context for toasts, dialogs, intents and adapters.
     */
    private EditRentHouseAct mContext;

    /**
     * The location and business-circle choosers are given mTvArea and mTvBusinesscircle, and write
     * their selections straight into those views.
     */
    private LocationChoose mLocation;
    private OptionsPopupWindow pwOptions;
    BusCircleChoose mBusCircleChoose;
    private String strProjectName;
    private String strDetail;
    private String strHouseTYpe;
    private String strOrientation;
    private int editFlag;
    private String houseId;
    /**
     * Comma-terminated list of server image ids, such as "12,34,". Only showdata fills it, and
     * entries are removed by token when a server image is deleted.
     */
    private String ImageIds = "";
    /**
     * One list backs every picker. It is refilled on each field click, and the select listener
     * reads the chosen position from it, so the list and flag must describe the same field.
     */
    private ArrayList<String> optionsItems = new ArrayList<>();
    /**
     * Images picked in this session that still need uploading. In selImageList they sit after the
     * server images, at positions imageItems.size() and up.
     */
    private ArrayList<ImageItem> editImageList = new ArrayList<ImageItem>();


    private ArrayList<ImageItem> tempImages;
    private int maxImgCount = 9;
    /**
     * Tells optionListeren which field the popup belongs to: 1 property, 2 area, 3 layout, 4
     * orientation, 5 rent type, 7 payment, 8 renovation. No click sets 6.
     */
    private int flag = 1;
    /*物业类型编码*/
    private String propertyType = "";
    /*建筑面积*/
    private String buildArea = "";
    private int price_min = 0;
    private int price_max = 0;
    /*精装 简装 毛坯编码*/
    private String buildRenovation;
    /*出租编码*/
    private String rentType = "";
    /**
     * Counts successful uploads during one submission. It is reset in judgeData and in both
     * failure branches of editData.
     */
    private int uploadedCount = 0;
    private String PayType;
    private HashMap<String, String> allImgIds = new HashMap<>();
    /**
     * Maps a server image id to its "id," token, for example "12" to "12,". The token is used to
     * remove that image from ImageIds.
     */
    private HashMap<String, String> selectImgIds = new HashMap<>();
    /**
     * Server images, in the same order as the first entries of selImageList. Deletions must keep
     * the two lists aligned, because positions past its size are mapped into editImageList.
     */
    private List<EditRentHouseEntity.DataBean.ProjectImgBean> imageItems = new ArrayList<>();

    /**
     * Collects the "id," tokens returned by uploads in the current submission. It is replaced with
     * a new builder before each upload batch and after a failed edit.
     */
    private StringBuilder sb;
    private HashMap<String, String> allselectLable = new HashMap<>();
    /**
     * Maps each label's property to its "property," token, which is what house_label stores.
     * Labels that share a property share one entry.
     */
    private HashMap<String, String> selectLable = new HashMap<>();
    private List<EditRentHouseEntity.DataBean.LabelBean> labeList = new ArrayList<>();
    private EditRentLableAdapter mEditRentLableAdapter;
    private ImagePickerAdapter adapter;
    /**
     * Comma-separated label tokens. In edit mode it starts as the server value plus a trailing
     * comma, and grid clicks append or cut whole tokens.
     */
    private String house_label = "";
    /**
     * Read from preferences in judgeData and sent with the edit request.
     */
    int business_circles_id;


    @Override
   protected int getContentViewId() {
        return R.layout.activity_add_rent_house;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads the "flag" and "house_id" extras. Only flag 1 switches to edit mode, which starts the
     * load and changes the title. pwOptions is created here and initEvents uses it, so this must
     * run first.
     */
    @Override
    protected void initViews() {
        setTopBarTitle("添加租房直播");
        MyApplication.addActivity(this);
        mContext = this;
        editFlag = getIntent().getIntExtra("flag",0);
        houseId = getIntent().getStringExtra("house_id");
        mLocation = new LocationChoose(EditRentHouseAct.this, mTvArea, getWindow());
        pwOptions = new OptionsPopupWindow(mContext, getWindow());
        mBusCircleChoose = new BusCircleChoose(EditRentHouseAct.this, mTvBusinesscircle, getWindow());
        sb = new StringBuilder();
        // The load runs asynchronously, so the form stays empty until showdata runs from the
        // response callback.
        if(editFlag == 1){
            House_idParam house_idParam = new House_idParam();
            house_idParam.setHouse_id(houseId);
            getHttp(house_idParam.toString());

            setTopBarTitle("编辑");
        }

    }

    @Override
    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mTvProperty.setOnClickListener(this);
        mTvCovered.setOnClickListener(this);
        mTvHouseType.setOnClickListener(this);
        mTvOrientation.setOnClickListener(this);
        mTvRentType.setOnClickListener(this);
        mTvPayType.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mTvZhuangxiuType.setOnClickListener(this);
        mTvBusinesscircle.setOnClickListener(this);
        // Label taps go to itemClickListener, and popup selections go to optionListeren, which
        // writes into the field chosen by flag.
        mhouseNature.setOnItemClickListener(itemClickListener);
        pwOptions.setOnoptionsSelectListener(optionListeren);
    }

    /**
     * Configures the image picker, then creates selImageList and the adapter. showdata and
     * onActivityResult depend on both existing.
     */
    @Override
    protected void initVariables() {
        initImagePicker();
        initWidget();
    }

    /**
     * Each picker case hides the keyboard, sets flag, rebuilds optionsItems and shows the popup at
     * the bottom. The selection arrives later in optionListeren.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvArea:
                hideInput();
                // Clearing the business circle after an area change means a circle chosen for the
                // old area is not submitted with the new one.
                mLocation.showPop();
                mTvBusinesscircle.setText("");
                break;
            case R.id.tvProperty:
                hideInput();
                flag = 1;
        /*一级联动效果示范*/
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("商业");
                optionsItems.add("别墅");
                optionsItems.add("写字楼");
                optionsItems.add("商铺");
                optionsItems.add("公寓");
                optionsItems.add("综合楼");
                optionsItems.add("企业独栋");
                optionsItems.add("经济适用房");
                optionsItems.add("住宅");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvCovered:
                hideInput();
                flag = 2;
       /*
     *一级联动效果示范
     */
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("50m²以下");
                optionsItems.add("50-70m²");
                optionsItems.add("70-90m²");
                optionsItems.add("90-110m²");
                optionsItems.add("110-150m²");
                optionsItems.add("150-200m²");
                optionsItems.add("200m²以上");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvCovered, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btnFinish:
                judgeData();
                break;
            case R.id.tv_businesscircle:
                hideInput();
                // The business-circle chooser opens only once an area is shown, because the check
                // reads mTvArea's text.
                if (mTvArea.getText().toString().equals("")) {
                    ToastMessage.showToast(mContext, "请选择区域!");
                } else {
                    mBusCircleChoose.showPop();
                }
                break;
            case R.id.tvPayType:

                hideInput();
              /*付款方式*/
                flag = 7;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("月付");
                optionsItems.add("季付");
                optionsItems.add("半年付");
                optionsItems.add("年付");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvPayType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvRentType:
                hideInput();
                 /*出租形式*/
                flag = 5;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("不限");
                optionsItems.add("整租");
                optionsItems.add("合租");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvRentType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvHouseType:
                hideInput();
                /*房屋类型*/
                flag = 3;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("一室");
                optionsItems.add("二室");
                optionsItems.add("三室");
                optionsItems.add("四室");
                optionsItems.add("五室");
                optionsItems.add("五室以上");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvHouseType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvOrientation:
                hideInput();
                /*朝向类型*/
                flag = 4;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("东");
                optionsItems.add("西");
                optionsItems.add("南");
                optionsItems.add("北");
                optionsItems.add("东南");
                optionsItems.add("西南");
                optionsItems.add("东北");
                optionsItems.add("西北");
                optionsItems.add("东西");
                optionsItems.add("南北");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvOrientation, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvZhuangxiuType:
                /*装修类型*/
                hideInput();
                flag = 8;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("精装");
                optionsItems.add("简装");
                optionsItems.add("毛坯");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvZhuangxiuType, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Validates fields in a fixed order and shows a toast for the first empty one, then stops.
     * Once every field passes, it turns the displayed labels into request codes and chooses
     * between the upload path and the direct submit path.
     */
    private void judgeData() {
        strProjectName = mEtName.getText().toString();
        String strArea = mTvArea.getText().toString();
        strDetail = mEtDetailAdd.getText().toString();
        String strProperty = mTvProperty.getText().toString();
        String strCovered = mTvCovered.getText().toString();
        strHouseTYpe = mTvHouseType.getText().toString();
        String strRentType = mTvRentType.getText().toString();
        strOrientation = mTvOrientation.getText().toString();
        String strPrice = mTvPrice.getText().toString();
        String strPayType = mTvPayType.getText().toString();
        String strZhuangxiu = mTvZhuangxiuType.getText().toString();
        // Parsed before any field check. A stored value that is not a number makes Integer.valueOf
        // throw NumberFormatException, and the method ends there.
        business_circles_id = Integer.valueOf(PreferencesUtils.getString(this, "business_circles_id"));

        if ("".equals(strProjectName)) {
            ToastMessage.showToast(mContext, "租房名称不能为空");
        } else if ("".equals(strArea)) {
            ToastMessage.showToast(mContext, "请选择区域");
        } else if ("".equals(strDetail)) {
            ToastMessage.showToast(mContext, "请填写详细地址");
        } else if ("".equals(mTvBusinesscircle.getText().toString())) {
            ToastMessage.showToast(mContext, "请选择商圈");
        } else if ("".equals(strProperty)) {
            ToastMessage.showToast(mContext, "请选择物业类型");
        } else if ("".equals(strCovered)) {
            ToastMessage.showToast(mContext, "请选择建筑面积");
        } else if ("".equals(strHouseTYpe)) {
            ToastMessage.showToast(mContext, "请选择户型");
        } else if ("".equals(strOrientation)) {
            ToastMessage.showToast(mContext, "请选择朝向");
        } else if ("".equals(strRentType)) {
            ToastMessage.showToast(mContext, "请选择出租形式");
        } else if ("".equals(strPrice)) {
            ToastMessage.showToast(mContext, "请选择价格");
        } else if (house_label.equals("") || house_label == null) {
            ToastMessage.showToast(mContext, "请选择房屋属性!");
        } else {
            // Maps the Chinese property label to its code, for example the villa label to "villa".
            // Text that matches no case leaves propertyType at its previous value, which starts as
            // "".
            if (strProperty.equals("商业")) {
                propertyType = "business";
            } else if (strProperty.equals("别墅")) {
                propertyType = "villa";
            } else if (strProperty.equals("写字楼")) {
                propertyType = "offices";
            } else if (strProperty.equals("商铺")) {
                propertyType = "shop";
            } else if (strProperty.equals("公寓")) {
                propertyType = "apartment";
            } else if (strProperty.equals("综合楼")) {
                propertyType = "synthesize";
            } else if (strProperty.equals("企业独栋")) {
                propertyType = "enterprise";
            } else if (strProperty.equals("经济适用房")) {
                propertyType = "affordable";
            } else if (strProperty.equals("住宅")) {
                propertyType = "house";
            }

            // Turns the area label into a "min-max" range in which 0 marks an open end, so the
            // "200m² and up" label becomes "200-0". The "0-50m²" case covers text built by
            // showdata from a server value of "0-50".
            switch (strCovered) {
                case "50m²以下":
                    buildArea = "0-50";
                    break;
                case "0-50m²":
                    buildArea = "0-50";
                    break;
                case "50-70m²":
                    buildArea = "50-70";
                    break;
                case "70-90m²":
                    buildArea = "70-90";
                    break;
                case "90-110m²":
                    buildArea = "90-110";
                    break;
                case "110-150m²":
                    buildArea = "110-150";
                    break;
                case "150-200m²":
                    buildArea = "150-200";
                    break;
                case "200m²以上":
                    buildArea = "200-0";
                    break;
            }

            // Text that matches none of the three labels leaves buildRenovation unchanged, and it
            // starts as null. The same applies to rentType and PayType in the next two switches.
            switch (strZhuangxiu) {
                case "精装":
                    buildRenovation = "hardcover";
                    break;
                case "简装":
                    buildRenovation = "paperback";
                    break;
                case "毛坯":
                    buildRenovation = "rough";
                    break;
            }


            switch (strRentType) {
                case "不限":
                    rentType = "all";
                    break;
                case "整租":
                    rentType = "entire";
                    break;
                case "合租":
                    rentType = "share";
                    break;
            }

            switch (strPayType) {
                case "月付":
                    PayType = "month";
                    break;
                case "季付":
                    PayType = "season";
                    break;
                case "半年付":
                    PayType = "half";
                    break;
                case "年付":
                    PayType = "year";
                    break;
            }
            /*发布租房信息*/
            if (editImageList.size() > 0) {
                /*将所有图片压缩后提交*/
                uploadedCount = 0;
                // A new builder is created so that ids from an earlier, failed attempt are not
                // sent again.
                sb = new StringBuilder();
                for (int i = 0; i < editImageList.size(); i++) {
                    ImageFactory imageFactory = new ImageFactory();
                    String path = imageFactory.compressImage(editImageList.get(i).path, new File(getCacheDir(), "upload_" + i + ".jpg").getAbsolutePath(), 50);
                    setPicToView(path);
                    Log.e("path", editImageList.get(i).path);
                }
            } else {
                /*无更改 图片信息直接提交*/
                boolean isLocation = PrefsUtils.loadPrefBoolean(this, "confirm", false);
                if (isLocation) {
                    proId = PrefsUtils.loadPrefString(this, "proId", "");
                    cityId = PrefsUtils.loadPrefString(this, "cityId", "");
                    areaId = PrefsUtils.loadPrefString(this, "disId", "");
                }
                if (ImageIds.length() > 0) {
                    // Drops the trailing comma before sending, so "12,34," becomes "12,34". The
                    // failure handlers in editData put the comma back, so the list ends with a
                    // comma again for the next attempt.
                    ImageIds = ImageIds.substring(0, ImageIds.length() - 1);
                    // house_label is not empty here, because the validation chain rejects an empty
                    // value, so reading its last character cannot fail.
                    String lastChar = house_label.substring(house_label.length() - 1, house_label.length());
                    if (lastChar.equals(",")) {
                        house_label = house_label.substring(0, house_label.length() - 1);
                    }
                    editData(houseId, strProjectName, ImageIds, proId, cityId, areaId, strDetail, mTvPrice.getText().toString(),
                            PayType, rentType, strHouseTYpe, propertyType,
                            buildArea, mTvOrientation.getText().toString(), buildRenovation,
                            house_label, mTvNote.getText().toString(), business_circles_id);
                } else {
                    // Reached when no server image ids remain and no new images were picked.
                    ToastMessage.showToast(this, "请选择上传图片");
                }

            }
        }
    }

    /**
     * Creates selImageList and the adapter, passing mHandler so that adapter clicks arrive as
     * messages 1000 and 2000. The strip scrolls horizontally.
     */
    private void initWidget() {

        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, mHandler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setHasFixedSize(true);
        //设置adapter
        recylerView.setAdapter(adapter);
    }

    /**
     * ImagePicker is a shared singleton, so these settings apply to every picker opened from
     * anywhere. mHandler later lowers the selection limit to the number of free slots.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                        //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                       //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * REQUEST_CODE_SELECT and REQUEST_CODE_PREVIEW tell the two picker screens apart in
     * onActivityResult.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are added to the end of both selImageList and editImageList. This keeps server
        // images first in the strip and keeps the local offsets consistent.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageList.addAll(images);
                editImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview screen hands its list back through WeakDataHolder, and it replaces
                // selImageList wholesale. Images deleted there leave ImageIds or editImageList too.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData("extra_image_items");
                // Walks backward so that each removal by index does not shift positions still to
                // be checked. For example, with 2 server images and 3 picks, removing strip
                // position 3 drops editImageList index 1, and removing position 1 drops imageItems
                // index 1 along with its id token.
                for (int k = selImageList.size() - 1; k >= 0; k--) {
                    if (!images.contains(selImageList.get(k))) {
                        if (k < imageItems.size()) {
                            ImageIds = TextUtil.withoutToken(ImageIds, selectImgIds.get(imageItems.get(k).id + ""));
                            imageItems.remove(k);
                        } else {
                            editImageList.remove(k - imageItems.size());
                        }
                    }
                }
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }


    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Uploads one compressed file to the "1003/android" endpoint and shows a progress dialog for
     * each call. A response with the matching status adds the returned id as an "id," token to sb
     * and counts the upload. Any other status is not counted, so that submission never reaches
     * editData.
     */
    private void setPicToView(String Imagepath) {
        initProgressDialog(true, "提交中...");
        try {
            final File file = new File(Imagepath);
            getData("1003/android", "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.i("1003/android", "==========" + e.toString());
                    netError();
                    dissmissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("1003/android", "==========" + response);

                    try {
                        JSONObject dataJson = new JSONObject(response);
                        String status = dataJson.getString("status");
                        if (status.equals("100000")) {
                            Gson gson = new Gson();
                            GetImageEntity entity = gson.fromJson(response, GetImageEntity.class);
                            // Uploads can finish in any order, so the ids in sb follow completion
                            // order, not the order the images were picked.
                            sb.append(entity.getData().getId() + ",");

                            Log.e("ImageIds", ImageIds);
                            uploadedCount++;
                            // uploadedCount counts finished uploads across the loop in judgeData, and the edit
                            // request fires once it reaches the size of either list. In edit mode
                            // selImageList also holds the server images, so the editImageList size
                            // normally ends the count. For example, 2 server images plus 3 new
                            // picks give sizes 5 and 3, so the request is sent after the 3rd
                            // upload.
                            if (uploadedCount == selImageList.size() || uploadedCount == editImageList.size()) {
                                // Joins the existing ids with the new ones, minus the final comma.
                                // For example, "12,34," plus "56,78," becomes "12,34,56,78".
                                // deleteCharAt also shortens sb itself.
                                String editImdIds = ImageIds + sb.deleteCharAt(sb.length() - 1);
                                String lastChar = house_label.substring(house_label.length() - 1, house_label.length());
                                if (lastChar.equals(",")) {
                                    house_label = house_label.substring(0, house_label.length() - 1);
                                }
                                editData(houseId, strProjectName, editImdIds, proId, cityId, areaId, strDetail, mTvPrice.getText().toString(),
                                        PayType, rentType, strHouseTYpe, propertyType,
                                        buildArea, mTvOrientation.getText().toString(), buildRenovation,
                                        house_label, mTvNote.getText().toString(), business_circles_id);
                            }
                        } else {
                            dissmissProgress();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        netError();
                    }
                    dissmissProgress();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sends every listing field to EditRentHouse. When the status matches, the screen closes. On a
     * network error or any other status, uploadedCount and sb are reset, so the next submit
     * uploads all new images again.
     */
    private void editData(String house_id, String project_name, String project_img, String pro_id, String city_id
            , String area_id, String address, String price, String payment, String rent_type, String layout
            , String property, String build_area, String orient, String renovation, String house_label, String remark, int business_circles_id) {
        initProgressDialog(true, "提交中...");
        getMoccaApi().EditRentHouse(house_id, project_name, project_img, pro_id, city_id
                , area_id, address, price, payment, rent_type, layout
                , property, build_area, orient, renovation, house_label, remark, business_circles_id, new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                netError();
                uploadedCount = 0;
                sb = new StringBuilder();
                ImageIds = TextUtil.endWithComma(ImageIds);
                EditRentHouseAct.this.house_label = TextUtil.endWithComma(EditRentHouseAct.this.house_label);
            }

            @Override
            public void onResponse(SaveSuccessEntity response, int id) {
                if (response.status.equals("100000")) {
                    finish();
                } else {
                    uploadedCount = 0;
                    sb = new StringBuilder();
                    ImageIds = TextUtil.endWithComma(ImageIds);
                    EditRentHouseAct.this.house_label = TextUtil.endWithComma(EditRentHouseAct.this.house_label);

                }
                dissmissProgress();
                // The server's message is shown as a toast for both outcomes, after the progress
                // dialog is dismissed.
                ToastMessage.showToast(mContext, response.msg);
            }
        });
    }

    /**
     * Handles clicks sent by ImagePickerAdapter. Message 1000 asks to confirm a deletion. Message
     * 2000 opens the preview for an image that has a path.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    int position = msg.getData().getInt("position");
                    showDeleteDialog(position);
                    break;
                case 2000:
                    int position1 = msg.getData().getInt("position");
                    try {
                        if (adapter.getImages().get(position1).path != null) {
                            //打开预览
                            Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                            WeakDataHolder.getInstance().saveData("extra_image_items", adapter.getImages());
                            Log.e("prePath", adapter.getImages().get(0).path);
                            intentPreview.putExtra("selected_image_position", position1);
                            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        }
                        break;
                    } catch (Exception e) {
                        //添加图片
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    }
            }
        }
    };

    /**
     * In edit mode, entries built by showdata set only path, so a null name marks a server image.
     * A named entry is a local pick, and its editImageList index is the position minus
     * imageItems.size(): position 3 with 2 server images gives index 1.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (editFlag == 1) {
                    /*编辑租房中 删除图片*/

                    if (selImageList.size() > 0) {
                        if (selImageList.get(position).name != null) {
                            selImageList.remove(position);
                            editImageList.remove(position - imageItems.size());
                            Log.e("editImgIds", "position=" + position);
                            adapter.setImages(selImageList);
                            Log.e("editImgIds", ImageIds);
                        } else {
                            String reduceid = "" + imageItems.get(position).id;
                            String strReduce = selectImgIds.get(reduceid);
                            // Putting a comma in front makes the check match whole tokens only.
                            // With ImageIds "112,12," and token "12,", the string ",112,12,"
                            // contains ",12,". Without the leading comma, "112," would also
                            // contain "12,".
                            if (("," + ImageIds).contains("," + strReduce)) {
                                ImageIds = TextUtil.withoutToken(ImageIds, strReduce);
                                imageItems.remove(position);
                            }
                            selImageList.remove(position);
                            adapter.setImages(selImageList);
                        }
                    }


                } else {
                    /*发布租房中 删除图片*/
                    if (selImageList.size() > 0) {
                        selImageList.remove(position);
                        adapter.setImages(selImageList);
                        Log.e("ImageIds", ImageIds);
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Set by showdata in edit mode and possibly replaced from preferences in judgeData. Otherwise
     * they keep their empty defaults.
     */
    private String proId = "";
    private String cityId = "";
    private String areaId = "";

    /**
     * Sends data to the "1229/android" endpoint. Only a matching status with a data object is
     * parsed into EditRentHouseEntity and passed to showdata. Parse errors are caught, and the
     * progress dialog is dismissed after every response.
     */
    public void getHttp(final String data) {
        initProgressDialog(true, "加载中...");
        getData("1229/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1229/android", data.toString() + "  " + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    String status = dataJson.getString("status");
                    if (status.equals("100000")) {
                        if (dataJson.optJSONObject("data") != null) {
                            /*解析数据*/
                            Gson gson = new Gson();
                            EditRentHouseEntity liveHouseEntity = gson.fromJson(response, EditRentHouseEntity.class);
                            showdata(liveHouseEntity);
                        } else {
                            ToastMessage.showToast(mContext, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(mContext, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dissmissProgress();
            }
        });
    }

    /**
     * Stores the area ids and business_circles_id for judgeData and fills the image strip, the
     * labels and the text fields. For server images with ids 12 and 34, it adds two path-only
     * strip entries, sets ImageIds to "12,34," and maps "12" to "12,".
     */
    private void showdata(EditRentHouseEntity liveRentHouseEntity) {
        proId = "" + liveRentHouseEntity.data.pro_id;
        cityId = "" + liveRentHouseEntity.data.city_id;
        areaId = "" + liveRentHouseEntity.data.area_id;
        SaveAreaIdEntity saveAreaIdEntity = new SaveAreaIdEntity();
        saveAreaIdEntity.proId = proId;
        saveAreaIdEntity.cityId = cityId;
        saveAreaIdEntity.disId = areaId;
        PrefsConfig.saveAreaId(EditRentHouseAct.this, saveAreaIdEntity);
        PreferencesUtils.putString(this, "business_circles_id", String.valueOf(liveRentHouseEntity.data.business_circles_id));
        /*图片信息*/
        imageItems.addAll(liveRentHouseEntity.data.project_img);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < imageItems.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = imageItems.get(i).file_url;
            selImageList.add(imageItem);
            String ids = imageItems.get(i).id + ",";
            selectImgIds.put("" + imageItems.get(i).id, ids);
            sb.append(ids);
        }
        ImageIds = sb.toString();
        adapter.setImages(selImageList);
        /*标签*/
        Map<Integer, Integer> mapMatch = new HashMap();
        for (int j = 0; j < liveRentHouseEntity.data.label.size(); j++) {
            if (liveRentHouseEntity.data.label.get(j).matched == 1) {
                mapMatch.put(j, liveRentHouseEntity.data.label.get(j).matched);
            }
        }
        // The label list is replaced, not added to, and the grid adapter is only created here. In
        // create mode, labeList stays empty and mEditRentLableAdapter stays null.
        if (labeList.size() > 0) {
            labeList.clear();
        }
        labeList.addAll(liveRentHouseEntity.data.label);
        mEditRentLableAdapter = new EditRentLableAdapter(labeList, mContext);
        mhouseNature.setAdapter(mEditRentLableAdapter);
        for (int i = 0; i < labeList.size(); i++) {
            String Id = labeList.get(i).property;
            String standardids = Id + ",";
            allselectLable.put(Id, labeList.get(i).property);
            selectLable.put(Id, standardids);
            Log.e("putStandard", selectLable.get(Id));
        }
        // The trailing comma lets new tokens be appended directly: server labels "a,b" become
        // "a,b,", and selecting c gives "a,b,c,".
        house_label = liveRentHouseEntity.data.house_label + ",";
        mEtName.setText(liveRentHouseEntity.data.project_name);
        mTvArea.setText(liveRentHouseEntity.data.pro_name + " " + liveRentHouseEntity.data.city_name + " " + liveRentHouseEntity.data.area_name);
        mEtDetailAdd.setText(liveRentHouseEntity.data.address);
        // The "m²" suffix lets judgeData's area switch map the text back, so a server value
        // "50-70" returns as "50-70".
        mTvCovered.setText(liveRentHouseEntity.data.build_area + "m²");
        mTvHouseType.setText(liveRentHouseEntity.data.layout);
        mTvPayType.setText(liveRentHouseEntity.data.payment);
        mTvRentType.setText(liveRentHouseEntity.data.rent_type);
        mTvZhuangxiuType.setText(liveRentHouseEntity.data.renovation);
        mTvOrientation.setText(liveRentHouseEntity.data.orient);
        mTvNote.setText(liveRentHouseEntity.data.remark);
        mTvBusinesscircle.setText(liveRentHouseEntity.data.business_circles_name);
        // The reverse of judgeData's property mapping. An unknown code leaves mTvProperty
        // unchanged.
        switch (liveRentHouseEntity.data.property) {
            case "business":
                mTvProperty.setText("商业");
                break;
            case "villa":
                mTvProperty.setText("别墅");
                break;
            case "offices":
                mTvProperty.setText("写字楼");
                break;
            case "shop":
                mTvProperty.setText("商铺");
                break;
            case "apartment":
                mTvProperty.setText("公寓");
                break;
            case "synthesize":
                mTvProperty.setText("综合楼");
                break;
            case "enterprise":
                mTvProperty.setText("企业独栋");
                break;
            case "affordable":
                mTvProperty.setText("经济适用房");
                break;
            case "house":
                mTvProperty.setText("住宅");
                break;
        }
        // mTvRentType was first set to the raw code. It is replaced with the label only when the
        // code matches a case, which lets judgeData map it back.
        switch (liveRentHouseEntity.data.rent_type) {
            case "all":
                mTvRentType.setText("不限");
                break;
            case "entire":
                mTvRentType.setText("整租");
                break;
            case "share":
                mTvRentType.setText("合租");
                break;
        }
        mTvPrice.setText(liveRentHouseEntity.data.price);
    }


    /**
     * Toggles the tapped label's cb button, records the choice in the adapter's selection map and
     * adds or removes the label's token in house_label. For example, deselecting b in "a,b,c,"
     * leaves "a,c," when withoutToken removes the whole token.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Button cb = (Button) view.findViewById(R.id.cb);

            if (!cb.isSelected()) {
                cb.setSelected(true);
                mEditRentLableAdapter.getIsSelected().put(position, true);
                String labelProperty = labeList.get(position).property;
                allselectLable.put(labelProperty, allselectLable.get(labelProperty));
                String strid = selectLable.get(labelProperty);
                // Appends the label's "property," token. Deselecting cuts the same whole token out.
                house_label = house_label + strid;
            } else {
                cb.setSelected(false);
                mEditRentLableAdapter.getIsSelected().put(position, false);
                String labelProperty = labeList.get(position).property;
                String strReduce = selectLable.get(labelProperty);
                if (house_label.contains(strReduce)) {
                    house_label = TextUtil.withoutToken(house_label, strReduce);
                }
                allselectLable.remove(labelProperty);
            }
            Log.e("house_label", house_label);
            mEditRentLableAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Only the first option index is used. It is read from optionsItems as the last click filled
     * it, and flag decides which TextView receives the text.
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            String str = optionsItems.get(options1);
            switch (flag) {
                case 1:
                    /*选择物业类型*/
                    mTvProperty.setText(str);
                    break;
                case 2:
                    /*选择建筑面积*/
                    mTvCovered.setText(str);
                    break;
                case 3:
                    /*选择房屋类型*/
                    mTvHouseType.setText(str);
                    break;
                case 4:
                    /*选择朝向类型*/
                    mTvOrientation.setText(str);
                    break;
                case 5:
                    /*选择出租类型*/
                    mTvRentType.setText(str);
                    break;
                case 7:
                    /*选择付款方式*/
                    mTvPayType.setText(str);
                    break;
                case 8:
                    /*选择装修方式*/
                    mTvZhuangxiuType.setText(str);
                    break;
            }
        }
    };

    /**
     * Hides the keyboard using the decor view's window token, so it does not stay open over the
     * picker popups.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


}
