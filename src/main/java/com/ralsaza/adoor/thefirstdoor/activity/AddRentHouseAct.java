/*
 * Collects a rental listing from a form, uploads its photos one by one, and then sends the listing
 * with the image ids the server returns. Every picker field shares one OptionsPopupWindow: a click
 * fills optionsItems and sets flag, and optionListeren writes the chosen item into the field that
 * flag names. On Finish, judgeData checks the fields in order, maps the chosen labels to request
 * values and calls setPicToView for each photo. Each successful upload reply appends an id to sb
 * and bumps uploadedCount; the reply that brings the count to the photo count calls saveData.
 * Label buttons in the grid build house_label out of comma-ended tokens.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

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
import com.ralsaza.adoor.thefirstdoor.activity.bean.PublishBean;
import com.ralsaza.adoor.thefirstdoor.adpter.AddHouseNatureAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.EditRentHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetImageEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HouseLableEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.ImageFactory;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.SPUtils;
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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form clicks reach this activity through onClick and photo-strip taps through onItemClick. Delete
 * and preview requests from ImagePickerAdapter arrive instead as mHandler messages 1000 and 2000,
 * because the adapter is given mHandler.
 */
public class AddRentHouseAct extends BaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;//相册选择图片响应
    public static final int REQUEST_CODE_PREVIEW = 101;//预览页面返回图片相应

    @Bind(R.id.recylerView)
    RecyclerView recylerView;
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
    /**
     * Request value for the pay cycle: "month", "season", "half" or "year". judgeData sets it from
     * the tvPayType text.
     */
    private String PayType;
    @Bind(R.id.tvPayType)
    TextView mTvPayType;
    @Bind(R.id.tvZhuangxiuType)
    TextView mTvZhuangxiuType;
    @Bind(R.id.tvNote)
    EditText mTvNote;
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
    @Bind(R.id.tv_businesscircle)
    TextView mTvBusinesscircle;
    @Bind(R.id.textView8)
    TextView mTextView8;
    /**
     * Request value for renovation: "hardcover", "paperback" or "rough". judgeData sets it from
     * the tvZhuangxiuType text.
     */
    private String buildRenovation;
    BusCircleChoose mBusCircleChoose;
    /**
     * Comma-separated uploaded image ids. It is assigned from sb once the last upload reply
     * arrives, and saveData receives it as project_img.
     */
    private String ImageIds = "";
    private OptionsPopupWindow pwOptions;
    /**
     * Item list behind the shared picker. Each picker click clears and refills it, so
     * optionListeren always reads the list of the picker opened most recently.
     */
    private ArrayList<String> optionsItems = new ArrayList<>();
    /**
     * Receives every batch returned from the gallery picker, but unlike selImageList it is not
     * replaced after a preview. setPicToView also accepts its size as a finishing count.
     */
    private ArrayList<ImageItem> editImageList = new ArrayList<>();
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 9;               //允许选择图片最大数
    /**
     * Names which field the shared picker is filling: 1 property, 2 building area, 3 layout, 4
     * orientation, 5 rent type, 7 pay type, 8 renovation. optionListeren switches on this value.
     */
    private int flag = 1;
    private String strProjectName;
    private String strDetail;
    private String strHouseTYpe;
    /**
     * Request value for the property type, e.g. "住宅" becomes "house". It keeps its previous value
     * when the label matches no case.
     */
    private String propertyType = "";

    /**
     * Area bracket written as "min-max", with 0 as the open end. "50m²以下" becomes "0-50" and
     * "200m²以上" becomes "200-0".
     */
    private String buildArea = "";
    private int price_min = 0;
    private int price_max = 0;
    private String proId = "";
    private String cityId = "";
    private String areaId = "";
    private String rentType = "";
    /**
     * Counts successful upload responses for the current submit. Submission fires when it reaches
     * the image count. It is reset to 0 when uploads start and when the save response is not "100000".
     */
    private int uploadedCount = 0;
    private HashMap<String, String> allImgIds = new HashMap<>();
    private HashMap<String, String> selectImgIds = new HashMap<>();
    /**
     * Photos already stored for a listing being edited. showDeleteDialog uses its size to shift a
     * strip position into an editImageList index.
     */
    private List<EditRentHouseEntity.DataBean.ProjectImgBean> imageItems = new ArrayList<>();

    /**
     * Maps each label's property to itself. It is filled when the labels load, and an entry is
     * removed when its button is deselected.
     */
    private HashMap<String, String> allselectLable = new HashMap<>();
    /**
     * Maps each label's property to the token appended to house_label, which is the property
     * followed by a comma.
     */
    private HashMap<String, String> selectLable = new HashMap<>();
    /**
     * Labels in the same order as the grid, so the position of a grid click indexes straight into
     * this list.
     */
    private List<HouseLableEntity.DataBean> labeList = new ArrayList<HouseLableEntity.DataBean>();
    /**
     * Tokens of the selected labels joined together, e.g. "a,b,". An empty value means nothing is
     * chosen, and judgeData then refuses to submit.
     */
    private String house_label = "";
    private AddHouseNatureAdapter mAddHouseNatureAdapter;

    private ImagePickerAdapter adapter;
    private AddRentHouseAct mContext;
    private int editFlag;
    private String houseId;
    private LocationChoose mLocation;
    private boolean jiezhibo;
    private int live_waitting_id;
    private PublishBean publishBean;

    /**
     * Business circle id, parsed in judgeData from a preference string and sent with the listing.
     */
    int business_circles_id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_rent_house;
    }

    @Override
    protected void loadData() {
        // Requests the labels of type "rent" that fill the house-nature grid.
        getHouseLable("rent");
    }

    @Override
    protected void initViews() {
        setTopBarTitle("添加租房直播");
        MyApplication.addActivity(this);
        mContext = this;
        //flag为1代表修改信息
        editFlag = getIntent().getIntExtra("flag", 0);
        //房源的id
        houseId = getIntent().getStringExtra("house_id");
        // Built around mTvArea, the view whose text judgeData requires before a submit.
        mLocation = new LocationChoose(this, mTvArea, getWindow());

        jiezhibo = getIntent().getBooleanExtra("jiezhibo", false);
        live_waitting_id = getIntent().getIntExtra("live_waitting_id", 0);
        // Arriving with jiezhibo set only adds this prompt here; the flag changes what saveData
        // does after a successful save.
        if (jiezhibo) {
            ToastMessage.showToast(this, "请编辑您要直播的房源信息");
        }

        publishBean = (PublishBean) getIntent().getSerializableExtra("publish");

        // A PublishBean passed in prefills name, area, address and price. Appending "" turns each
        // getter's value into text whatever its type.
        if (publishBean != null) {
            mEtName.setText(publishBean.getName() + "");
            mTvArea.setText(publishBean.getArea() + "");
            mEtDetailAdd.setText(publishBean.getAddress() + "");
            mTvPrice.setText(publishBean.getMoney() + "");
        }

        // One popup serves every option field; optionsItems and flag decide what it shows and
        // where its result goes.
        pwOptions = new OptionsPopupWindow(mContext, getWindow());
        mBusCircleChoose = new BusCircleChoose(this, mTvBusinesscircle, getWindow());

        // Collects uploaded image ids, each followed by a comma. It is replaced with a new builder
        // when uploads start and after a failed save, so the next submit starts empty.
        sb = new StringBuilder();
    }

    @Override
    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mTvProperty.setOnClickListener(this);
        mTvCovered.setOnClickListener(this);
        mTvHouseType.setOnClickListener(this);
        mTvOrientation.setOnClickListener(this);
        mTvRentType.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mTvPayType.setOnClickListener(this);
        mTvZhuangxiuType.setOnClickListener(this);
        mTvBusinesscircle.setOnClickListener(this);
        // Clicks on label buttons go to itemClickListener, which keeps house_label up to date.
        mhouseNature.setOnItemClickListener(itemClickListener);
        pwOptions.setOnoptionsSelectListener(optionListeren);
        // The name field only triggers a length warning; watcher leaves the text as it is.
        mEtName.addTextChangedListener(watcher);
    }

    /**
     * Clears labeList before requesting, so a repeated call does not append a second copy. The
     * request uses the caller's type string, and a network failure only calls netError.
     */
    private void getHouseLable(String houseType) {
        if (labeList.size() > 0) {
            labeList.clear();
        }
        getMoccaApi().getHouseLable(houseType, new GenericsCallback<HouseLableEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(HouseLableEntity response, int id) {
                // Only status "100000" fills the grid and the label maps; any other status leaves
                // both as they were.
                if (response.status.equals("100000")) {
                    labeList.addAll(response.data);
                    mAddHouseNatureAdapter = new AddHouseNatureAdapter(labeList, mContext);
                    mhouseNature.setAdapter(mAddHouseNatureAdapter);
                    //记录每个标签及其提交时使用的值
                    for (int i = 0; i < labeList.size(); i++) {
                        String Id = labeList.get(i).property;
                        String standardids = Id + ",";
                        allselectLable.put(Id, labeList.get(i).property);
                        selectLable.put(Id, standardids);
                        Log.e("putStandard", selectLable.get(Id));
                    }
                }
            }
        });
    }

    @Override
    protected void initVariables() {
        // Configures the image picker first, then creates selImageList and the photo strip adapter
        // that onActivityResult and mHandler rely on.
        initImagePicker();
        initWidget();

    }

    /**
     * Each picker case hides the keyboard, sets flag, refills optionsItems and opens the shared
     * popup at the bottom over the clicked field. The choice comes back through optionListeren.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvArea:
                hideInput();
                mLocation.showPop();
                // Opening the area picker clears the business circle text, so judgeData will ask
                // for a circle again before submitting.
                mTvBusinesscircle.setText("");
                break;
            case R.id.tvProperty:

                hideInput();
                flag = 1;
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
                // The circle picker opens only when the area text is non-empty; otherwise a toast
                // asks for an area first.
                if (mTvArea.getText().toString().equals("")) {
                    ToastMessage.showToast(mContext, "请选择区域!");
                } else {
                    mBusCircleChoose.showPop();
                }

                break;
            case R.id.tvPayType:
                hideInput();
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
                flag = 4;
                if (optionsItems.size() > 0) {

                    optionsItems.clear();
                }
                optionsItems.add("朝南");
                optionsItems.add("朝北");
                optionsItems.add("朝西");
                optionsItems.add("朝东");
                optionsItems.add("南北");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvOrientation, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tvZhuangxiuType:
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
     * Checks the form in a fixed order and stops at the first empty field with a toast. Only when
     * every check passes does it map the labels to request values, read region ids from
     * preferences and start the uploads. It also stores the name, detail and layout in fields for
     * saveData to use later.
     */
    private void judgeData() {
        strProjectName = mEtName.getText().toString();
        String strArea = mTvArea.getText().toString();
        strDetail = mEtDetailAdd.getText().toString();
        String strProperty = mTvProperty.getText().toString();
        String strCovered = mTvCovered.getText().toString();
        strHouseTYpe = mTvHouseType.getText().toString();
        String strRentType = mTvRentType.getText().toString();
        String strZhuangxiu = mTvZhuangxiuType.getText().toString();
        String strPayType = mTvPayType.getText().toString();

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
        } else if ("".equals(mTvOrientation.getText().toString())) {
            ToastMessage.showToast(mContext, "请选择朝向");
        } else if ("".equals(strRentType)) {
            ToastMessage.showToast(mContext, "请选择出租形式");
        } else if ("".equals(mTvPrice.getText().toString())) {
            ToastMessage.showToast(mContext, "请填写价格");
        } else if (house_label.equals("") || house_label == null) {
            ToastMessage.showToast(mContext, "请选择房屋属性!");
        } else {

            // Each label must match the string added in onClick exactly; the mapping is by text,
            // not by picker index.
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
            // Brackets become "min-max" strings, e.g. "70-90m²" becomes "70-90". Both "50m²以下" and
            // "0-50m²" map to "0-50".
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
            // Rent form labels map to "all", "entire" and "joint".
            switch (strRentType) {
                case "不限":
                    rentType = "all";
                    break;
                case "整租":
                    rentType = "entire";
                    break;
                case "合租":
                    rentType = "joint";
                    break;
            }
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
            // Region ids come from preferences under the keys proId, cityId and disId, not from
            // the area text on screen.
            proId = PrefsUtils.loadPrefString(mContext, "proId", "");
            cityId = PrefsUtils.loadPrefString(mContext, "cityId", "");
            areaId = PrefsUtils.loadPrefString(mContext, "disId", "");
            // The id is stored as a string preference and parsed here. A non-numeric value makes
            // Integer.valueOf throw NumberFormatException before any upload starts.
            business_circles_id = Integer.valueOf(PreferencesUtils.getString(this, "business_circles_id"));
            // One upload per image, each compressed first with quality 50. The loop reads the
            // photos currently held in selImageList.
            if (selImageList.size() > 0) {
                uploadedCount = 0;
                sb = new StringBuilder();
                for (int i = 0; i < selImageList.size(); i++) {
                    ImageFactory factory = new ImageFactory();
                    // Each photo gets a cache file named by its index, upload_0.jpg, upload_1.jpg
                    // and so on, so a later submit overwrites the files of an earlier one.
                    String path = factory.compressImage(selImageList.get(i).path, new File(getCacheDir(), "upload_" + i + ".jpg").getAbsolutePath(), 50);
                    // Ids are appended to sb in the order the replies arrive, which need not match
                    // the order of the photos.
                    setPicToView(path);
                }

            } else {
                ToastMessage.showToast(mContext, "请选择上传照片");
            }
        }

    }

    /**
     * Creates selImageList and hands it to the adapter together with mHandler, up to maxImgCount
     * photos. The strip scrolls horizontally.
     */
    private void initWidget() {
        //最多九张
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, mHandler);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Configures the ImagePicker singleton. Its select limit starts at maxImgCount, and mHandler
     * lowers it before each gallery open.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();//构造
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);//可以直接拍照
        imagePicker.setCrop(false);//选择完成后是否裁剪
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);//可以选的最大张数
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//剪切方形
        imagePicker.setFocusWidth(800);//对焦区域
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);//输出尺寸
        imagePicker.setOutPutY(1000);//同上
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The picker returns the chosen ImageItems as a serializable ArrayList stored
                // under EXTRA_RESULT_ITEMS.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageList.addAll(images);
                editImageList.addAll(images);
                adapter.setImages(selImageList);

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                //预览图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData(ImagePicker.EXTRA_IMAGE_ITEMS);
                // Clearing first keeps selImageList equal to the preview's list, which may be
                // shorter after deletions there, instead of adding duplicates.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's layout.
        ButterKnife.bind(this);

    }

    private StringBuilder sb;

    /**
     * Uploads one compressed photo and handles its reply. A reply whose status is not "100000" is
     * not counted, so uploadedCount never reaches the photo count and that submit does not save.
     */
    private void setPicToView(String Imagepath) {
        initProgressDialog(true, "提交中...");
        try {
            File file = new File(Imagepath);

            getData("1003/android", "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.i("1003/android", "==========" + e.toString());
                    // A failed upload is not counted either. The listing is not sent until Finish
                    // is pressed again, and that press resets the count.
                    netError();
                    dissmissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("1003/android", "==========" + response);
                    try {
                        // The status is read from the raw JSON first; Gson parses the full entity
                        // only when the status is "100000".
                        JSONObject dataJson = new JSONObject(response);
                        if (dataJson.getString("status").equals("100000")) {
                            Gson gson = new Gson();
                            GetImageEntity entity = gson.fromJson(response, GetImageEntity.class);
                            sb.append(entity.getData().getId() + ",");
                            Log.e("ImageIds", ImageIds);
                            uploadedCount++;
                            // The last response drops the trailing comma ("12,15,"->"12,15") and
                            // saves house_label without its trailing comma. judgeData guarantees
                            // house_label is non-empty, so the substring call has a character to
                            // read.
                            if (uploadedCount == selImageList.size() || uploadedCount == editImageList.size()) {
                                sb.deleteCharAt(sb.length() - 1);
                                ImageIds = sb.toString();
                                // For house_label "a,b," lastChar is ",", so label becomes "a,b".
                                String lastChar = house_label.substring(house_label.length() - 1, house_label.length());
                                String label = house_label;
                                if (lastChar.equals(",")) {
                                    label = house_label.substring(0, house_label.length() - 1);
                                }
                                // Price, orientation and note are read from the views at this
                                // moment. The other values were captured by judgeData when Finish
                                // was pressed.
                                saveData(strProjectName, ImageIds, proId, cityId, areaId, strDetail, mTvPrice.getText().toString(),
                                        PayType, rentType, strHouseTYpe, propertyType, buildArea, mTvOrientation.getText().toString(),
                                        buildRenovation, label, mTvNote.getText().toString(), business_circles_id);
                            }

                        }

                        dissmissProgress();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dissmissProgress();
                        netError();
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Sends the listing. If jiezhibo is set, success stores live_waitting_id and opens
     * HouseManagerActivity with tag "1". Otherwise success returns result code 0x2 and finishes.
     * Failure resets uploadedCount and sb so the next Finish press rebuilds the id list.
     */
    private void saveData(String project_name, String project_img, String pro_id, String city_id, String area_id, String address, String price,
                          String payment, String rent_type, String layout, String property, String build_area, String orient,
                          String renovation, String house_label, String remark, int business_circles_id) {
        initProgressDialog(true, "保存中...");
        getMoccaApi().AddRentHouse(project_name, project_img, pro_id, city_id, area_id, address, price,
                payment, rent_type, layout, property, build_area, orient,
                renovation, house_label, remark, business_circles_id,
                new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmissProgress();
                        netError();
                    }

                    @Override
                    public void onResponse(SaveSuccessEntity response, int id) {
                        // Only status "100000" leaves the screen; any other status keeps the form
                        // open for another try.
                        if (response.status.equals("100000")) {
                            if (jiezhibo) {
                                // Saves live_waitting_id to preferences before opening the house
                                // manager.
                                SPUtils.put(mContext, "live_waitting_id", live_waitting_id);
                                Intent intent1 = new Intent(mContext, HouseManagerActivity.class);
                                intent1.putExtra("jiezhibo", true);
                                intent1.putExtra("tag", "1");
                                startActivity(intent1);
                                finish();
                            } else {
                                // The intent only carries result code 0x2 back to the caller;
                                // LiveManagerAct is not started from here.
                                Intent intent = new Intent(mContext, LiveManagerAct.class);
                                setResult(0x2, intent);
                                finish();
                            }

                        } else {
                            uploadedCount = 0;
                            sb = new StringBuilder();
                        }
                        // The server's message is shown for both outcomes.
                        ToastMessage.showToast(mContext, response.msg);
                        dissmissProgress();
                    }
                });
    }

    /**
     * Asks before removing the photo at position. In edit mode (editFlag 1), a photo that has a
     * name is treated as newly picked and is removed from selImageList and from editImageList at
     * position minus imageItems.size(). With 2 stored photos, deleting position 3 removes
     * editImageList index 1. A photo without a name is treated as already stored: its id is taken
     * out of ImageIds and it is dropped from imageItems.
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
                    //选择图片时候图片删除
                    if (selImageList.size() > 0) {
                        //在一次选择图片的基础上删除
                        if (selImageList.get(position).name != null) {
                            selImageList.remove(position);
                            editImageList.remove(position - imageItems.size());
                            Log.e("editImgIds", "position=" + position);
                            adapter.setImages(selImageList);
                            Log.e("editImgIds", ImageIds);
                        }
                        //第一次直接编辑图片删除
                        else {
                            String reduceid = imageItems.get(position).id + "";
                            String strReduce = selectImgIds.get(reduceid);
                            if (ImageIds.contains(strReduce)) {
                                ImageIds = ImageIds.replace(strReduce, "");
                                imageItems.remove(position);
                            }
                            selImageList.remove(position);
                            adapter.setImages(selImageList);
                        }
                    }
                } else {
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
     * Receives requests from ImagePickerAdapter. what 1000 asks to delete a photo and 2000 asks to
     * open one; both carry the index in a Bundle under "position".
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
                        // A position with no photo behind it makes get throw, and the catch treats
                        // the tap as a request to add photos.
                        if (adapter.getImages().get(position1).path != null) {

                            Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                            // The preview reads the list from WeakDataHolder, and onActivityResult
                            // reads the edited list back under the same key.
                            WeakDataHolder.getInstance().saveData(ImagePicker.EXTRA_IMAGE_ITEMS, adapter.getImages());
                            Log.e("prePath", adapter.getImages().get(0).path);
                            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position1);
                            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        }

                    } catch (Exception e) {
                        // 打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        // The limit set just above is maxImgCount minus the photos already held,
                        // e.g. 9 - 4 = 5 more.
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }

                    break;
            }
        }
    };


    /**
     * Toggles a label button. Selecting appends its token to house_label. Deselecting removes that
     * whole token, matched at a token boundary.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The selected state lives on the button itself, so each toggle checks cb.isSelected()
            // rather than house_label.
            Button cb = (Button) view.findViewById(R.id.cb);
            if (!cb.isSelected()) {

                cb.setSelected(true);
                String labelProperty = labeList.get(position).property;
                allselectLable.put(labelProperty, allselectLable.get(labelProperty));
                String strid = selectLable.get(labelProperty);
                // Selecting "a" and then "b" makes house_label "a,b,".
                house_label += strid;
            } else {
                cb.setSelected(false);
                String labelProperty = labeList.get(position).property;
                String strReduce = selectLable.get(labelProperty);
                if (house_label.contains(strReduce)) {
                    house_label = TextUtil.withoutToken(house_label, strReduce);
                }
                allselectLable.remove(labelProperty);
            }
            Log.e("house_label", house_label);
            // Tells the adapter the last clicked position and redraws the grid.
            mAddHouseNatureAdapter.setSelectedPosition(position);
            mAddHouseNatureAdapter.notifyDataSetChanged();

        }
    };

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the toast on every change that leaves the name at 10 or more characters; the
            // text itself is not shortened here.
            if (s.length() >= 10) {
                ToastMessage.showToast(mContext, "最多只能输入10个字");
            }
        }
    };

    //隐藏软键盘
    private void hideInput() {
        // Uses the decor view's window token, so the keyboard hides whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Only the first wheel index is used. It indexes optionsItems as onClick last filled it, and
     * flag sends the text to the matching field.
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            String str = optionsItems.get(options1);

            switch (flag) {
                case 1:
                    mTvProperty.setText(str);
                    break;
                case 2:
                    mTvCovered.setText(str);
                    break;
                case 3:
                    mTvHouseType.setText(str);
                    break;
                case 4:
                    mTvOrientation.setText(str);
                    break;
                case 5:
                    mTvRentType.setText(str);
                    break;
                case 7:
                    mTvPayType.setText(str);
                    break;
                case 8:
                    mTvZhuangxiuType.setText(str);

                default:
                    break;
            }
        }
    };

}
