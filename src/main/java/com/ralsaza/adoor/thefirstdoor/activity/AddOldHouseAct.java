/*
 * Collects a second-hand house listing from a form, uploads its photos and layout images one
 * request each, then submits the listing with the returned image ids. A shared popup fills the
 * property type, area, orientation and decoration fields; the int flag tells its listener which
 * view to write. Feature labels are fetched at load and toggled into the comma-joined house_lable
 * string. Photos and layout images live in two lists shown by horizontal RecyclerViews, and
 * mHandler turns adapter messages into delete dialogs, previews or new picks whose results return
 * through onActivityResult. Pressing finish runs judgeEmpty, which validates the form, maps option
 * texts to request values and starts the photo uploads. Once every photo upload has succeeded, the
 * layout uploads start, or saveData runs at once when there are none.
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
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerTypeAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddBusCircleParams;
import com.ralsaza.adoor.thefirstdoor.entity.AddBusCircleEntity;
import com.ralsaza.adoor.thefirstdoor.entity.EditNewHouseEntity;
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
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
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
 * Acts as the click listener for the picker fields and the finish button, all dispatched by view
 * id in onClick. It also receives the photo adapter's item-click callback.
 */
public class AddOldHouseAct extends BaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener {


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
    /**
     * Its click is the single entry to judgeEmpty and therefore to the whole upload-and-save
     * sequence.
     */
    @Bind(R.id.btnFinish)
    Button mBtnFinish;
    /**
     * Caps each image list separately. When the add cell opens the picker, the limit is 9 minus
     * the images already chosen, e.g. 6 when 3 are selected.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    private ImagePickerAdapter adapter;
    /**
     * Codes 100 and 101 tag photo picks and previews, and 102 and 103 below tag layout-image ones.
     * onActivityResult uses them to decide which list to update.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * The same list object is handed to ImagePickerAdapter and passed back through setImages after
     * every add, replace or delete.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private AddOldHouseAct mContext;
    @Bind(R.id.tvArea)
    TextView mTvArea;
    /**
     * One popup serves all picker fields. Its items are replaced from options1Items each time
     * before it is shown.
     */
    private OptionsPopupWindow pwOptions;
    @Bind(R.id.tvPrice)
    TextView mTvPrice;
    /**
     * Backing list of the popup currently open. The select listener reads the chosen index from
     * it, so it must still hold the options that were shown.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    @Bind(R.id.tvProperty)
    TextView mTvProperty;
    @Bind(R.id.tvCovered)
    TextView mTvCovered;
    /**
     * onClick sets this just before showing the popup, and the select listener reads it. A value
     * of 0 or any other unmatched value writes nothing.
     */
    private int flag = 0;//选择器标识 1 :价格 ，2 ：物业类型，3：面积,4:建筑朝向,5装修
    @Bind(R.id.projectName)
    EditText mProjectName;
    @Bind(R.id.recylerView_type)
    RecyclerView mRecylerViewType;
    @Bind(R.id.detailAddress)
    EditText mDetailAddress;
    @Bind(R.id.tvchaoxiang)
    TextView mTvchaoxiang;
    @Bind(R.id.tvzhuangxiu)
    TextView mTvzhuangxiu;
    @Bind(R.id.textView8)
    TextView mTextView8;
    /**
     * Its text is sent as the remark with no emptiness check.
     */
    @Bind(R.id.tvNote)
    EditText mTvNote;
    private String strProjectName;
    private String strDetailAddress;
    private String proId;
    private String cityId;
    private String areaId;
    /**
     * Filled only when the last photo upload succeeds, e.g. "12,15" after the trailing comma of
     * "12,15," is removed.
     */
    private String ImageIds = "";//图片资源ID集合
    /**
     * Stays empty when no layout image is chosen, and that empty value is what the save sends.
     */
    private String ImageTypeIds = "";//户型图资源ID集合
    private String buildArea;//面积区间
    private String buildRenovation;//装修情况
    /**
     * Set in judgeEmpty from the picker text, e.g. "公寓" gives "apartment".
     */
    private String propertyType;//物业类型
    private ImagePickerTypeAdapter mImagePickerTypeAdapter;
    private ArrayList<ImageItem> selImageListType; //当前选择的所有户型图
    public static final int REQUEST_CODE_TYPE_SELECT = 102;
    public static final int REQUEST_CODE_TYPE_PREVIEW = 103;
    /**
     * uploadedCount counts successful photo uploads and uploadedTypeCount counts successful
     * layout uploads. Each batch is done when its counter equals its list size. Both start at 0
     * and are reset only after a failed save, together with sb and sbType.
     */
    private int uploadedCount = 0, uploadedTypeCount = 0;//已上传成功的图片数
    /**
     * Each buffer collects "id," per successful upload. Both are recreated before each submission
     * and after a failed save, so ids from an earlier attempt are not sent again.
     */
    private StringBuffer sb, sbType;//ID集合临时
    /**
     * Only the exact extra "live" switches the screen title.
     */
    private String type_house;//添加二手房屋类型
    private int editFlag;//编辑标记符
    private int clearFlag = 0;//清空标记符
    private String house_id;//房屋ID
    /**
     * Read from the intent. When true, a toast asks the user to edit the listing, and a successful
     * save opens HouseManagerActivity instead of returning a result.
     */
    private boolean jiezhibo;
    /**
     * Written into SPUtils only after a successful save while jiezhibo is true.
     */
    private int live_waitting_id;//待直播的房源id
    private HashMap<String, String> allImgIds = new HashMap<>();
    private HashMap<String, String> selectImgIds = new HashMap<>();
    private List<EditNewHouseEntity.DataBean.ProjectImgBean> imageItems = new ArrayList<>();
    /**
     * Filled from the fetched labels, keyed by each label's property. A deselect removes that key,
     * and a select puts it back.
     */
    private HashMap<String, String> allselectLable = new HashMap<>(); //全部特色标签ID
    /**
     * Maps each label property to the token appended to or cut from house_lable, e.g. "7" maps to
     * "7,".
     */
    private HashMap<String, String> selectLable = new HashMap<>();//选中的特色标签ID
    private List<HouseLableEntity.DataBean> labeList = new ArrayList<>();
    /**
     * Comma-joined ids of the selected feature labels, built by appending "id," per selection. It
     * keeps a trailing comma; only the copy passed to the save is trimmed.
     */
    private String house_lable = "";//二手房特色标签ID

    /**
     * Writes the chosen business circle into mTvBusinesscircle. onClick opens it only once mTvArea
     * shows some text.
     */
    BusCircleChoose mBusCircleChoose;
    /**
     * Parsed from preferences in judgeEmpty and passed unchanged to saveData.
     */
    int business_circles_id;

    /**
     * Optional intent extra. When present, it pre-fills the name, area, address and price fields
     * before the user edits them.
     */
    private PublishBean publishBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_old_house_new;
    }


    /**
     * Fetches the labels for "second". The label grid and both label maps stay empty until this
     * request answers.
     */
    @Override
    protected void loadData() {
        getHouseLable("second");
    }

    /**
     * Registers the activity with MyApplication, reads the intent extras and builds the location
     * and business circle popups on the bound text views. It then sets the title, pre-fills from
     * publishBean, and configures the picker and both image lists.
     */
    @Override
    protected void initViews() {
        MyApplication.addActivity(AddOldHouseAct.this);
        mContext = this;
        pwOptions = new OptionsPopupWindow(mContext, getWindow());
        type_house = getIntent().getStringExtra("type_house");
        editFlag = getIntent().getIntExtra("flag", 0);
        house_id = getIntent().getStringExtra("house_id");
        jiezhibo = getIntent().getBooleanExtra("jiezhibo", false);
        live_waitting_id = getIntent().getIntExtra("live_waitting_id",0);
        if (jiezhibo) {
            ToastMessage.showToast(AddOldHouseAct.this, "请编辑您要直播的房源信息");
        }
        // LocationChoose writes into mTvArea. judgeEmpty and the business circle click both test
        // that text for emptiness.
        mLocation = new LocationChoose(this, mTvArea, getWindow());
        mBusCircleChoose = new BusCircleChoose(this, mTvBusinesscircle, getWindow());

        //根据房屋类型切换界面标题

        if ("live".equals(type_house)) {
            setTopBarTitle("直播楼盘信息");
        } else {
            setTopBarTitle("添加二手房直播");
        }

        // Absent in the plain add flow, so the fields then start empty.
        publishBean = (PublishBean) getIntent().getSerializableExtra("publish");
        if (publishBean != null){
            mProjectName.setText(""+publishBean.getName());
            mTvArea.setText(""+publishBean.getArea());
            mDetailAddress.setText(""+publishBean.getAddress());
            mTvPrice.setText(""+publishBean.getMoney());
        }



        // ImagePicker is a singleton, so these settings apply to every later pick from this
        // screen. mHandler later lowers only the select limit.
        initImagePicker();
        initWidget();

    }

    /**
     * The grid and popup listeners are field initializers, so they already exist when they are
     * attached here.
     */
    @Override
    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mTvProperty.setOnClickListener(this);
        mTvCovered.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mTvchaoxiang.setOnClickListener(this);
        mTvzhuangxiu.setOnClickListener(this);
        mTvBusinesscircle.setOnClickListener(this);
        mHouseNature.setOnItemClickListener(itemClickListener);
        pwOptions.setOnoptionsSelectListener(optionListeren);
        mProjectName.addTextChangedListener(watcher);
    }
    /*
       获取特色标签
     */

    private void getHouseLable(String houseType) {
        // Earlier labels are cleared first so that a repeated call does not duplicate grid cells.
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
                // Only status "100000" builds the grid adapter and fills the maps. Any other
                // status leaves the grid without an adapter.
                if (response.status.equals("100000")) {
                    labeList.addAll(response.data);
                    mAddHouseNatureAdapter = new AddHouseNatureAdapter(labeList, mContext);
                    mHouseNature.setAdapter(mAddHouseNatureAdapter);
                    // For property "7", this stores allselectLable "7" to "7" and selectLable "7"
                    // to "7,". The comma-ended token is what clicks add to house_lable. A repeated
                    // property overwrites its earlier map entries.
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


    /**
     * 特色标签点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // The selected state of the cell's cb Button records whether the label is on, and each
        // click flips it.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Button button = (Button) view.findViewById(R.id.cb);
            if (!button.isSelected()) { // 如果是未选中状态，则选中
                button.setSelected(true);
                String labelProperty = labeList.get(position).property;
                allselectLable.put(labelProperty, allselectLable.get(labelProperty));
                String strid = selectLable.get(labelProperty);
                // Appends the token, e.g. "3," becomes "3,7," when label 7 is picked.
                house_lable = house_lable + strid;
            } else { // 否则，设置为未选中状态
                button.setSelected(false);
                String labelProperty = labeList.get(position).property;
                String strReduce = selectLable.get(labelProperty);
                // The token is removed through TextUtil.withoutToken only when house_lable
                // contains it.
                if (house_lable.contains(strReduce)) {
                    house_lable = TextUtil.withoutToken(house_lable, strReduce);
                }
                allselectLable.remove(labelProperty);
            }
            Log.e("house_lable", house_lable);
            // 记录、更新GridView选中状态
            mAddHouseNatureAdapter.setSelectedPosition(position);
            mAddHouseNatureAdapter.notifyDataSetChanged();
        }

    };

    /*
        项目名称输入兼听
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        // Only warns: from 10 characters on, each edit shows a toast. The text itself is not cut
        // here.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= 10) {
                ToastMessage.showToast(mContext, "最多只能输入10个字");
            }
        }
    };

    /**
     * 选择器监听
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {

        // Only the first-column index is used. It indexes the list last built in onClick, e.g.
        // flag 3 and index 2 put "70-90m²" into mTvCovered.
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            String str = options1Items.get(options1);
            if (flag == 1) {
                mTvPrice.setText(str);
            } else if (flag == 2) {
                mTvProperty.setText(str);
            } else if (flag == 3) {
                mTvCovered.setText(str);
            } else if (flag == 4) {
                mTvchaoxiang.setText(str);
            } else if (flag == 5) {
                mTvzhuangxiu.setText(str);
            }


        }
    };



    /**
     * 对接Handler，点击Image是的点击事件
     */
    private Handler mHandler = new Handler() {

        // Routes adapter messages by what. 1000 and 3000 open the delete dialog for a photo or a
        // layout image, and 2000 and 4000 preview one. The position comes from the message bundle.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intentPreview;
            switch (msg.what) {
                case 1000:
                    //删除图片
                    int position = msg.getData().getInt("position");
                    showDeleteDialog(position);
                    break;
                case 2000:
                    //图片预览
                    int position1 = msg.getData().getInt("position");
                    // A position past the last image throws from get() and lands in the catch,
                    // which opens the picker for more. With 3 photos, position 3 opens it with a
                    // limit of 9 - 3 = 6.
                    try {
                        if (adapter.getImages().get(position1).path != null) {
                            intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                            // The list goes through WeakDataHolder under "extra_image_items"
                            // rather than in the intent. onActivityResult reads the same key back
                            // after the preview.
                            WeakDataHolder.getInstance().saveData("extra_image_items", adapter.getImages());
                            Log.e("prePath", adapter.getImages().get(0).path);
                            intentPreview.putExtra("selected_image_position", position1);
                            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        }
                    } catch (Exception e) {
                        //点击图片加号
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                    }

                    break;
                case 3000:
                    //删除户型图片
                    int positionType = msg.getData().getInt("position");
                    showDeleteTypeDialog(positionType);
                    break;
                case 4000:
                    //户型图预览
                    int positionType1 = msg.getData().getInt("position");
                    try {
                        // Same scheme as the photo preview, but it uses the layout adapter and
                        // request code 103.
                        if (mImagePickerTypeAdapter.getImages().get(positionType1).path != null) {
                            intentPreview = new Intent(AddOldHouseAct.this, ImagePreviewDelActivity.class);
                            WeakDataHolder.getInstance().saveData("extra_image_items", mImagePickerTypeAdapter.getImages());
                             /*选择户型图路径*/
                            Log.e("prePath", mImagePickerTypeAdapter.getImages().get(0).path);
                            intentPreview.putExtra("selected_image_position", positionType1);
                            startActivityForResult(intentPreview, REQUEST_CODE_TYPE_PREVIEW);
                        }
                    } catch (Exception e) {
                        //点击户型图加号
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageListType.size());
                        Intent intent1 = new Intent(AddOldHouseAct.this, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_TYPE_SELECT);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Creates each image list and gives that same object to its adapter along with the shared
     * mHandler. Both RecyclerViews scroll horizontally.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, mHandler);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        selImageListType = new ArrayList<>();
        // No item-click listener is set on the layout adapter.
        mImagePickerTypeAdapter = new ImagePickerTypeAdapter(this, selImageListType, maxImgCount, mHandler);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecylerViewType.setLayoutManager(mLinearLayoutManager);
        mRecylerViewType.setHasFixedSize(true);
        mRecylerViewType.setAdapter(mImagePickerTypeAdapter);


    }

    /**
     * Crop is off, so the crop-box style and sizes set below only matter if cropping is turned on.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Gives sb and sbType starting buffers. judgeEmpty replaces both before each upload batch.
     */
    @Override
    protected void initVariables() {
        sb = new StringBuffer();
        sbType = new StringBuffer();
    }

    @Override
    public void onClick(View v) {
        // Each picker case sets flag, refills options1Items from empty and shows the shared popup
        // at the bottom, anchored on mTvProperty. hideInput dismisses the keyboard first.
        switch (v.getId()) {
            case R.id.tvArea:
                hideInput();
                mLocation.showPop();
                // Opening the area popup clears the business circle, so a circle must be picked
                // again; until then judgeEmpty stops at the circle check.
                mTvBusinesscircle.setText("");
                break;
            case R.id.tvProperty:
                hideInput();
                flag = 2;
                // Clearing first keeps the list to exactly this picker's options, e.g. 9 entries
                // for property type.
                if (options1Items.size() > 0) {
                    options1Items.clear();
                }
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
                // These texts must match the cases judgeEmpty maps to buildArea, e.g. "90-110m²"
                // maps to "90-110".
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
            case R.id.tv_businesscircle:
                hideInput();
                // The business circle popup needs an area first. An empty area only shows a toast.
                if (mTvArea.getText().toString().equals("")) {
                    ToastMessage.showToast(mContext, "请选择区域!");
                } else {
                    mBusCircleChoose.showPop();
                }
                break;

            case R.id.tvchaoxiang:
                hideInput();
                flag = 4;
                if (options1Items.size() > 0) {
                    options1Items.clear();
                }
                options1Items.add("朝南");
                options1Items.add("朝北");
                options1Items.add("朝西");
                options1Items.add("朝东");
                options1Items.add("南北");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvzhuangxiu:
                hideInput();
                flag = 5;
                if (options1Items.size() > 0) {
                    options1Items.clear();
                }
                // These three texts must match the switch in judgeEmpty that sets buildRenovation.
                options1Items.add("精装");
                options1Items.add("简装");
                options1Items.add("毛坯");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * 判断是否为空
     */
    private void judgeEmpty() {
        // Checks the fields in order and toasts only the first empty one. When all pass, it reads
        // stored location ids, converts the picker texts and starts the photo uploads.
        strProjectName = mProjectName.getText().toString();
        String strArea = mTvArea.getText().toString();
        strDetailAddress = mDetailAddress.getText().toString();
        String strPrice = mTvPrice.getText().toString();
        String tvPropertyType = mTvProperty.getText().toString();
        String strCovered = mTvCovered.getText().toString();
        String strZhuangxiu = mTvzhuangxiu.getText().toString();
        if ("".equals(strProjectName)) {
            ToastMessage.showToast(mContext, "项目名称不能为空!");
        } else if ("".equals(strArea)) {
            ToastMessage.showToast(mContext, "请选择区域!");
        } else if ("".equals(strDetailAddress)) {
            ToastMessage.showToast(mContext, "请输入详细地址!");
        } else if ("".equals(mTvBusinesscircle.getText().toString())) {
            ToastMessage.showToast(mContext, "请选择商圈");
        } else if ("".equals(strPrice)) {
            ToastMessage.showToast(mContext, "请选择价格!");
        } else if ("".equals(tvPropertyType)) {
            ToastMessage.showToast(mContext, "请选择物业类型!");
        } else if ("".equals(strCovered)) {
            ToastMessage.showToast(mContext, "请选择建筑面积!");
        } else if ("".equals(mTvchaoxiang.getText().toString())) {
            ToastMessage.showToast(mContext, "请选择朝向!");
        } else if ("".equals(mTvzhuangxiu.getText().toString())) {
            ToastMessage.showToast(mContext, "请选择装修情况!");
        } else if (house_lable.equals("") || house_lable == null) {
            ToastMessage.showToast(mContext, "请选择房屋属性!");
        } else {
            // The province, city and district ids come from preferences under "proId", "cityId"
            // and "disId", not from the area text.
            proId = PrefsUtils.loadPrefString(mContext, "proId", "");
            cityId = PrefsUtils.loadPrefString(mContext, "cityId", "");
            areaId = PrefsUtils.loadPrefString(mContext, "disId", "");
            // Integer.valueOf throws NumberFormatException if the stored business circle id is not
            // numeric.
            business_circles_id = Integer.valueOf(PreferencesUtils.getString(mContext, "business_circles_id"));

            //物业类型数据转换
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
            //	面积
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
            //装修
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
            //图片压缩
            if (selImageList.size() > 0) {
                // Counters and buffers are reset so that each press starts a fresh batch.
                uploadedCount = 0;
                uploadedTypeCount = 0;
                sb = new StringBuffer();
                sbType = new StringBuffer();
                for (int i = 0; i < selImageList.size(); i++) {
                    ImageFactory factory = new ImageFactory();
                    // Each photo is compressed with the argument 50 into cache file upload_i.jpg,
                    // e.g. upload_0.jpg for the first. The returned path is what gets uploaded,
                    // and a later press reuses the same file names.
                    String path = factory.compressImage(selImageList.get(i).path, new File(getCacheDir(), "upload_" + i + ".jpg").getAbsolutePath(), 50);
                    // Results arrive through the callback in setPicToView, where completion is
                    // counted.
                    setPicToView(path);
                    Log.e("path", selImageList.get(i).path);
                }
            } else {
                ToastMessage.showToast(mContext, "请选择上传照片");
            }

        }
    }

    /**
     * 二手房添加
     */
    private void saveData(String project_name, String project_img,
                          String layout_img, String pro_id, String city_id,
                          String area_id, String address, String price, String property,
                          String build_area, String orient, String renovation, String house_lable, String remark,int business_circles_id) {
        // Sends every field to AddOldHouse. On status "100000" with jiezhibo set, it stores two
        // SPUtils values and opens HouseManagerActivity with jiezhibo true and tag "2"; otherwise
        // it sets result code 0. Both of those paths finish the activity. In every response case
        // the server msg is toasted and the dialog dismissed.
        getMoccaApi().AddOldHouse(project_name, project_img, layout_img,
                pro_id, city_id, area_id, address, price, property, build_area,
                orient, renovation, house_lable, remark,business_circles_id,
                new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(final SaveSuccessEntity response, int id) {
                        if (response.status.equals("100000")) {
                            if (jiezhibo) {
                                SPUtils.put(AddOldHouseAct.this, "1", 0);
                                SPUtils.put(mContext, "live_waitting_id", live_waitting_id);
                                Intent intent = new Intent(mContext, HouseManagerActivity.class);
                                intent.putExtra("jiezhibo", true);
                                intent.putExtra("tag", "2");
                                startActivity(intent);
                                finish();
                            } else {
                                Intent i = new Intent(mContext, LiveManagerAct.class);
                                setResult(0, i);
                                finish();
                            }

                        }else{
                            //操作失败时，重新置零，防止图片重复上传
                            uploadedCount = 0;
                            uploadedTypeCount = 0;
                            sb = new StringBuffer();
                            sbType = new StringBuffer();
                        }
                        ToastMessage.showToast(mContext, response.msg);
                        dissmissProgress();
                    }
                });
    }

    private void EditData(String house_id, String project_name, String project_img,
                          String layout_img, String pro_id, String city_id,
                          String area_id, String address, String price, String property,
                          String build_area, String orient, String renovation, String house_lable, String remark,int business_circles_id) {
        // Sends the same fields plus house_id to EditOldHouse. It finishes only on status
        // "100000"; other statuses and errors leave the screen open.
        getMoccaApi().EditOldHouse(house_id, project_name, project_img, layout_img,
                pro_id, city_id, area_id, address, price, property, build_area,
                orient, renovation, house_lable, remark,business_circles_id,
                new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        netError();
                    }

                    @Override
                    public void onResponse(final SaveSuccessEntity response, int id) {
                        if (response.status.equals("100000")) {
                            finish();
                        }
                    }
                });
    }


    /**
     * Created in initViews and opened by a click on mTvArea.
     */
    private LocationChoose mLocation;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picks (RESULT_CODE_ITEMS) append the returned items to the list chosen by request code.
        // Previews (RESULT_CODE_BACK) replace that list with what WeakDataHolder holds under
        // "extra_image_items".
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {   //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // addAll keeps earlier picks, e.g. 3 chosen and then 2 more gives 5.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else if (data != null && requestCode == REQUEST_CODE_TYPE_SELECT) {
                //添加户型图回调
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageListType.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else if (data != null && requestCode == REQUEST_CODE_TYPE_PREVIEW) {
                //预览户型图回调
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData("extra_image_items");
                selImageListType.clear();
                selImageListType.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Picks are started from mHandler's 2000 and 4000 catch branches; both branches of this
        // switch return without action.
        switch (position) {
            case IMAGE_ITEM_ADD:

                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param Imagepath
     */
    private void setPicToView(String Imagepath) {


        // Shows the dialog and uploads one compressed photo via getData. Each success appends the
        // id and bumps uploadedCount. The response that makes the count equal the list size closes
        // the batch, stores ImageIds, and then either starts the layout uploads or calls saveData.
        initProgressDialog(true, "提交中...");
        try {
            File file = new File(Imagepath);
            getData("1003/android", "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    // A failed upload is not counted, so that press never reaches the save. The
                    // next press resets the state and uploads every photo again.
                    toast("抱歉，图片过大，请您调整尺寸大小！");
                    dissmissProgress();

                }

                @Override
                public void onResponse(String response, int id) {

                    dissmissProgress();
                    try {
                        JSONObject dataJson = new JSONObject(response);
                        String status = dataJson.getString("status");
                        if (status.equals("100000")) {
                            Gson gson = new Gson();
                            GetImageEntity mGetImageEntity = gson.fromJson(response, GetImageEntity.class);
                            // An id of 0 is skipped but still counted, so 3 successes where one
                            // returned 0 give two ids, e.g. "12,15".
                            if (!TextUtil.isEmpty(mGetImageEntity.getData().getId() + "") && mGetImageEntity.getData().getId() != 0) {
                                sb.append(mGetImageEntity.getData().getId() + ",");
                            }
                            // Only success responses advance uploadedCount, so the next step runs
                            // only after every photo has returned success.
                            uploadedCount++;
                            Log.e("Test", "j===" + uploadedCount + "selImageList=" + selImageList.size());
                            if (uploadedCount == selImageList.size()) {
                                // Drops the trailing comma, turning "12,15," into "12,15".
                                sb.deleteCharAt(sb.length() - 1);
                                ImageIds = sb.toString();

                                // house_lable keeps its trailing comma; trimmedLable() passes
                                // "3,7" for "3,7," to the save.

                                /*开始上传户型图*/
                                if (selImageListType.size() > 0) {
                                    for (int i = 0; i < selImageListType.size(); i++) {
                                        ImageFactory factory = new ImageFactory();
                                        // Layout files are named upload_type_i.jpg so they do not
                                        // overwrite the photo files named upload_i.jpg.
                                        String path = factory.compressImage(selImageListType.get(i).path, new File(getCacheDir(), "upload_type_" + i + ".jpg").getAbsolutePath(), 50);
                                        setPicTypeToView(path);

                                    }
                                } else {
                                    saveData(strProjectName, ImageIds, ImageTypeIds, proId, cityId, areaId, strDetailAddress, mTvPrice.getText().toString(), propertyType, buildArea, mTvchaoxiang.getText().toString(), buildRenovation, trimmedLable(), mTvNote.getText().toString(),business_circles_id);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        dissmissProgress();
                        netError();

                    }
                }
            });


        } catch (Exception e) {
            // Any exception while starting the request only dismisses the dialog.
            dissmissProgress();
        }

    }

    /**
     * 户型图保存
     *
     * @param Imagepath
     */
    private void setPicTypeToView(String Imagepath) {


        // Same scheme as setPicToView for layout images, counted in uploadedTypeCount against
        // selImageListType. Unlike the photo path, an id of 0 is appended as well.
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
                        String status = dataJson.getString("status");
                        if (status.equals("100000")) {
                            Gson gson = new Gson();
                            GetImageEntity mGetImageEntity = gson.fromJson(response, GetImageEntity.class);
                            sbType.append(mGetImageEntity.getData().getId() + ",");
                            uploadedTypeCount++;
                            Log.e("Test", "i===" + uploadedTypeCount + "selImageListType=" + selImageListType.size());
                            // With 2 layout images, the second success reaches count 2 and
                            // triggers the save. ImageIds is already set by then from the photo
                            // batch.
                            if (uploadedTypeCount == selImageListType.size()) {
                                sbType.deleteCharAt(sbType.length() - 1);
                                ImageTypeIds = sbType.toString();
                                // house_lable is trimmed here exactly as on the photo-only path,
                                // so both save calls send the same label format.
                                saveData(strProjectName, ImageIds, ImageTypeIds, proId, cityId, areaId, strDetailAddress, mTvPrice.getText().toString(), propertyType, buildArea, mTvchaoxiang.getText().toString(), buildRenovation, trimmedLable(), mTvNote.getText().toString(),business_circles_id);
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
        // Fills every @Bind field from this activity's views. Code that reads those fields needs
        // this call to have run.
        ButterKnife.bind(this);
    }
    /**
     * Created only when the labels arrive; the grid click listener redraws through it.
     */
    private AddHouseNatureAdapter mAddHouseNatureAdapter;

    /**
     * Bound like the other fields despite being declared here. initViews hands it to
     * BusCircleChoose, and judgeEmpty requires it to be non-empty.
     */
    @Bind(R.id.tv_businesscircle)
    TextView mTvBusinesscircle;
    @Bind(R.id.house_nature)
    MyGridView mHouseNature;

    /**
     * 图片删除dialog
     *
     * @param position
     */
    private void showDeleteDialog(final int position) {
        // Only the positive button removes the photo at the given position and passes the list
        // back to the adapter; cancel does nothing. No uploaded id is touched, since ids are
        // gathered anew on each submission.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The size check only covers the empty list. The position comes from the adapter
                // message.
                if (selImageList.size() > 0) {
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                    Log.e("ImageIds", ImageIds);
                }

            }
        });
        builder.show();
    }

    /**
     * 户型图删除dialog
     *
     * @param position
     */
    private void showDeleteTypeDialog(final int position) {
        // Same confirmation as the photo dialog, but it removes from selImageListType and
        // refreshes the layout adapter.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (selImageListType.size() > 0) {
                    selImageListType.remove(position);
                    mImagePickerTypeAdapter.setImages(selImageListType);

                    Log.e("ImageIds", ImageIds);
                }
            }
        });
        builder.show();
    }

    private void hideInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
        // A null manager skips the call.
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Returns house_lable without its final comma, e.g. "5," gives "5", and returns other strings
     * unchanged. It reads the last character, so house_lable must be non-empty; judgeEmpty ensures
     * this before any upload starts.
     */
    private String trimmedLable() {
        String lastChar = house_lable.substring(house_lable.length() - 1, house_lable.length());
        if (lastChar.equals(",")) {
            return house_lable.substring(0, house_lable.length() - 1);
        }
        return house_lable;
    }

    /**
     * Sends the id, wrapped in AddBusCircleParams and passed as its string form, to getData with
     * "1219/android". On status "100000" it parses an AddBusCircleEntity; otherwise it toasts the
     * msg field. onError does nothing.
     */
    public void getBussinessCircle(int id) {
        AddBusCircleParams addBusCircleParams = new AddBusCircleParams();
        addBusCircleParams.setId(id);

        getData("1219/android", addBusCircleParams.toString(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                try {
                    JSONObject dataJson = new JSONObject(response);
                    String status = dataJson.getString("status");
                    if (status.equals("100000")) {
                        Gson gson = new Gson();
                        AddBusCircleEntity addBusCircleEntity = gson.fromJson(response,
                                AddBusCircleEntity.class);

                    } else {
                        // getString throws JSONException when msg is absent, which the catch below
                        // handles.
                        ToastMessage.showToast(AddOldHouseAct.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dissmissProgress();
                }
            }
        });
    }
}
