/*
 * A form for adding or editing a new-house listing: text fields, pickers for area, property type
 * and build area, a grid of house labels, and two horizontal rows of images (project images and
 * layout images). In edit mode, getHttp loads the record and showview fills the form, the image
 * lists and comma-terminated id strings such as ImageIds. The image adapters report taps through
 * mHandler, and picker or preview results return in onActivityResult. Pressing finish runs
 * judgeEmpty, which validates the form. It then either submits through EditData directly or first
 * uploads newly picked images with setPicToView and setPicToTypeView. The last completed upload
 * then triggers EditData.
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
import com.ralsaza.adoor.thefirstdoor.adpter.EditNewLableAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerTypeAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entity.EditNewHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetImageEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.ImageFactory;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;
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

public class EditNewHouseAct extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.projectName)
    EditText mProjectName;
    @Bind(R.id.tvArea)
    TextView mTvArea;
    @Bind(R.id.detailAddress)
    EditText mDetailAddress;
    @Bind(R.id.tvPrice)
    TextView mTvPrice;
    @Bind(R.id.tvProperty)
    TextView mTvProperty;
    @Bind(R.id.tvCovered)
    TextView mTvCovered;
    @Bind(R.id.developersName)
    EditText mDevelopersName;
    @Bind(R.id.tvNote)
    EditText mTvNote;
    @Bind(R.id.btnFinish)
    Button mBtnFinish;
    /**
     * Request codes that onActivityResult uses to tell results apart. SELECT and PREVIEW are for
     * the project-image row, TYPE_SELECT and TYPE_PREVIEW for the layout-image row.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_TYPE_SELECT = 102;
    public static final int REQUEST_CODE_TYPE_PREVIEW = 103;
    @Bind(R.id.house_nature)
    MyGridView mhouseNature;
    /**
     * The activity itself, assigned in initViews and used as the context for toasts, dialogs and
     * preferences.
     */
    private EditNewHouseAct mContext;
    private LocationChoose mLocation;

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
    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.recylerView_type)
    RecyclerView mRecylerViewType;
    /**
     * One picker shared by the property and build-area fields. flag records which field opened it,
     * so optionListeren knows where to write the choice.
     */
    private OptionsPopupWindow pwOptions;
    private String type_house;
    /**
     * Every project image shown in the row. The delete dialog assumes server images from showview
     * occupy the first imageItems.size() positions, with local picks after them.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ArrayList<ImageItem> selImageListType; //当前选择的所有图片
    /**
     * Only the project images picked locally in this session. These are the ones judgeEmpty
     * compresses and uploads; server images are referenced by id instead.
     */
    private ArrayList<ImageItem> editImageList = new ArrayList<>();
    private ArrayList<ImageItem> editImageTypeList = new ArrayList<>();
    private ImagePickerAdapter adapter;

    private ImagePickerTypeAdapter mImagePickerTypeAdapter;
    /**
     * Shared cap for both rows. Before opening the picker, the handler lowers the picker's limit
     * to the slots left, for example 9 - 3 = 6.
     */
    private int maxImgCount = 9;               //允许选择图片最大数

    /**
     * Reused for both pickers and refilled on every open. Its order defines the index that
     * optionListeren receives.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    /**
     * Set to 2 when the property picker opens and to 3 when the build-area picker opens.
     * optionListeren reads it to choose the target field.
     */
    private int flag = 0;
    private String strProjectName, strDevelopersName, strDetailAddress;
    /**
     * Codes sent on submit. Region ids come from showview, or from preferences in judgeEmpty's
     * direct-submit path. The last two are mapped from display text in judgeEmpty.
     */
    private String proId, cityId, areaId, buildArea, propertyType;
    /**
     * Comma-separated ids of the server images still kept, each followed by a comma, e.g.
     * "12,15,". The trailing comma is stripped just before submit and re-added when a submit
     * fails.
     */
    private String ImageIds = "", ImageIdsType = "";
    /**
     * Counts successful upload responses in the current submit. setPicToView and setPicToTypeView
     * compare these counts with the list sizes to detect the last upload.
     */
    private int uploadedCount = 0;
    private int uploadedTypeCount = 0;
    /**
     * Collect the ids returned by uploads, each followed by a comma. They are recreated at the
     * start of every submit.
     */
    private StringBuffer sb, sbType;
    /**
     * 1 means edit an existing house, identified by houseId. Any other value leaves the form
     * empty.
     */
    private int editFlag; //判断编辑页面传递过来的值
    /**
     * Final id strings after uploads: kept server ids plus new upload ids, with no trailing comma.
     */
    String editImdIds, editImdIdsType;
    private String houseId;
    private int curPosition = 0;
    private int clearFlag = 0;
    private EditNewLableAdapter mEditNewLableAdapter = null;
    private HashMap<String, String> allImgIds = new HashMap<String, String>();
    /**
     * Maps a server image id as text to its token "id,". The token is used to cut that image out
     * of ImageIds; selectImgIdsType does the same for ImageIdsType.
     */
    private HashMap<String, String> selectImgIds = new HashMap<String, String>();
    private HashMap<String, String> selectImgIdsType = new HashMap<String, String>();
    /**
     * allselectLable maps a label property to itself, and selectLable maps it to the token
     * "property,". That token is appended to or removed from house_lable when a label is toggled.
     */
    private HashMap<String, String> allselectLable = new HashMap<String, String>();
    private HashMap<String, String> selectLable = new HashMap<String, String>();
    /**
     * Server project images still kept, in the same order as the first entries of selImageList.
     * imageItemsType plays the same role for layout images.
     */
    private List<EditNewHouseEntity.DataBean.ProjectImgBean> imageItems = new ArrayList<EditNewHouseEntity.DataBean.ProjectImgBean>();
    private List<EditNewHouseEntity.DataBean.LayoutImgBean> imageItemsType = new ArrayList<EditNewHouseEntity.DataBean.LayoutImgBean>();
    private List<EditNewHouseEntity.DataBean.LabelBean> labeList = new ArrayList<EditNewHouseEntity.DataBean.LabelBean>();
    /**
     * Selected label properties, each followed by a comma while editing, e.g. "a,b,". An empty
     * string means no label is selected, which blocks submit.
     */
    private String house_lable = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_new_house;
    }

    @Override
    protected void loadData() {
        // Label taps go to itemClickListener, which keeps house_lable in step with the grid's
        // selection.
        mhouseNature.setOnItemClickListener(itemClickListener);
    }

    /**
     * Reads the extras type_house, flag and house_id, then builds the pickers and a label adapter
     * over the still-empty labeList. initWidget must run before getHttp, because the response
     * handler fills selImageList and the adapters that initWidget creates.
     */
    @Override
    protected void initViews() {
        MyApplication.addActivity(this);
        mContext = this;
        pwOptions = new OptionsPopupWindow(mContext, getWindow());
        type_house = getIntent().getStringExtra("type_house");
        editFlag = getIntent().getIntExtra("flag", 0);
        houseId = getIntent().getStringExtra("house_id");
        mLocation = new LocationChoose(this, mTvArea, getWindow());
        mEditNewLableAdapter = new EditNewLableAdapter(labeList, mContext);
        mhouseNature.setAdapter(mEditNewLableAdapter);
        // "live" gets its own title; every other value, including a missing extra, uses the add
        // title.
        if ("live".equals(type_house)) {
            setTopBarTitle("直播楼盘信息");
        } else {
            setTopBarTitle("添加新房直播");
        }
        initImagePicker();
        initWidget();
        // In edit mode, the later setTopBarTitle call overrides the title chosen above, and the
        // record is requested asynchronously.
        if (editFlag == 1) {
            House_idParam house_idParam = new House_idParam();
            house_idParam.setHouse_id(houseId);
            getHttp(house_idParam.toString());
            setTopBarTitle("编辑");
        }
    }

    @Override
    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);
        mTvProperty.setOnClickListener(this);
        mTvCovered.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        // Picker selections are routed through optionListeren, which uses flag to decide which
        // field receives the text.
        pwOptions.setOnoptionsSelectListener(optionListeren);
    }

    @Override
    protected void initVariables() {
        // Upload id buffers. judgeEmpty replaces them with fresh ones on every submit.
        sb = new StringBuffer();
        sbType = new StringBuffer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvArea:
                // The keyboard is hidden first so the bottom popup is not opened while the input
                // method is up.
                hideInput();
                mLocation.showPop();
                break;
            case R.id.tvProperty:
                hideInput();
                flag = 2;
                // The list is shared with the build-area picker, so it is cleared first; without
                // this, each opening would append a second set of options.
                if (options1Items.size() > 0) {
                    options1Items.clear();
                }
                // These display strings must match the ones judgeEmpty maps to property codes and
                // the ones showview writes back.
                options1Items.add("商业");
                options1Items.add("别墅");
                options1Items.add("写字楼");
                options1Items.add("商铺");
                options1Items.add("公寓");
                options1Items.add("综合楼");
                options1Items.add("企业独栋");
                options1Items.add("经济适用房");
                options1Items.add("住宅");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvCovered:
                hideInput();
                flag = 3;
                if (options1Items.size() > 0) {
                    options1Items.clear();
                }
                // These strings must match the cases of the strCovered switch in judgeEmpty, which
                // turns them into ranges such as "50-70".
                options1Items.add("50m²以下");
                options1Items.add("50-70m²");
                options1Items.add("70-90m²");
                options1Items.add("90-110m²");
                options1Items.add("110-150m²");
                options1Items.add("150-200m²");
                options1Items.add("200m²以上");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btnFinish:
                judgeEmpty();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the two horizontal image rows. Each adapter wraps its own list and posts taps to the
     * same mHandler using separate message codes. Later changes to these list objects are pushed
     * to the adapters with setImages.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, mHandler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);

        selImageListType = new ArrayList<>();
        mImagePickerTypeAdapter = new ImagePickerTypeAdapter(this, selImageListType, maxImgCount, mHandler);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecylerViewType.setLayoutManager(mLinearLayoutManager);
        mRecylerViewType.setHasFixedSize(true);
        mRecylerViewType.setAdapter(mImagePickerTypeAdapter);
    }

    /**
     * Configures the shared ImagePicker singleton. The settings apply to every later picker
     * launch, except the select limit, which the handler lowers before each launch.
     */
    private void initImagePicker() {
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
     * Receives taps from the row adapters, with the tapped index in the "position" extra. 1000 and
     * 3000 ask to delete a project or layout image; 2000 and 4000 preview an image or add new
     * ones.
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
                    int position2 = msg.getData().getInt("position");
                    // Index-based dispatch: a position inside the list opens the preview, while a
                    // position past its end (the add tile) makes get throw. The catch then opens
                    // the picker for the remaining slots. An existing item with a null path does
                    // nothing.
                    try {
                        if (adapter.getImages().get(position2).path != null) {
                            Intent intentPreview = new Intent(EditNewHouseAct.this, ImagePreviewDelActivity.class);
                            // The preview reads the list from WeakDataHolder under this key, and
                            // onActivityResult reads the edited list back from the same key.
                            WeakDataHolder.getInstance().saveData(ImagePicker.EXTRA_IMAGE_ITEMS, adapter.getImages());
                            Log.e("prePath", adapter.getImages().get(0).path);
                            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position2);
                            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        }
                    } catch (Exception e) {
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(EditNewHouseAct.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }
                    break;
                case 3000:
                    int position3 = msg.getData().getInt("position");
                    showDeleteTypeDialog(position3);
                    break;
                case 4000:
                    int position4 = msg.getData().getInt("position");
                    try {
                        if (mImagePickerTypeAdapter.getImages().get(position4).path != null) {
                            Intent intentPreview = new Intent(EditNewHouseAct.this, ImagePreviewDelActivity.class);
                            WeakDataHolder.getInstance().saveData(ImagePicker.EXTRA_IMAGE_ITEMS, mImagePickerTypeAdapter.getImages());
                            Log.e("prePath", mImagePickerTypeAdapter.getImages().get(0).path);
                            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position4);
                            startActivityForResult(intentPreview, REQUEST_CODE_TYPE_PREVIEW);
                        }
                    } catch (Exception e) {
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageListType.size());
                        Intent intent = new Intent(EditNewHouseAct.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_TYPE_SELECT);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Checks the fields in a fixed order and shows a toast for the first empty one only. It then
     * maps display text to codes and picks the submit path based on which rows hold newly picked
     * images.
     */
    private void judgeEmpty() {
        strProjectName = mProjectName.getText().toString();
        strDevelopersName = mDevelopersName.getText().toString();
        String strArea = mTvArea.getText().toString();
        strDetailAddress = mDetailAddress.getText().toString();
        String strPrice = mTvPrice.getText().toString();
        String tvPropertyType = mTvProperty.getText().toString();
        String strCovered = mTvCovered.getText().toString();
        if ("".equals(strProjectName)) {
            ToastMessage.showToast(mContext, "项目名称不能为空!");
        } else if ("".equals(strDevelopersName)) {
            ToastMessage.showToast(mContext, "开发商不能为空!");
        } else if ("".equals(strArea)) {
            ToastMessage.showToast(mContext, "请选择区域!");
        } else if ("".equals(strDetailAddress)) {
            ToastMessage.showToast(mContext, "请输入详细地址!");
        } else if ("".equals(strPrice)) {
            ToastMessage.showToast(mContext, "请填写均价!");
        } else if ("".equals(tvPropertyType)) {
            ToastMessage.showToast(mContext, "请选择物业类型!");
        } else if ("".equals(strCovered)) {
            ToastMessage.showToast(mContext, "请选择建筑面积!");
        } else if (house_lable.equals("") || house_lable == null) {
            ToastMessage.showToast(mContext, "请选择房屋属性!");
        } else {
            // Turns the property display text into the code sent to the server. It is the inverse
            // of the switch in showview, and any other text leaves propertyType unchanged.
            if (tvPropertyType.equals("商业")) {
                propertyType = "business";
            } else if (tvPropertyType.equals("别墅")) {
                propertyType = "villa";
            } else if (tvPropertyType.equals("写字楼")) {
                propertyType = "offices";
            } else if (tvPropertyType.equals("商铺")) {
                propertyType = "shop";
            } else if (tvPropertyType.equals("公寓")) {
                propertyType = "apartment";
            } else if (tvPropertyType.equals("综合楼")) {
                propertyType = "synthesize";
            } else if (tvPropertyType.equals("企业独栋")) {
                propertyType = "enterprise";
            } else if (tvPropertyType.equals("经济适用房")) {
                propertyType = "affordable";
            } else if (tvPropertyType.equals("住宅")) {
                propertyType = "house";
            }
            // Turns the picker text into a range string. The two open ranges are encoded as "0-50"
            // and "200-0", which showview turns back into the original text.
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
            // Counters and buffers restart at zero so the completion checks in the upload
            // callbacks count only this submit's responses.
            uploadedCount = 0;
            uploadedTypeCount = 0;
            sb = new StringBuffer();
            sbType = new StringBuffer();
            // When new project images exist, only they are uploaded here. Any new layout images
            // are uploaded afterwards by setPicToView once every project upload has returned, so
            // that editImdIds is ready when the layout callback submits.
            if (editImageList.size() > 0 && editImageTypeList.size() > 0) {
                for (int i = 0; i < editImageList.size(); i++) {
                    ImageFactory factory = new ImageFactory();
                    // Each image is compressed into its own cache file named by index, so uploads
                    // running at the same time do not share a file path.
                    String path = factory.compressImage(editImageList.get(i).path, new File(getCacheDir(), "upload_" + i + ".jpg").getAbsolutePath(), 50);
                    Log.i("path=====", path);
                    setPicToView(path);
                    Log.e("path", editImageList.get(i).path);
                }
            } else if (editImageList.size() > 0 && editImageTypeList.size() <= 0) {
                for (int i = 0; i < editImageList.size(); i++) {
                    ImageFactory factory = new ImageFactory();
                    String path = factory.compressImage(editImageList.get(i).path, new File(getCacheDir(), "upload_" + i + ".jpg").getAbsolutePath(), 50);
                    Log.i("path=====", path);
                    setPicToView(path);
                    Log.e("path", editImageList.get(i).path);
                }
            } else if (editImageList.size() <= 0 && editImageTypeList.size() > 0) {
                // With no new project images, at least one kept server project image must remain,
                // or the submit is refused.
                if (ImageIds.length() <= 0) {
                    ToastMessage.showToast(this, "请选择上传图片");
                    return;
                }
                for (int i = 0; i < editImageTypeList.size(); i++) {
                    ImageFactory factory = new ImageFactory();
                    String path = factory.compressImage(editImageTypeList.get(i).path, new File(getCacheDir(), "upload_type_" + i + ".jpg").getAbsolutePath(), 50);
                    setPicToTypeView(path);
                }
            } else {
                // Direct-submit path with nothing to upload. If the "confirm" preference is true,
                // region ids are read from preferences instead of keeping the loaded ones.
                boolean isLocation = PrefsUtils.loadPrefBoolean(mContext, "confirm", false);
                if (isLocation) {
                    proId = PrefsUtils.loadPrefString(mContext, "proId", "");
                    cityId = PrefsUtils.loadPrefString(mContext, "cityId", "");
                    areaId = PrefsUtils.loadPrefString(mContext, "disId", "");
                }
                Log.e("ImageIds", "EditData" + ImageIds);
                // Trailing commas are stripped just before sending, e.g. "12,15," becomes "12,15".
                // EditData re-adds them if the submit fails. house_lable is non-empty here because
                // validation checked it, so the substring is in range.
                if (ImageIds.length() > 0) {
                    String ids = ImageIds.substring(ImageIds.length() - 1, ImageIds.length());
                    if (ids.equals(",")) {
                        ImageIds = ImageIds.substring(0, ImageIds.length() - 1);
                    }
                    if (ImageIdsType.endsWith(",")) {
                        ImageIdsType = ImageIdsType.substring(0, ImageIdsType.length() - 1);
                    }
                    String lastChar = house_lable.substring(house_lable.length() - 1, house_lable.length());
                    if (lastChar.equals(",")) {
                        house_lable = house_lable.substring(0, house_lable.length() - 1);
                    }
                    Log.e("house_lable","上传="+house_lable);
                    EditData(houseId, strProjectName, ImageIds, ImageIdsType, strDevelopersName, proId, cityId, areaId,
                            strDetailAddress, mTvPrice.getText().toString(), propertyType, buildArea, house_lable,
                            mTvNote.getText().toString());
                } else {
                    ToastMessage.showToast(this, "请选择上传图片");
                }
            }
        }
    }

    /**
     * Fetches the house record using the JSON parameter string. Status "100000" means success, and
     * the whole response is then parsed with Gson and passed to showview. Any other status shows
     * the server's msg. The progress dialog is dismissed on both the error and the response path.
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
                    if (dataJson.getString("status").equals("100000")) {
                        if (dataJson.getJSONObject("data") != null) {
                            Gson gson = new Gson();
                            EditNewHouseEntity liveHouseEntity = gson.fromJson(response, EditNewHouseEntity.class);
                            showview(liveHouseEntity);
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
     * Fills the form from the loaded record. Each server image becomes a display item with only a
     * path set. Its id is turned into a token "id," that is stored in the maps and concatenated,
     * so ids 12 and 15 give ImageIds "12,15,". Layout images follow the same scheme.
     */
    private void showview(EditNewHouseEntity data) {
        //修改编辑
        proId = data.data.pro_id + "";
        cityId = data.data.city_id + "";
        areaId = data.data.area_id + "";
        imageItems.addAll(data.data.project_img);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imageItems.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = imageItems.get(i).file_url;
            selImageList.add(imageItem);
            String ids = imageItems.get(i).id + ",";
            selectImgIds.put(imageItems.get(i).id + "", ids);
            stringBuilder.append(ids);
        }
        ImageIds = stringBuilder.toString();
        adapter.setImages(selImageList);
        //户型图
        imageItemsType.addAll(data.data.layout_img);
        StringBuilder stringBuilderType = new StringBuilder();
        for (int i = 0; i < imageItemsType.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = imageItemsType.get(i).file_url;
            selImageListType.add(imageItem);
            String idsType = imageItemsType.get(i).id + ",";
            selectImgIdsType.put(imageItemsType.get(i).id + "", idsType);
            stringBuilderType.append(idsType);
        }
        ImageIdsType = stringBuilderType.toString();
        mImagePickerTypeAdapter.setImages(selImageListType);
        //房屋属性
        Map<Integer, Integer> mapMatch = new HashMap<>();
        for (int j = 0; j < data.data.label.size(); j++) {
            if (data.data.label.get(j).matched == 1) {
                mapMatch.put(j, data.data.label.get(j).matched);
            }
        }
        // The label list is refilled in place and a new adapter is set, so the grid shows the
        // server's labels and itemClickListener indexes the same list.
        if (labeList.size() > 0) {
            labeList.clear();
        }
        labeList.addAll(data.data.label);
        mEditNewLableAdapter = new EditNewLableAdapter(labeList, mContext);
        mhouseNature.setAdapter(mEditNewLableAdapter);

        // Registers a "property," token for every label. house_label from the server gets a
        // trailing comma so tokens can be appended and removed uniformly, e.g. "a,b" becomes
        // "a,b,".
        for (int i = 0; i < labeList.size(); i++) {
            String Id = labeList.get(i).property;
            String standardids = Id + ",";
            allselectLable.put(Id, labeList.get(i).property);
            selectLable.put(Id, standardids);
            Log.e("putStandard", selectLable.get(Id));
        }
        house_lable = data.data.house_label + ",";

        mProjectName.setText(data.data.project_name);
        mTvArea.setText(data.data.pro_name + data.data.city_name + data.data.area_name);
        mDetailAddress.setText(data.data.address);
        mTvPrice.setText(data.data.price);
        mDevelopersName.setText(data.data.developer);
        mTvNote.setText(data.data.remark);
        // Inverse of judgeEmpty's property mapping. An unknown code leaves the field's text
        // unchanged.
        switch (data.data.property) {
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

        // The open ranges map back to the picker's text, and any other range just gets "m²"
        // appended, e.g. "70-90" becomes "70-90m²", which matches a picker option.
        if (data.data.build_area.equals("0-50")) {
            mTvCovered.setText("50m²以下");
        } else if (data.data.build_area.equals("200-0")) {
            mTvCovered.setText("200m²以上");
        } else {
            mTvCovered.setText(data.data.build_area + "m²");
        }
    }

    /**
     * Sends the whole form in one request. On status "100000" it clears the "confirm" preference
     * and closes the screen. On any other status it applies the same reset as onError, so the form
     * can be submitted again. The server's msg is shown in both response cases.
     */
    private void EditData(String house_id, String project_name, String project_img, String layout_img, String developer,
                          String pro_id, String city_id, String area_id, String address, String price, String property,
                          String build_area, String house_label, String remark) {
        initProgressDialog(true, "提交中...");
        getMoccaApi().EditNewHouse(house_id, project_name, project_img, layout_img, developer, pro_id,
                city_id, area_id, address,
                price, property, build_area,
                house_label, remark,
                new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        dissmissProgress();
                        uploadedCount = 0;
                        uploadedTypeCount = 0;
                        sb = new StringBuffer();
                        sbType = new StringBuffer();
                        // A failed submit resets the upload counters and buffers and restores the
                        // trailing comma on the id and label strings, so that a retry starts
                        // counting from zero.
                        ImageIds = TextUtil.endWithComma(ImageIds);
                        ImageIdsType = TextUtil.endWithComma(ImageIdsType);
                        house_lable = TextUtil.endWithComma(house_lable);
                    }

                    @Override
                    public void onResponse(SaveSuccessEntity response, int id) {
                        // A non-success status leaves the screen open with commas restored. A
                        // later judgeEmpty can then strip them again and the delete tokens still
                        // match.
                        if (response.status.equals("100000")) {
                            PrefsUtils.savePrefBoolean(mContext, "confirm", false);
                            finish();
                        } else {
                            uploadedCount = 0;
                            uploadedTypeCount = 0;
                            sb = new StringBuffer();
                            sbType = new StringBuffer();
                            ImageIds = TextUtil.endWithComma(ImageIds);
                            ImageIdsType = TextUtil.endWithComma(ImageIdsType);
                            house_lable = TextUtil.endWithComma(house_lable);
                        }
                        dissmissProgress();
                        ToastMessage.showToast(mContext, response.msg);
                    }
                });
    }

    /**
     * RESULT_CODE_ITEMS carries new picks, which are added both to the displayed list and to the
     * upload list. RESULT_CODE_BACK comes from the preview, whose possibly shortened list is read
     * from WeakDataHolder and reconciled by path. A null data intent is ignored in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageList.addAll(images);
                editImageList.addAll(images);
                adapter.setImages(selImageList);
            } else if (data != null && requestCode == REQUEST_CODE_TYPE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageListType.addAll(images);
                editImageTypeList.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData(ImagePicker.EXTRA_IMAGE_ITEMS);
                // Server images missing from the returned list lose their id token from ImageIds.
                // The loops run backwards so remove(k) does not shift indexes that are still to be
                // visited.
                for (int k = imageItems.size() - 1; k >= 0; k--) {
                    if (!hasPath(images, imageItems.get(k).file_url)) {
                        String strReduce = selectImgIds.get("" + imageItems.get(k).id);
                        ImageIds = TextUtil.withoutToken(ImageIds, strReduce);
                        imageItems.remove(k);
                    }
                }
                // Local picks are matched by path, so deleting one copy of a path that was picked
                // twice keeps both here.
                for (int k = editImageList.size() - 1; k >= 0; k--) {
                    if (!hasPath(images, editImageList.get(k).path)) {
                        editImageList.remove(k);
                    }
                }
                // The displayed list is replaced in place rather than reassigned, because the
                // adapter and the delete dialog both hold this same list object.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else if (data != null && requestCode == REQUEST_CODE_TYPE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData(ImagePicker.EXTRA_IMAGE_ITEMS);
                for (int k = imageItemsType.size() - 1; k >= 0; k--) {
                    if (!hasPath(images, imageItemsType.get(k).file_url)) {
                        String strReduce = selectImgIdsType.get("" + imageItemsType.get(k).id);
                        ImageIdsType = TextUtil.withoutToken(ImageIdsType, strReduce);
                        imageItemsType.remove(k);
                    }
                }
                for (int k = editImageTypeList.size() - 1; k >= 0; k--) {
                    if (!hasPath(images, editImageTypeList.get(k).path)) {
                        editImageTypeList.remove(k);
                    }
                }
                selImageListType.clear();
                selImageListType.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        }
    }

    /**
     * Uploads one compressed project image. Each success appends the returned id to sb and
     * increments uploadedCount. A failed upload is never counted, so the completion check cannot
     * be reached and nothing is submitted.
     */
    private void setPicToView(String Imagepath) {
        initProgressDialog(true, "提交中...");
        try {
            File file = new File(Imagepath);
            getData("1003/android", "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    netError();
                    dissmissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    dissmissProgress();
                    try {
                        JSONObject dataJson = new JSONObject(response);
                        if (dataJson.getString("status").equals("100000")) {
                            Gson gson = new Gson();
                            GetImageEntity entity = gson.fromJson(response, GetImageEntity.class);
                            sb.append(entity.getData().getId() + ",");
                            uploadedCount++;
                            Log.e("Test", "j===" + uploadedCount + "selImageList=" + selImageList.size());
                            // Uploads finish in any order and each success increments uploadedCount. The last
                            // one to complete runs the follow-up below. Ids land in sb in
                            // completion order.
                            if (uploadedCount == selImageList.size() || uploadedCount == editImageList.size()) {
                                // Example: ImageIds "12," plus sb "31,32," gives "12,31,32". With
                                // 2 server images and 3 new ones, the check fires when
                                // uploadedCount reaches editImageList's size, 3.
                                editImdIds = ImageIds + sb.deleteCharAt(sb.length() - 1);
                                String lastChar = house_lable.substring(house_lable.length() - 1, house_lable.length());
                                if (lastChar.equals(",")) {
                                    house_lable = house_lable.substring(0, house_lable.length() - 1);
                                }

                                // Layout uploads start only after every project upload has
                                // returned. Their callback submits, and because editImageList is
                                // non-empty it uses editImdIds.
                                if (editImageTypeList.size() > 0) {
                                    for (int i = 0; i < editImageTypeList.size(); i++) {
                                        ImageFactory factory = new ImageFactory();
                                        String path = factory.compressImage(editImageTypeList.get(i).path, new File(getCacheDir(), "upload_type_" + i + ".jpg").getAbsolutePath(), 50);
                                        setPicToTypeView(path);
                                    }
                                } else {
                                    Log.e("editImdIds", editImdIds);
                                    EditData(houseId, strProjectName, editImdIds, ImageIdsType, strDevelopersName, proId, cityId, areaId,
                                            strDetailAddress, mTvPrice.getText().toString(), propertyType, buildArea,
                                            house_lable, mTvNote.getText().toString());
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
     * Same as setPicToView for layout images, collecting ids in sbType and counting with uploadedTypeCount.
     */
    private void setPicToTypeView(String Imagepath) {
        // Same flow as setPicToView, but any failed layout upload leaves uploadedTypeCount short,
        // so no submit follows.
        initProgressDialog(true, "提交中...");
        try {
            File file = new File(Imagepath);
            getData("1003/android", "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    netError();
                    dissmissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    dissmissProgress();
                    try {
                        JSONObject dataJson = new JSONObject(response);
                        if (dataJson.getString("status").equals("100000")) {
                            Gson gson = new Gson();
                            GetImageEntity entity = gson.fromJson(response, GetImageEntity.class);
                            sbType.append(entity.getData().getId() + ",");
                            uploadedTypeCount++;
                            Log.e("Test", "j===" + uploadedTypeCount + "selImageList=" + selImageListType.size());
                            // Same completion count as for project images, using uploadedTypeCount for the layout
                            // list. When it is reached, the request is submitted with whichever id
                            // string applies.
                            if (uploadedTypeCount == selImageListType.size() || uploadedTypeCount == editImageTypeList.size()) {
                                // Example: ImageIdsType "40," plus sbType "55," gives "40,55".
                                editImdIdsType = ImageIdsType + sbType.deleteCharAt(sbType.length() - 1);
                                String lastChar = house_lable.substring(house_lable.length() - 1, house_lable.length());
                                if (lastChar.equals(",")) {
                                    house_lable = house_lable.substring(0, house_lable.length() - 1);
                                }
                                Log.e("editImdIds", editImdIdsType);
                                // If project images were also uploaded, editImdIds was already
                                // built by setPicToView. Otherwise the kept ImageIds is sent after
                                // dropping its trailing comma.
                                if (editImageList.size() > 0) {
                                    EditData(houseId, strProjectName, editImdIds, editImdIdsType, strDevelopersName, proId, cityId, areaId,
                                            strDetailAddress, mTvPrice.getText().toString(), propertyType, buildArea,
                                            house_lable, mTvNote.getText().toString());
                                } else {
                                    if (ImageIds.endsWith(",")) {
                                        ImageIds = ImageIds.substring(0, ImageIds.length() - 1);
                                    }
                                    EditData(houseId, strProjectName, ImageIds, editImdIdsType, strDevelopersName, proId, cityId, areaId,
                                            strDetailAddress, mTvPrice.getText().toString(), propertyType, buildArea,
                                            house_lable, mTvNote.getText().toString());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through the binder. Binding fails if the content view lacks any
        // of those ids.
        ButterKnife.bind(this);
    }

    /**
     * Confirms and then removes one project image. A non-null name marks a locally picked item,
     * since showview's items only have a path. Its editImageList index is position -
     * imageItems.size(): with 2 server images, position 3 maps to index 1.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (selImageList.size() > 0) {
                    if (selImageList.get(position).name != null) {
                        selImageList.remove(position);
                        editImageList.remove(position - imageItems.size());
                        Log.e("editImgIds", "position=" + position);
                        adapter.setImages(selImageList);
                        Log.e("editImgIds", ImageIds);
                    } else {
                        // A server image sits at the same index in imageItems and selImageList, so
                        // position also finds its id token.
                        String reduceid = "" + imageItems.get(position).id;
                        String strReduce = selectImgIds.get(reduceid);
                        // The leading comma anchors the match at a token boundary. Without it,
                        // removing "2," could match inside "12,".
                        if (("," + ImageIds).contains("," + strReduce)) {
                            ImageIds = TextUtil.withoutToken(ImageIds, strReduce);
                            imageItems.remove(position);
                        }
                        selImageList.remove(position);
                        Log.e("editImgIds", "position=" + position);
                        adapter.setImages(selImageList);
                        Log.e("editImgIds", ImageIds);
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Layout-row counterpart of showDeleteDialog, using imageItemsType, editImageTypeList and
     * ImageIdsType with the same index arithmetic.
     */
    private void showDeleteTypeDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (selImageListType.size() > 0) {
                    if (selImageListType.get(position).name != null) {
                        selImageListType.remove(position);
                        editImageTypeList.remove(position - imageItemsType.size());
                        mImagePickerTypeAdapter.setImages(selImageListType);
                    } else {
                        String reduceid = "" + imageItemsType.get(position).id;
                        String strReduce = selectImgIdsType.get(reduceid);
                        if (("," + ImageIdsType).contains("," + strReduce)) {
                            ImageIdsType = TextUtil.withoutToken(ImageIdsType, strReduce);
                            imageItemsType.remove(position);
                        }
                        selImageListType.remove(position);
                        mImagePickerTypeAdapter.setImages(selImageListType);

                    }
                }
            }
        });
        builder.show();
    }

    /**
     * options1 indexes options1Items as last filled by onClick, and flag chooses the field that
     * receives the text.
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            String str = options1Items.get(options1);
            if (flag == 1) {
                mTvPrice.setText(str);
            } else if (flag == 2) {
                mTvProperty.setText(str);
            } else if (flag == 3) {
                mTvCovered.setText(str);
            }
        }
    };

    /**
     * Uses the decor view's window token, so it hides the keyboard whichever field currently has
     * focus.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Linear scan by path equality that skips items with a null path. A null path argument always
     * returns false.
     */
    private boolean hasPath(List<ImageItem> items, String path) {
        for (ImageItem item : items) {
            if (item.path != null && item.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles a label on tap. The button's selected state and the adapter's static map record the
     * choice, and the label's "property," token is appended to or removed from house_lable.
     * Example: "a," then selecting b gives "a,b,", then deselecting a gives "b,".
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Button button = (Button) view.findViewById(R.id.cb);
            if (!button.isSelected()) { //false
                button.setSelected(true);
                EditNewLableAdapter.getIsSelected().put(position, true);
                String labelProperty = labeList.get(position).property;
                allselectLable.put(labelProperty, allselectLable.get(labelProperty));
                String strid = selectLable.get(labelProperty);
                house_lable = house_lable + strid;
            } else {  //true
                button.setSelected(false);
                EditNewLableAdapter.getIsSelected().put(position, false);
                String labelProperty = labeList.get(position).property;
                String strReduce = selectLable.get(labelProperty);
                // The guard anchors the token at a comma, so deselecting a label does nothing
                // unless its exact token is present.
                if (("," + house_lable).contains("," + strReduce)) {
                    house_lable = TextUtil.withoutToken(house_lable, strReduce);
                }
                allselectLable.remove(labelProperty);
            }
            Log.e("house_lable", "点击选中="+house_lable);
            // The grid is redrawn so every cell reflects the updated selection map.
            mEditNewLableAdapter.setSelectedPosition(position);
            mEditNewLableAdapter.notifyDataSetChanged();
        }
    };
}
