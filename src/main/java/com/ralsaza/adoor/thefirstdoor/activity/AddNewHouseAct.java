/*
 * Collects a new-house listing (project name, developer, region, address, price, property type,
 * building area, labels and note) together with two image lists, project images and layout images,
 * and submits it. Labels are fetched on load, and each grid tap adds or removes a comma-terminated
 * token in house_lable. The finish button validates the form and maps display text to codes. It
 * then compresses and uploads every project image, then every layout image, collecting the
 * returned ids in sb and sbType and counting responses in uploadedCount and uploadedTypeCount. The
 * last counted response calls saveData. The image adapters report taps through mHandler, and
 * picker or preview results come back in onActivityResult, which updates the shared selImageList
 * and selImageListType.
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
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ralsaza.adoor.thefirstdoor.adpter.AddHouseNatureAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerTypeAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.EditNewHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetImageEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HouseLableEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.CommonUtil;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.ImageFactory;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.SPUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.LocationChoose;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the area, property, building-area and finish views registered in
 * initEvents.
 */
public class AddNewHouseAct extends BaseActivity implements View.OnClickListener {

    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The request codes tell onActivityResult which list a result belongs to: 100 and 101 are the
     * project images, and 102 and 103 are the layout images.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_TYPE_SELECT = 102;
    public static final int REQUEST_CODE_TYPE_PREVIEW = 103;

    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.ivTopBarLeft)
    ImageView mIvTopBarLeft;
    @Bind(R.id.tvAddress)
    TextView mTvAddress;
    @Bind(R.id.tvTopBarTitle)
    TextView mTvTopBarTitle;
    @Bind(R.id.imageTopRight)
    ImageView mImageTopRight;
    @Bind(R.id.tvTopBarRightText)
    TextView mTvTopBarRightText;
    @Bind(R.id.llTopBarRight)
    LinearLayout mLlTopBarRight;
    @Bind(R.id.title)
    RelativeLayout mTitle;
    @Bind(R.id.btnFinish)
    Button mBtnFinish;
    @Bind(R.id.tvArea)
    TextView mTvArea;
    @Bind(R.id.tvPrice)
    TextView mTvPrice;
    @Bind(R.id.tvProperty)
    TextView mTvProperty;
    @Bind(R.id.tvCovered)
    TextView mTvCovered;
    @Bind(R.id.projectName)
    EditText mProjectName;
    @Bind(R.id.developersName)
    EditText mDevelopersName;
    @Bind(R.id.detailAddress)
    EditText mDetailAddress;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Layout images, filled by the REQUEST_CODE_TYPE_* results. They are optional and are uploaded
     * only after every project image has been counted.
     */
    private ArrayList<ImageItem> selImageListType;
    /**
     * Caps each list. Before the picker opens, its limit is set to 9 minus the list's size, so 4
     * chosen images leave room for 5 more.
     */
    private int maxImgCount = 9;
    private AddNewHouseAct mContext;

    private OptionsPopupWindow pwOptions;
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options1Items1 = new ArrayList<ArrayList<String>>();

    private String areaId;
    private String cityId;
    private String proId;
    private String type_house;//哪个页面跳转过来
    /**
     * Records which option picker is open, 2 for property type and 3 for building area.
     * optionListeren reads it to decide which view receives the chosen text.
     */
    private int flag = 0;
    private String houseId;
    /**
     * Comma-joined server ids of the project images. It is set only when every project upload has
     * been counted, and it is sent as project_img.
     */
    private String ImageIds="";
    /**
     * Comma-joined layout-image ids. judgeEmpty resets it to "" so that a save with no layout
     * images sends an empty value.
     */
    private String ImageIdsType="";
    private String propertyType;
    private String buildArea;
    /**
     * Count the successful upload responses for the project list (uploadedCount) and the layout
     * list (uploadedTypeCount). The save starts when a count reaches its list size.
     */
    private int uploadedCount=0;
    private int uploadedTypeCount=0;
    /**
     * Counts non-empty edits of the project name below ten characters. Nothing else reads it.
     */
    private int nameEditCount;
    private LocationChoose mLocation;
    /**
     * sb and sbType collect "id," tokens from the upload responses. initVariables creates them,
     * and judgeEmpty or a failed save replaces them.
     */
    private StringBuffer sb;
    private StringBuffer sbType;
    private String strProjectName;
    private String strDevelopersName;
    private String strDetailAddress;
    /**
     * Concatenation of the tokens for the selected labels. Selecting labels with property "a" and
     * then "b" gives "a,b,".
     */
    private String house_lable="";
    private AddHouseNatureAdapter mAddHouseNatureAdapter;
    private HashMap<String, String> selectImgIds=new HashMap<String, String>();
    /**
     * Both maps are filled per label in getHouseLable. allselectLable maps a property to itself,
     * and selectLable maps it to the same text plus a comma, which is the token added to or
     * removed from house_lable.
     */
    private HashMap<String, String> allselectLable=new HashMap<String, String>();
    private HashMap<String, String> selectLable=new HashMap<String, String>();
    @Bind(R.id.house_nature)
    MyGridView mhouseNature;
    @Bind(R.id.recylerView_type)
    RecyclerView mRecylerViewType;
    @Bind(R.id.tvNote)
    EditText mTvNote;

    private ImagePickerTypeAdapter mImagePickerTypeAdapter;
    /**
     * Read from the launching intent. When it is true, loadData shows a prompt, and a successful
     * save opens HouseManagerActivity after storing live_waitting_id.
     */
    private boolean jiezhibo;
    private int live_waitting_id;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_new_house;
    }

    @Override
    protected void loadData() {
        // Starts the label request. The grid is filled asynchronously when the response arrives,
        // and its click listener is attached here first.
        getHouseLable("new");
        mhouseNature.setOnItemClickListener(itemClickListener);
        // The defaults are false and 0 when the launching intent lacks these extras.
        jiezhibo = getIntent().getBooleanExtra("jiezhibo",false);
        live_waitting_id = getIntent().getIntExtra("live_waitting_id",0);
        if (jiezhibo){
            ToastMessage.showToast(this,"请编辑您要直播的房源信息");
        }
    }

    @Override
    protected void initViews() {
        // Registers this activity with MyApplication's activity list.
        MyApplication.addActivity(this);
        mContext = this;
        // The option picker is created here, so initEvents, which registers its select listener,
        // depends on initViews having run first.
        pwOptions = new OptionsPopupWindow(mContext,getWindow());
        type_house = getIntent().getStringExtra("type_house");
        houseId = getIntent().getStringExtra("house_id");
        mLocation = new LocationChoose(this, mTvArea, getWindow());
        // Comparing with the constant first keeps a missing type_house from throwing, and a null
        // value takes the else title.
        if ("live".equals(type_house)){
            setTopBarTitle("直播楼盘信息");
        }else {
            setTopBarTitle("添加新房直播");
        }
        // Configures the shared picker singleton before the adapters are created.
        initImagePicker();
        initWidget();
    }


    @Override
    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);
        mTvProperty.setOnClickListener(this);
        mTvCovered.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        pwOptions.setOnoptionsSelectListener(optionListeren);
    }

    /**
     * Builds two horizontal image strips. Each adapter is given its backing list and mHandler, and
     * it posts tap and delete messages that mHandler handles.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        // The adapter is constructed with the selImageList reference, and later changes are pushed
        // through adapter.setImages.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount,mHandler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
        // Only the project name field is watched.
        this.mProjectName.addTextChangedListener(watcher);

        selImageListType = new ArrayList<>();
        // The layout strip shares mHandler with the project strip. Its messages use the codes 3000
        // and 4000 instead of 1000 and 2000.
        mImagePickerTypeAdapter = new ImagePickerTypeAdapter(this, selImageListType, maxImgCount,mHandler);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecylerViewType.setLayoutManager(mLinearLayoutManager);
        mRecylerViewType.setHasFixedSize(true);
        mRecylerViewType.setAdapter(mImagePickerTypeAdapter);
    }

    private void initImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings apply to every picker opened
        // later. mHandler overrides only the select limit before each add.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    /**
     * Requests the label list for houseType. On a network error or a status other than "100000",
     * it increments num and retries with "new" while num stays below 5. Since num is never reset,
     * at most five requests are made in the activity's lifetime.
     */
    private void getHouseLable(String houseType) {
        // Clearing first keeps a repeated call from appending the same labels twice.
        if (labeList.size()>0)
            labeList.clear();
        getMoccaApi().getHouseLable(houseType,new GenericsCallback<HouseLableEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                num++;
                if (num<5)
                    getHouseLable("new");
            }

            @Override
            public void onResponse(HouseLableEntity response, int id) {
                // "100000" is the success status this screen checks for in every response.
                if(response.status.equals("100000")){
                    labeList.addAll(response.data);
                    // The adapter is built only when labels arrived and the activity reference is
                    // set. An empty list leaves the grid without an adapter.
                    if (!CommonUtil.isEmpty(labeList)&&mContext!=null){
                        mAddHouseNatureAdapter = new AddHouseNatureAdapter(labeList, mContext);
                        mhouseNature.setAdapter(mAddHouseNatureAdapter);
                        mAddHouseNatureAdapter.notifyDataSetChanged();
                    }
                    // For each label property p, stores p→p in allselectLable and p→"p," in
                    // selectLable. For example, "x" gives the token "x,".
                    for (int s=0;s<labeList.size();s++){
                        String Id = labeList.get(s).property;
                        String standardids=Id+",";
                        allselectLable.put(Id,labeList.get(s).property);
                        selectLable.put(Id,standardids);
                    }
                }else {
                    num++;
                    if (num < 5)
                        getHouseLable("new");
                }
            }
        });
    }

    @Override
    protected void initVariables() {
        // Creates the id buffers. judgeEmpty replaces them before each submit, so leftovers from
        // an earlier attempt are discarded.
        sb = new StringBuffer();
        sbType = new StringBuffer();
    }

    /**
     * Picks a popup or a submit action by the id of the clicked view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvArea:
                // Hides the keyboard so the popup is not covered.
                hideInput();
                mLocation.showPop();
                break;
            case R.id.tvProperty:
                hideInput();
                flag = 2;
                // Both pickers share options1Items, so it is refilled on every open. The index
                // passed to optionListeren refers to whichever list was loaded last.
                if (this.options1Items.size()>0){
                    this.options1Items.clear();
                }
                this.options1Items.add("商业");
                this.options1Items.add("别墅");
                this.options1Items.add("写字楼");
                this.options1Items.add("商铺");
                this.options1Items.add("公寓");
                this.options1Items.add("综合楼");
                this.options1Items.add("企业独栋");
                this.options1Items.add("经济适用房");
                this.options1Items.add("住宅");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvCovered:
                hideInput();
                flag = 3;
                if (this.options1Items.size()>0){
                    this.options1Items.clear();
                }
                this.options1Items.add("50m²以下");
                this.options1Items.add("50-70m²");
                this.options1Items.add("70-90m²");
                this.options1Items.add("90-110m²");
                this.options1Items.add("110-150m²");
                this.options1Items.add("150-200m²");
                this.options1Items.add("200m²以上");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            // Validation and the whole upload chain start here.
            case R.id.btnFinish:
                judgeEmpty();
                break;
        }
    }

    /**
     * Checks the seven fields in order, and the first empty one shows a toast and stops the check.
     * It then requires at least one label, maps the property and area text to codes, reads the
     * region ids, and uploads the project images. Each failed rule stops with a toast, and nothing
     * is sent.
     */
    private void judgeEmpty() {

        strProjectName = mProjectName.getText().toString();
        strDevelopersName = mDevelopersName.getText().toString();
        String strArea = mTvArea.getText().toString();
        strDetailAddress = mDetailAddress.getText().toString();
        String strPrice = mTvPrice.getText().toString();
        String tvPropertyType = mTvProperty.getText().toString();
        String strCovered = mTvCovered.getText().toString();
        if ("".equals(strProjectName)){
            ToastMessage.showToast(mContext,"项目名称不能为空!");
        }else if ("".equals(strDevelopersName)){
            ToastMessage.showToast(mContext,"开发商不能为空!");
        }else if ("".equals(strArea)){
            ToastMessage.showToast(mContext,"请选择区域!");
        }else if ("".equals(strDetailAddress)){
            ToastMessage.showToast(mContext,"请输入详细地址!");
        }else if ("".equals(strPrice)){
            ToastMessage.showToast(mContext,"请选择价格!");
        }else if ("".equals(tvPropertyType)){
            ToastMessage.showToast(mContext,"请选择物业类型!");
        }else if ("".equals(strCovered)){
            ToastMessage.showToast(mContext,"请选择建筑面积!");
        }else {
            // house_lable becomes non-empty only after a grid tap selects a label, which also
            // guarantees setPicToView a last character to check.
            if (!house_lable.equals("")&&house_lable!=null){
                // Maps the picker's display text to the code that is sent. For example, "住宅"
                // becomes "house" and "商铺" becomes "shop".
                if (tvPropertyType.equals("商业")){
                    propertyType="business";
                }else if (tvPropertyType.equals("别墅")){
                    propertyType="villa";
                }else if (tvPropertyType.equals("写字楼")){
                    propertyType="offices";
                }else if (tvPropertyType.equals("商铺")){
                    propertyType="shop";
                }else if (tvPropertyType.equals("公寓")){
                    propertyType="apartment";
                }else if (tvPropertyType.equals("综合楼")){
                    propertyType="synthesize";
                }else if (tvPropertyType.equals("企业独栋")){
                    propertyType="enterprise";
                }else if (tvPropertyType.equals("经济适用房")){
                    propertyType="affordable";
                }else if (tvPropertyType.equals("住宅")){
                    propertyType="house";
                }

                // Maps the building-area text to a "min-max" range and uses 0 for an open end. So
                // "50-70m²" becomes "50-70", "50m²以下" becomes "0-50", and "200m²以上" becomes
                // "200-0".
                switch (strCovered){
                    case "50m²以下":
                        buildArea="0-50";
                        break;
                    case "0-50m²":
                        buildArea="0-50";
                        break;
                    case "50-70m²":
                        buildArea="50-70";
                        break;
                    case "70-90m²":
                        buildArea="70-90";
                        break;
                    case "90-110m²":
                        buildArea="90-110";
                        break;
                    case "110-150m²":
                        buildArea="110-150";
                        break;
                    case "150-200m²":
                        buildArea="150-200";
                        break;
                    case "200m²以上":
                        buildArea="200-0";
                        break;
                }
                // The province, city and district ids come from preferences, with "" when a key is
                // absent, and not from mTvArea's text.
                proId = PrefsUtils.loadPrefString(mContext, "proId", "");
                cityId = PrefsUtils.loadPrefString(mContext, "cityId", "");
                areaId = PrefsUtils.loadPrefString(mContext, "disId", "");
                // At least one project image is required. Layout images are not checked here.
                if (selImageList.size()>0){
                    // Resets the counters, buffers and layout ids before each round, so a second
                    // tap on finish starts counting from zero.
                    uploadedCount = 0;
                    uploadedTypeCount = 0;
                    sb = new StringBuffer();
                    sbType = new StringBuffer();
                    ImageIdsType = "";
                    for (int i=0;i<selImageList.size();i++){
                        ImageFactory mImageFactory = new ImageFactory();
                        // Each image is compressed into its own cache file, upload_<i>.jpg, so
                        // files in the same round do not overwrite each other. Each setPicToView
                        // call then issues its own upload.
                        String path = mImageFactory.compressImage(selImageList.get(i).path,new File(getCacheDir(), "upload_" + i + ".jpg").getAbsolutePath(), 50);
                        setPicToView(path);
                    }
                }else {
                    ToastMessage.showToast(mContext,"请选择上传图片");
                }
            }else {
                ToastMessage.showToast(mContext,"请选择房屋属性!");
            }
        }
    }


    /**
     * Submits the listing. On status "100000" it either opens HouseManagerActivity (the live case)
     * or returns a result and finishes. Any other status resets the counters and buffers so the
     * next finish tap starts again. The server's msg is shown as a toast in both cases.
     */
    private void saveData(String project_name,String project_img,String layout_img,String developer,String pro_id,String city_id,String area_id,String address,String price
            ,String property,String build_area,String house_label,String remark) {
        getMoccaApi().AddNewHouse(project_name,project_img,layout_img,developer,pro_id,city_id,area_id,address,price, property, build_area, house_label, remark, new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the counters are not reset here. judgeEmpty resets them on
                // the next attempt.
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(SaveSuccessEntity response, int id) {
                Log.i("response", String.valueOf(response));
                if (response.status.equals("100000")) {
                    if (jiezhibo==true){
                        // Stores the waiting id for the next screen before leaving.
                        SPUtils.put(mContext,"live_waitting_id", live_waitting_id);
                            Intent intent = new Intent(mContext, HouseManagerActivity.class);
                            intent.putExtra("jiezhibo",true);
                            intent.putExtra("tag","0");
                            startActivity(intent);
                            finish();
                    }else {
                        // This intent is used only as result data for the caller and is never
                        // started.
                        Intent intent = new Intent(mContext, LiveManagerAct.class);
                        setResult(0,intent);
                        finish();
                    }
                }else{
                    uploadedCount= 0;
                    uploadedTypeCount=0;
                    sb = new StringBuffer();
                    sbType = new StringBuffer();
                }
                ToastMessage.showToast(mContext, response.msg);
                dissmissProgress();
            }

        });
    }


    /**
     * RESULT_CODE_ITEMS comes back from the picker grid and appends the new picks.
     * RESULT_CODE_BACK comes back from preview and replaces the whole list, because preview can
     * delete images.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //添加图片返回
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Appending keeps the earlier picks. The picker limit was set to the remaining
                // room, so the total stays within maxImgCount.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else if (data != null && requestCode == REQUEST_CODE_TYPE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageListType.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {  //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview's edited list is read from WeakDataHolder under the key mHandler
                // saved it with, not from the intent. data only has to be non-null.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else if (data != null && requestCode == REQUEST_CODE_TYPE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData("extra_image_items");
                selImageListType.clear();
                selImageListType.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        }
    }

    /**
     * Uploads one compressed project image. Each response with status "100000" is counted, and
     * only such responses move the save forward. When the count reaches the list size, the
     * trailing comma is trimmed and the layout images are uploaded, or saveData runs directly if
     * there are none.
     */
    private void setPicToView(String Imagepath) {
        // Each upload opens the progress dialog, and each response or error dismisses it.
        initProgressDialog(true, "提交中...");
        try {
            File file = new File(Imagepath);
            getData("1003/android",  "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call request, Exception e, int id) {
                    netError();
                    dissmissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    dissmissProgress();
                    JSONObject dataJson;
                    try {
                        dataJson = new JSONObject(response);
                        String status = dataJson.getString("status");
                        if (status.equals("100000")) {
                            Gson gson = new Gson();
                            GetImageEntity entity = gson.fromJson(response, GetImageEntity.class);
                            // Only a non-zero id is kept. For example, ids 12, 0 and 15 build
                            // "12,15,", which becomes "12,15" after trimming.
                            if(!TextUtil.isEmpty(entity.getData().getId()+"")){
                                if (entity.getData().getId() != 0) {
                                    sb.append(entity.getData().getId() + ",");
                                }
                            }
                            uploadedCount++;
                            // Compared against the list size at response time. Once every image of
                            // the round has been counted, the next stage starts once.
                            if (uploadedCount==selImageList.size()){
                                // The length guard keeps the trim safe when every returned id was
                                // 0.
                                if (sb.length() > 0) {
                                    sb.deleteCharAt(sb.length()-1);
                                }
                                ImageIds = sb.toString();
                                if (selImageListType.size()>0){
                                    for (int i=0;i<selImageListType.size();i++){
                                        ImageFactory mImageFactory = new ImageFactory();
                                        // Layout files use the prefix upload_type_ so they stay
                                        // separate from the project files in the cache.
                                        String path = mImageFactory.compressImage(selImageListType.get(i).path,new File(getCacheDir(), "upload_type_" + i + ".jpg").getAbsolutePath(), 50);
                                        setPicTypeToView(path);
                                    }
                                }else {
                                    // Removes one trailing comma from the labels. For example,
                                    // "a,b," becomes "a,b".
                                    String lastChar = house_lable.substring(house_lable.length() - 1, house_lable.length());
                                    String lable = house_lable;
                                    if (lastChar.equals(",")) {
                                        lable = house_lable.substring(0, house_lable.length() - 1);
                                    }
                                    // ImageIdsType is "" here because judgeEmpty reset it and no
                                    // layout image was uploaded.
                                    saveData(strProjectName, ImageIds, ImageIdsType, strDevelopersName, proId, cityId, areaId, strDetailAddress, mTvPrice.getText().toString(), propertyType, buildArea, lable, mTvNote.getText().toString());
                                }
                            }
                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                        netError();
                    }
                }

            });
        } catch (Exception e) {
        }
    }

    /**
     * Uploads one layout image, following the same counting pattern as setPicToView. Every id is
     * appended, including 0. When the count reaches selImageListType's size, the ids are joined
     * and saveData runs with both id lists.
     */
    private void setPicTypeToView(String Imagepath) {
        initProgressDialog(true, "提交中...");
        try {
            File file = new File(Imagepath);
            getData("1003/android",  "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call request, Exception e, int id) {
                    netError();
                    dissmissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    dissmissProgress();
                    JSONObject dataJson;
                    try {
                        dataJson = new JSONObject(response);
                        String status = dataJson.getString("status");
                        if (status.equals("100000")) {
                            Gson gson = new Gson();
                            GetImageEntity entity = gson.fromJson(response, GetImageEntity.class);
                                sbType.append(entity.getData().getId() + ",");
                            uploadedTypeCount++;
                            Log.e("Test","i==="+uploadedTypeCount+"selImageListType="+selImageListType.size());
                            if (uploadedTypeCount==selImageListType.size()){
                                // Each counted response appended one "id," token, so at least one
                                // character is present to remove.
                                sbType.deleteCharAt(sbType.length()-1);
                                ImageIdsType = sbType.toString();
                                saveData(strProjectName, ImageIds, ImageIdsType, strDevelopersName, proId, cityId, areaId, strDetailAddress, mTvPrice.getText().toString(), propertyType, buildArea, house_lable, mTvNote.getText().toString());
                            }
                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                        netError();
                    }
                }

            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
    }

    /**
     * Watches the project name. It warns at ten or more characters and otherwise counts non-empty
     * edits.
     */
    private TextWatcher watcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int count, int after) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Only shows a warning and never shortens the text.
            if (editable.length()>=10){
                ToastMessage.showToast(mContext , "最多只能输入10个字");
            }else if (editable.length()>0){
                nameEditCount++;
                if(nameEditCount>8){
                }
            }
        }
    };
    /**
     * Toggles a label cell. Selecting it appends the label's "p," token to house_lable, and
     * deselecting it removes that token with TextUtil.withoutToken and drops the label from
     * allselectLable.
     */
    private AdapterView.OnItemClickListener itemClickListener =new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The selection state is kept on the cell's button view, so the toggle reads it from
            // there.
            Button button = (Button) view.findViewById(R.id.cb);

            if (!button.isSelected()) {
                button.setSelected(true);
                String labelProperty = labeList.get(position).property;
                allselectLable.put(labelProperty, allselectLable.get(labelProperty));
                String strid = selectLable.get(labelProperty);
                house_lable += strid;

            } else {
                button.setSelected(false);
                String labelProperty = labeList.get(position).property;
                String strReduce = selectLable.get(labelProperty);
                // Removes the token only when it is present, which keeps house_lable unchanged for
                // a label that was never added.
                if (house_lable.contains(strReduce)) {
                    house_lable = TextUtil.withoutToken(house_lable, strReduce);
                }
                allselectLable.remove(labelProperty);
            }
            Log.e("house_lable", house_lable);
            // Passes the tapped position to the adapter before the grid refreshes.
            mAddHouseNatureAdapter.setSelectedPosition(position);
            mAddHouseNatureAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Copies the chosen entry into the view that flag names. For example, with flag 3 and index 1
     * the text "50-70m²" goes into mTvCovered.
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1,int option2,int options3) {

            String str = options1Items.get(options1);

            if(flag == 1) {
                mTvPrice.setText(str);

            } else if (flag == 2) {
                mTvProperty.setText(str);
            }else if (flag==3){
                mTvCovered.setText(str);
            }

        }
    };

    /**
     * After confirmation, removes the image at position from selImageList and refreshes the strip.
     * Already uploaded ids are rebuilt on the next submit.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The size check keeps an empty list from throwing, and position is trusted to be
                // within range.
                if (selImageList.size()>0){
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                    Log.e("ImageIds",ImageIds);
                }
            }
        });
        builder.show();
    }

    /**
     * The same confirmation for the layout list, which removes from selImageListType.
     */
    private void showDeleteTypeDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selImageListType.size()>0){
                    selImageListType.remove(position);
                    mImagePickerTypeAdapter.setImages(selImageListType);
                    Log.e("ImageIdsType",ImageIdsType);
                }
            }
        });
        builder.show();
    }

    private List<EditNewHouseEntity.DataBean.ProjectImgBean> imageItems = new ArrayList<EditNewHouseEntity.DataBean.ProjectImgBean>();

    private List<HouseLableEntity.DataBean> labeList = new ArrayList<HouseLableEntity.DataBean>();
    /**
     * Retry counter for getHouseLable. It is shared across calls and never reset.
     */
    int num = 0;

    /**
     * Receives the adapter messages, each carrying "position" in its Bundle. 1000 deletes and 2000
     * previews or adds in the project list. 3000 and 4000 do the same in the layout list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    int positionDelete = msg.getData().getInt("position");
                    showDeleteDialog(positionDelete);
                    break;
                case 2000:
                    int positionPic = msg.getData().getInt("position");
                    try {
                        // A position past the end of the list makes get throw. For example, with
                        // three images, position 3 throws, and the catch opens the picker with a
                        // limit of 9 − 3 = 6.
                        if (adapter.getImages().get(positionPic).path != null) {
                            Intent intentPreview = new Intent(AddNewHouseAct.this, ImagePreviewDelActivity.class);
                            // Preview reads the list from WeakDataHolder, and onActivityResult
                            // reads it back under the same key.
                            WeakDataHolder.getInstance().saveData("extra_image_items", adapter.getImages());
                            Log.e("prePath",adapter.getImages().get(0).path);
                            intentPreview.putExtra("selected_image_position", positionPic);
                            AddNewHouseAct.this.startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        }
                    } catch (Exception e) {
                        //点击添加图片
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(AddNewHouseAct.this, ImageGridActivity.class);
                        AddNewHouseAct.this.startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }
                    break;
                case 3000:
                    int positionDeleteType = msg.getData().getInt("position");
                    showDeleteTypeDialog(positionDeleteType);
                    break;
                case 4000:
                    int positionPicType = msg.getData().getInt("position");
                    try {
                        // The same preview-or-add choice for the layout list, which returns with
                        // REQUEST_CODE_TYPE_PREVIEW or REQUEST_CODE_TYPE_SELECT.
                        if (mImagePickerTypeAdapter.getImages().get(positionPicType).path != null) {
                            Intent intentPreview = new Intent(AddNewHouseAct.this, ImagePreviewDelActivity.class);
                            WeakDataHolder.getInstance().saveData("extra_image_items", mImagePickerTypeAdapter.getImages());
                            Log.e("prePath",mImagePickerTypeAdapter.getImages().get(0).path);
                            intentPreview.putExtra("selected_image_position", positionPicType);
                            AddNewHouseAct.this.startActivityForResult(intentPreview, REQUEST_CODE_TYPE_PREVIEW);
                        }
                    } catch (Exception e) {
                        //点击添加图片
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageListType.size());
                        Intent intent = new Intent(AddNewHouseAct.this, ImageGridActivity.class);
                        AddNewHouseAct.this.startActivityForResult(intent, REQUEST_CODE_TYPE_SELECT);
                    }
                    break;
            }
        }
    };

    /**
     * Closes the soft keyboard for this window's decor view. It does nothing if the input service
     * is unavailable.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
