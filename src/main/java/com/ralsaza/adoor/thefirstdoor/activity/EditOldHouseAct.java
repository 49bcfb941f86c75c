/*
 * Lets the user fill in or edit a second-hand house listing and submit it. The form has text
 * fields, pickers for area, business circle, property type, size, orientation and renovation, two
 * image rows (project photos and layout images) and a label grid. In edit mode, getHttp loads the
 * house and showview fills the form, the image lists and the comma-terminated id strings ImageIds
 * and ImageIdsType. On submit, judgeEmpty validates the fields and maps them to server codes. It
 * then uploads newly picked photos through setPicToView; when all of those responses are in,
 * layout uploads start through setPicToTypeView, and their completion calls EditData. With no new
 * images, EditData is called directly. The image adapters post messages to mHandler to ask for
 * delete dialogs, previews or the picker.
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
import com.ralsaza.adoor.thefirstdoor.adpter.AddHouseNatureAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.EditOldLableAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerTypeAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entity.EditOldHouseEntity;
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
 * 编辑二手房直播
 */
public class EditOldHouseAct extends BaseActivity implements View.OnClickListener{
	
	/**
	 * These fields are filled by ButterKnife.bind in onCreate and stay null until that call.
	 */
	@Bind(R.id.recylerView)
	RecyclerView recylerView;//上传图片
	@Bind(R.id.ivTopBarLeft) ImageView mIvTopBarLeft;
	@Bind(R.id.tvAddress) TextView mTvAddress;
	@Bind(R.id.tvTopBarTitle) TextView mTvTopBarTitle;
	@Bind(R.id.imageTopRight) ImageView mImageTopRight;
	@Bind(R.id.tvTopBarRightText) TextView mTvTopBarRightText;
	@Bind(R.id.llTopBarRight) LinearLayout mLlTopBarRight;
	@Bind(R.id.title) RelativeLayout mTitle;
	@Bind(R.id.btnFinish) Button mBtnFinish;//确定提交
	@Bind(R.id.tvArea) TextView mTvArea;//城市区域
	@Bind(R.id.tvPrice) TextView mTvPrice;//价格
	@Bind(R.id.tvProperty) TextView mTvProperty;//物业类型
	@Bind(R.id.tvCovered) TextView mTvCovered;//建筑面积
	@Bind(R.id.projectName)	EditText mProjectName;//楼盘名称
	@Bind(R.id.detailAddress) EditText mDetailAddress;//详细地址
	@Bind(R.id.house_nature) MyGridView mhouseNature;//房屋属性
	@Bind(R.id.recylerView_type) RecyclerView mRecylerViewType;//上传户型图
	@Bind(R.id.tvchaoxiang) TextView mTvchaoxiang;//选择朝向
	@Bind(R.id.tvzhuangxiu) TextView mTvzhuangxiu;//选择装修
	@Bind(R.id.textView8) TextView mTextView8;//描述出力直播的理由
	@Bind(R.id.tvNote) 	EditText	mTvNote;
	@Bind(R.id.tv_businesscircle) TextView mTvBusinesscircle;//商圈
	/**
	 * An intent extra; the value "live" only changes the title set in initViews.
	 */
	private String type_house;
	private EditOldHouseAct mContext;
	/**
	 * A value of 1 puts the screen in edit mode, which loads the existing house identified by
	 * houseId.
	 */
	private int editFlag;
	private String houseId;
	private LocationChoose mLocation; //位置选择预览
	BusCircleChoose mBusCircleChoose; //商圈选择预览
	private AddHouseNatureAdapter mAddHouseNatureAdapter;//发布房源属性adapter
	private ImagePickerAdapter adapter;
	private ImagePickerTypeAdapter mImagePickerTypeAdapter;
	private String strProjectName;           //楼盘名称
	private	String strDevelopersName;       //开发商名称
	private	String strDetailAddress;        //详细地址
	private String propertyType;
	private String proId;
	private String cityId;
	private String areaId;
	/**
	 * Holds every item shown in the photo row: first the server images (parallel to imageItems),
	 * then newly picked ones. The newly picked ones are also kept in editImageList, so index k in
	 * this list maps to editImageList index k - imageItems.size().
	 */
	private ArrayList<ImageItem> selImageList ; //当前选择的所有图片
	/**
	 * Layout-image counterpart of selImageList; its server part parallels imageItemsType and its
	 * new part is editImageTypeList.
	 */
	private ArrayList<ImageItem> selImageListType ;//户型图当前选择的所有图片
	/**
	 * Only images picked on this screen that still need uploading; judgeEmpty uploads exactly
	 * these.
	 */
	private ArrayList<ImageItem> editImageList = new ArrayList<>();;
	private ArrayList<ImageItem> editImageTypeList = new ArrayList<>();;
	/**
	 * Each row holds at most this many images; the picker limit is reset to this value minus what
	 * the row already shows.
	 */
	private int maxImgCount = 9;
	public static final int IMAGE_ITEM_ADD = -1;
	/**
	 * The four request codes tell onActivityResult which row a result belongs to and whether it
	 * came from the picker or from the preview.
	 */
	public static final int REQUEST_CODE_SELECT = 100;
	public static final int REQUEST_CODE_PREVIEW = 101;
	public static final int REQUEST_CODE_TYPE_SELECT = 102;
	public static final int REQUEST_CODE_TYPE_PREVIEW = 103;
	private OptionsPopupWindow pwOptions;
	private ArrayList<String> options1Items = new ArrayList<>();
	/**
	 * Tells onOptionsSelect which TextView receives the chosen text: 2 property, 3 size, 4
	 * orientation, 5 renovation, 1 price. options1Items is refilled with that picker's choices
	 * each time a picker opens.
	 */
	private int flag = 0;                                  //标记位  判断是哪个picker滚轮控件
	/**
	 * Comma-terminated ids of the server images still kept, for example "12,15,". The no-new-image
	 * path trims the last comma before sending, and a failed submit puts it back.
	 */
	private String ImageIds="";
	private String ImageIdsType="";
	/**
	 * sb and sbType collect the ids returned by this submit's uploads, each followed by a comma;
	 * judgeEmpty recreates them on every submit.
	 */
	private StringBuffer sb;
	private StringBuffer sbType;
	/**
	 * uploadedCount and uploadedTypeCount count uploaded project and layout images; both are reset when a submit fails.
	 */
	private int uploadedCount = 0;
	private int uploadedTypeCount =0;
	private String buildArea;//面积
	private String buildRenovation;//装修
	private int price_min = 0;
	private int price_max = 0;
	private int clearFlag = 0;
	private HashMap<String, String> allImgIds = new HashMap<String, String>();
	private HashMap<String, String> selectImgIds = new HashMap<String, String>();
	private HashMap<String, String> selectImgIdsType = new HashMap<String, String>();
	/**
	 * The server photos still kept, in the same order as the front of selImageList; deletes remove
	 * entries from both so the index mapping holds.
	 */
	private List<EditOldHouseEntity.DataBean.ProjectImgBean> imageItems = new ArrayList<>();//已选择图片
	private List<EditOldHouseEntity.DataBean.LayoutImgBean> imageItemsType = new ArrayList<>();//已选择户型图
	/**
	 * Both maps are keyed by label property. selectLable gives the token "property," that is
	 * appended to or removed from house_lable.
	 */
	private HashMap<String,String> allselectLable= new HashMap<>();//房屋标签选中的Lable
	private HashMap<String,String> selectLable= new HashMap<>();//房屋标签选中的Lable
	private List<EditOldHouseEntity.DataBean.LabelBean> labeList =new ArrayList<>();
	private EditOldLableAdapter mEditNewLableAdapter = null;
	private String editImdIds;
	private String editImdIdsType;
	/**
	 * Comma-joined selected label properties, usually comma-terminated while editing; judgeEmpty
	 * refuses to submit while it is empty.
	 */
	private String house_lable = "";
	/**
	 * Read from preferences at submit time; showview stores the loaded house's value under the
	 * same key.
	 */
	int business_circles_id;

	@Override
	protected int getContentViewId() {
		// The layout is shared with the add screen, so the ids bound above have to exist in it.
		return R.layout.activity_add_old_house_new;
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void initViews() {
		// Registers the activity in the application's activity list.
		MyApplication.addActivity(this);
		mContext = this;
		// A single popup is reused for every one-column picker; flag decides where each selection
		// goes.
		pwOptions = new OptionsPopupWindow(mContext,getWindow());
		type_house = getIntent().getStringExtra("type_house");
		editFlag = getIntent().getIntExtra("flag",0);
		houseId = getIntent().getStringExtra("house_id");
		// LocationChoose writes the chosen area into mTvArea, and BusCircleChoose writes the
		// chosen circle into mTvBusinesscircle.
		mLocation = new LocationChoose(this,mTvArea,getWindow());
		mBusCircleChoose = new BusCircleChoose(this,mTvBusinesscircle,getWindow());
		if("live".equals(type_house)){
			setTopBarTitle("直播楼盘信息");
		}else {
			setTopBarTitle("添加二手房直播");
		}
		initImagePicker();
		// initWidget creates selImageList, selImageListType and both adapters, which showview
		// later fills, so it runs before the detail request is started.
		initWidget();
		if(editFlag==1){
			//编辑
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
		mTvProperty.setOnClickListener(this);;
		mTvCovered.setOnClickListener(this);
		mBtnFinish.setOnClickListener(this);
		mTvchaoxiang.setOnClickListener(this);
		mTvzhuangxiu.setOnClickListener(this);
		mTvBusinesscircle.setOnClickListener(this);
		mhouseNature.setOnItemClickListener(itemClickListener);//房屋标签
		pwOptions.setOnoptionsSelectListener(optionListeren);  //各个控件的点击事件
	}

	//房屋标签
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The button's selected state decides whether this tap selects or deselects. The
			// static map in EditOldLableAdapter keeps that state per position.
			Button houseNature_button = (Button)view.findViewById(R.id.cb);
			if (!houseNature_button.isSelected()) {
				houseNature_button.setSelected(true);
				EditOldLableAdapter.getIsSelected().put(position, true);
				String labelProperty = labeList.get(position).property;
				// Re-puts the key with whatever value it already holds, or null if absent, so the
				// key is present afterwards.
				allselectLable.put(labelProperty, allselectLable.get(labelProperty));
				String strid = selectLable.get(labelProperty);
				// Appends the label's token, e.g. "a," + "b," gives "a,b,".
				house_lable = house_lable+strid;
			} else {
				houseNature_button.setSelected(false);
				EditOldLableAdapter.getIsSelected().put(position, false);
				String labelProperty = labeList.get(position).property;
				String strReduce = selectLable.get(labelProperty);
				// Deselecting removes that label's token from house_lable through
				// TextUtil.withoutToken, then drops the key from allselectLable.
				if(house_lable.contains(strReduce)){
					house_lable = TextUtil.withoutToken(house_lable, strReduce);
				}
				allselectLable.remove(labelProperty);
			}
			Log.e("house_lable","选中="+house_lable);
			// The adapter is told the tapped position and redrawn so the grid shows the new
			// selection.
			mEditNewLableAdapter.setSelectedPosition(position);
			mEditNewLableAdapter.notifyDataSetChanged();
		}
	};

	//各个控件的点击事件
	private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			// options1 indexes the list most recently given to setPicker, which is the list of the
			// picker currently open.
			String str =  options1Items.get(options1);
			if(flag==1){
				mTvPrice.setText(str);
			}else if(flag==2){
				mTvProperty.setText(str);
			}else if(flag==3){
				mTvCovered.setText(str);
			}else if(flag == 4){
				mTvchaoxiang.setText(str);
			}else if(flag == 5){
				mTvzhuangxiu.setText(str);
			}
		}
	};

	private void initWidget() {
		selImageList = new ArrayList<>();
		// Both adapters receive mHandler and post delete, preview and add requests to it as
		// messages 1000 to 4000.
		adapter = new ImagePickerAdapter(this, selImageList, maxImgCount,mHandler);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		// Both rows scroll horizontally and use setHasFixedSize, since the row's own size does not
		// change with its content.
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recylerView.setLayoutManager(linearLayoutManager);
		recylerView.setHasFixedSize(true);
		recylerView.setAdapter(adapter);

		selImageListType = new ArrayList<>();
		mImagePickerTypeAdapter = new ImagePickerTypeAdapter(this, selImageListType, maxImgCount,mHandler);
		LinearLayoutManager mLinearLayoutManager =new LinearLayoutManager(this);
		mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecylerViewType.setLayoutManager(mLinearLayoutManager);
		mRecylerViewType.setHasFixedSize(true);
		mRecylerViewType.setAdapter(mImagePickerTypeAdapter);
	}

	//初始化图片选择器
	private void initImagePicker() {
		// ImagePicker is a shared singleton, so these settings stay in place when the picker
		// activity opens; the handler later narrows the select limit.
		ImagePicker imagePicker = ImagePicker.getInstance();
		imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
		imagePicker.setShowCamera(true);                      //显示拍照按钮
		imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
		imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
		imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
		imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
		imagePicker.setFocusWidth(800);                        //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
		imagePicker.setFocusHeight(800);                       //裁剪框的高度。单位像素（圆形自动取宽高最小值）
		imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
		imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
	}

	@Override
	protected void initVariables() {
		// judgeEmpty creates new buffers on every submit anyway; these only give sb and sbType a
		// value before the first submit.
		sb= new StringBuffer();
		sbType= new StringBuffer();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tvArea:
				//区域
				hideInput();
				// The keyboard is hidden first so the popup is not covered.
				mLocation.showPop();
				// A business circle belongs to an area, so changing the area clears the circle;
				// the circle picker only opens once an area is set.
				mTvBusinesscircle.setText("");
				break;
			case R.id.tvProperty:
				//物业类型
				hideInput();
				flag=2;
				if (options1Items.size() > 0) {
					options1Items.clear();
				}
				// The picker shows these strings, and judgeEmpty and showview map the same strings
				// to and from the server codes, so all three places have to stay in step.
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
				//建筑面积
				hideInput();
				flag=3;
				if (options1Items.size() > 0) {
					options1Items.clear();
				}
				// judgeEmpty maps these texts to ranges, e.g. "50m²以下" to "0-50" and "200m²以上" to
				// "200-0".
				options1Items.add("50m²以下");
				options1Items.add("50-70m²");
				options1Items.add("70-90m²");
				options1Items.add("90-110m²");
				options1Items.add("110-150m²");
				options1Items.add("150-200m²");
				options1Items.add("200m²以上");
				pwOptions.setPicker(options1Items);
				// mTvProperty is only the anchor needed to show the window at the bottom of the
				// screen.
				pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.btnFinish:
				judgeEmpty();
				break;
			case R.id.tv_businesscircle:
				hideInput();
				// The circle picker opens only after an area is chosen; otherwise a toast asks for
				// the area first.
				if(mTvArea.getText().toString().equals("")){
					ToastMessage.showToast(mContext, "请选择区域!");
				}else{
					mBusCircleChoose.showPop();
				}
				break;
			case R.id.tvchaoxiang:
				hideInput();
				//朝向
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
				//装修
				flag = 5;
				if (options1Items.size() > 0) {
					options1Items.clear();
				}
				options1Items.add("精装");
				options1Items.add("简装");
				options1Items.add("毛坯");
				pwOptions.setPicker(options1Items);
				pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
				break;
			default:
				break;
		}
	}

	//点击确定时判空
	private void judgeEmpty() {
		strProjectName = mProjectName.getText().toString();        //楼盘名称
		String strArea =  mTvArea.getText().toString();            //区域
		strDetailAddress = mDetailAddress.getText().toString();    //详细地址
		String strPrice = mTvPrice.getText().toString();           //价格
		String tvPropertyType = mTvProperty.getText().toString();  //物业类型
		String strCovered = mTvCovered.getText().toString();       //建筑面积
		String strZhuangxiu = mTvzhuangxiu.getText().toString();   //装修
		// The stored preference has to be a decimal integer string; Integer.valueOf throws
		// otherwise, before any field is checked.
		business_circles_id = Integer.valueOf(PreferencesUtils.getString(this, "business_circles_id"));
		//非空判断
		if("".equals(strProjectName)){
			ToastMessage.showToast(mContext,"项目名称不能为空!");
		}else if("".equals(strArea)){
			ToastMessage.showToast(mContext,"请选择区域!");
		}else if("".equals(strDetailAddress)){
			ToastMessage.showToast(mContext,"请输入详细地址!");
		}else if("".equals(mTvBusinesscircle.getText().toString())){
			ToastMessage.showToast(mContext,"请选择商圈");
		}else if("".equals(strPrice)){
			ToastMessage.showToast(mContext,"请填写价格!");
		}else if("".equals(tvPropertyType)){
			ToastMessage.showToast(mContext,"请选择物业类型!");
		}
		else if("".equals(strCovered)){
			ToastMessage.showToast(mContext,"请选择建筑面积!");
		}else if(house_lable.equals("") || house_lable ==null){
			ToastMessage.showToast(mContext,"请选择房屋属性!");
		}else{
			// Display text is mapped back to the server code. Text that matches none of the cases
			// leaves propertyType with its previous value.
			if(tvPropertyType.equals("商业")){
				propertyType = "business";
			}else if(tvPropertyType.equals("别墅")){
				propertyType = "villa";
			}else if(tvPropertyType.equals("写字楼")){
				propertyType = "offices";
			}else if(tvPropertyType.equals("商铺")){
				propertyType = "shop";
			}else if(tvPropertyType.equals("公寓")){
				propertyType = "apartment";
			}else if(tvPropertyType.equals("综合楼")){
				propertyType = "synthesize";
			}else if(tvPropertyType.equals("企业独栋")){
				propertyType = "enterprise";
			}else if(tvPropertyType.equals("经济适用房")){
				propertyType = "affordable";
			}else if(tvPropertyType.equals("住宅")){
				propertyType = "house";
			}

			// Accepts both the picker texts and the "range+m²" form that showview writes, e.g.
			// "50-70" becomes "50-70m²", which maps back to "50-70".
			switch (strCovered){
				case "50m²以下":buildArea = "0-50";
					break;
				case "0-50m²":buildArea = "0-50";
					break;
				case "50-70m²":buildArea = "50-70";
					break;
				case "70-90m²":buildArea = "70-90";
					break;
				case "90-110m²":buildArea = "90-110";
					break;
				case "110-150m²":buildArea = "110-150";
					break;
				case "150-200m²":buildArea = "150-200";
					break;
				case "200m²以上":buildArea = "200-0";
					break;
			}

			switch (strZhuangxiu){
				case "精装":buildRenovation = "hardcover";
					break;
				case "简装":buildRenovation = "paperback";
					break;
				case "毛坯":buildRenovation = "rough";
					break;
			}

			Log.i("editImageList==",""+editImageList.size());
			// Counters and buffers are reset so the completion checks in the upload callbacks
			// count only this submit's uploads.
			uploadedCount=0;
			uploadedTypeCount=0;
			sb=new StringBuffer();
			sbType=new StringBuffer();
			// The first two branches do the same thing: they upload the new photos, and
			// setPicToView starts the layout uploads once every photo has returned. The third
			// branch uploads only layout images, and the last sends no files at all.
			if(editImageList.size()>0&&editImageTypeList.size()>0){
				//先传图片在传户型图
				for (int i=0;i<editImageList.size();i++){
					ImageFactory factory = new ImageFactory();
					// Each image is compressed into its own cache file, upload_0.jpg, upload_1.jpg
					// and so on, so the uploads started in parallel do not overwrite each other's
					// file.
					String path =factory.compressImage(editImageList.get(i).path,new File(getCacheDir(),"upload_"+i+".jpg").getAbsolutePath(),50);
					setPicToView(path);
					Log.e("path",editImageList.get(i).path);
				}
			}else if(editImageList.size()>0&&editImageTypeList.size()<=0){
				for(int i=0;i<editImageList.size();i++){
					ImageFactory factory = new ImageFactory();
					String path  =factory.compressImage(editImageList.get(i).path,new File(getCacheDir(),"upload_"+i+".jpg").getAbsolutePath(),50);
					setPicToView(path);
					Log.e("path",editImageList.get(i).path);
				}
			}else if(editImageList.size()<=0&&editImageTypeList.size()>0){
				//只传户型图
				for(int i=0;i<editImageTypeList.size();i++){
					ImageFactory factory = new ImageFactory();
					String path  =factory.compressImage(editImageTypeList.get(i).path,new File(getCacheDir(),"upload_type_"+i+".jpg").getAbsolutePath(),50);
					Log.i("path=====",path);
					setPicToTypeView(path);
				}
			}else{
				//没有图片时
				boolean isLocation = PrefsUtils.loadPrefBoolean(mContext, "confirm",
						false);
				if (isLocation) {
					proId = PrefsUtils.loadPrefString(mContext, "proId",
							"");
					cityId = PrefsUtils.loadPrefString(mContext, "cityId",
							"");
					areaId = PrefsUtils.loadPrefString(mContext, "disId",
							"");
				}

				// Submission here needs at least one kept server image. Its trailing comma is
				// trimmed, e.g. "12,15," becomes "12,15".
				if(ImageIds.length()>0){
					ImageIds=ImageIds.substring(0,ImageIds.length()-1);
					if(ImageIdsType.endsWith(",")){
						ImageIdsType=ImageIdsType.substring(0,ImageIdsType.length()-1);
					}
					// house_lable is known to be non-empty here because of the check above, so
					// taking its last character is safe.
					String lastChar = house_lable.substring(house_lable.length()-1,house_lable.length()); //截取字符串最后一个字符
					if(lastChar.equals(",")){
						house_lable = house_lable.substring(0,house_lable.length()-1);//去除自定义标签最后面的,号
					}
					Log.e("house_lable","上传="+house_lable);
					EditData(houseId,strProjectName,ImageIds,ImageIdsType,proId,cityId,areaId,strDetailAddress,mTvPrice.getText().toString(),
							propertyType,buildArea,mTvchaoxiang.getText().toString(),buildRenovation,house_lable,mTvNote.getText().toString(),business_circles_id);
				}else{
					ToastMessage.showToast(this,"请选择上传图片");
				}
			}

		}
	}

	//房屋详情接口
	public void getHttp(String data){
		// A progress dialog covers the form until the detail response or error arrives.
		initProgressDialog(true, "加载中...");
		getData("1229/android",data, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				netError();
				dissmissProgress();
			}

			@Override
			public void onResponse(String response, int id) {
				Log.i("1229/android", response);
				try {
					JSONObject dataJson = new JSONObject(response);
					// "100000" is the success status this class checks in every response.
					if(dataJson.getString("status").equals("100000")){
						if(dataJson.getJSONObject("data")!=null){
							Gson gson = new Gson();
							// Gson parses the whole response again into the typed entity, and
							// showview fills the form from it.
							EditOldHouseEntity liveHouseEntity = gson.fromJson(response,EditOldHouseEntity.class);
							showview(liveHouseEntity);
						}else{
							ToastMessage.showToast(mContext, "数据为空");
						}
					}else{// 服务器端返回错误信息
						ToastMessage.showToast(mContext, dataJson.getString("msg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The dialog is dismissed after success and after parse failures, since the catch
				// above swallows every exception.
				dissmissProgress();
			}
		});
	}
	//展示详情
	private void showview(EditOldHouseEntity data) {
		// The location ids are kept as strings and saved through PrefsConfig, so a later submit
		// can send them.
		proId = data.data.pro_id+"";
		cityId = data.data.city_id+"";
		areaId = data.data.area_id+"";
		SaveAreaIdEntity saveAreaIdEntity = new SaveAreaIdEntity();
		saveAreaIdEntity.proId = proId;
		saveAreaIdEntity.cityId = cityId;
		saveAreaIdEntity.disId = areaId;
		PrefsConfig.saveAreaId(this,saveAreaIdEntity);
		imageItems.addAll(data.data.project_img);
		//保存当前商圈的ID
		PreferencesUtils.putString(this, "business_circles_id", String.valueOf(data.data.business_circles_id));
		//1.将后台返回的图片展示在上传的list中
		String ids="";
		// This local builder shadows the field sb, which stays reserved for upload ids.
		StringBuilder sb = new StringBuilder();
		// For server ids 12 and 15, this gives ImageIds "12,15," and selectImgIds {"12":"12,",
		// "15":"15,"}, plus two pathless-name ImageItems pointing at the file URLs.
		for(int i=0;i<imageItems.size();i++){
			ImageItem imageItem = new ImageItem();
			imageItem.path = imageItems.get(i).file_url;
			selImageList.add(imageItem);
			ids = imageItems.get(i).id+",";
			selectImgIds.put(""+imageItems.get(i).id,ids);
			sb.append(ids);
		}
		ImageIds = sb.toString();
		adapter.setImages(selImageList);
		//2.将户型图也展示出来
		imageItemsType.addAll(data.data.layout_img);
		StringBuilder sbType = new StringBuilder();
		for(int i=0;i<imageItemsType.size();i++){
			ImageItem imageItem = new ImageItem();
			imageItem.path = imageItemsType.get(i).file_url;
			selImageListType.add(imageItem);
			String idsType  = imageItemsType.get(i).id+",";
			selectImgIdsType.put(""+imageItemsType.get(i).id,idsType);
			sbType.append(idsType);
		}
		ImageIdsType  = sbType.toString();
		mImagePickerTypeAdapter.setImages(selImageListType);
		//3.房屋标签展示
		Map<Integer,Integer> mapMatch = new HashMap<>();
		for(int j=0;j<data.data.label.size();j++){
			if(data.data.label.get(j).matched ==1){
				mapMatch.put(j,data.data.label.get(j).matched);
			}
		}
		if(labeList.size()>0){
			labeList.clear();
		}
		labeList.addAll(data.data.label);
		mEditNewLableAdapter = new EditOldLableAdapter(labeList,mContext);
		mhouseNature.setAdapter(mEditNewLableAdapter);
		// Every label gets a token "property,", which the grid tap handler appends to or removes
		// from house_lable.
		for(int i = 0;i<labeList.size();i++){
			String Id  = labeList.get(i).property;
			String standardids = Id+",";
			allselectLable.put(Id,labeList.get(i).property);
			selectLable.put(Id, standardids);
			Log.e("putStandard",selectLable.get(Id));
		}
		// A comma is added so tokens appended by later taps stay separated, e.g. "a" becomes "a,"
		// and then "a,b,".
		house_lable = data.data.house_label+",";
		Log.e("selImageList",""+selImageList.size());
		mProjectName.setText(data.data.project_name);
		mTvArea.setText(data.data.pro_name+data.data.city_name+data.data.area_name);
		mDetailAddress.setText(data.data.address);
		mTvchaoxiang.setText(data.data.orient);
		mTvzhuangxiu.setText(data.data.renovation);
		mTvNote.setText(data.data.remark);
		mTvPrice.setText(data.data.price);
		mTvBusinesscircle.setText(data.data.business_circles_name);
		// This is the reverse of the mapping in judgeEmpty. An unknown code leaves the field as it
		// was.
		switch(data.data.property){
			case "business":mTvProperty.setText("商业");
				break;
			case "villa":mTvProperty.setText("别墅");
				break;
			case "offices":mTvProperty.setText("写字楼");
				break;
			case "shop":mTvProperty.setText("商铺");
				break;
			case "apartment":mTvProperty.setText("公寓");
				break;
			case "synthesize":mTvProperty.setText("综合楼");
				break;
			case "enterprise":mTvProperty.setText("企业独栋");
				break;
			case "affordable":mTvProperty.setText("经济适用房");
				break;
			case "house":mTvProperty.setText("住宅");
				break;
		}

		// The open-ended ranges get their own texts; any other range is shown as range + "m²",
		// which judgeEmpty maps back.
		if(data.data.build_area.equals("0-50")){
			mTvCovered.setText("50m²以下");
		}else if(data.data.build_area.equals("200-0")){
			mTvCovered.setText("200m²以上");
		}else {
			mTvCovered.setText(data.data.build_area+"m²");
		}


	}

	//编辑二手房信息
	private void EditData(String id,String project,String img,String type_img,
						  String pro,String city,String district,String address,
						  String price,String property,String build_area,
						  String orient,String renovation,String label,String remark,int business_circle_id){
		initProgressDialog(true, "提交中...");
		// Sends every field as received; the image and label strings must already have their
		// trailing commas trimmed.
		getMoccaApi().EditOldHouse(id, project, img, type_img, pro, city, district,
				address, price, property, build_area, orient,
				renovation, label, remark, business_circle_id,
				new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {

					@Override
					public void onError(Call call, Exception e, int id) {
						netError();
						dissmissProgress();
						//错误清空计数器 重新选择
						uploadedCount=0;
						uploadedTypeCount=0;
						sb=new StringBuffer();
						sbType= new StringBuffer();
						// Puts back the trailing comma if judgeEmpty trimmed it before sending, so
						// the next attempt can trim it again.
						ImageIds=TextUtil.endWithComma(ImageIds);
						ImageIdsType = TextUtil.endWithComma(ImageIdsType);
						house_lable = TextUtil.endWithComma(house_lable);
					}

					@Override
					public void onResponse(SaveSuccessEntity response, int id) {
						if(response.status.equals("100000")){
							// On success the screen closes; the toast below shows the server
							// message in both cases.
							finish();
						}else{
							//错误清空计数器 重新选择
							uploadedCount=0;
							uploadedTypeCount=0;
							sb=new StringBuffer();
							sbType= new StringBuffer();
							ImageIds = TextUtil.endWithComma(ImageIds);
							ImageIdsType = TextUtil.endWithComma(ImageIdsType);
							house_lable = TextUtil.endWithComma(house_lable);
						}
						dissmissProgress();
						ToastMessage.showToast(mContext, response.msg);
					}

				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker returns RESULT_CODE_ITEMS with new images, which are appended both to the
		// shown list and to the upload list.
		if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
			//添加图片返回
			if (data != null && requestCode == REQUEST_CODE_SELECT) {
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);   //获取选中的图片
				selImageList.addAll(images);
				editImageList.addAll(images);
				adapter.setImages(selImageList);
			}else if(data!=null&&requestCode == REQUEST_CODE_TYPE_SELECT){
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);   //获取选中的图片
				selImageListType.addAll(images);
				editImageTypeList.addAll(images);
				mImagePickerTypeAdapter.setImages(selImageListType);
			}
		} else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
			//预览图片返回
			if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData(ImagePicker.EXTRA_IMAGE_ITEMS);
				// The loop walks from the end so removals do not shift indexes still to be
				// checked. With two server images, [s0,s1,n0], dropping n0 (k=2) removes
				// editImageList index 0, and dropping s1 (k=1) removes its id from ImageIds and
				// imageItems.
				for(int k=selImageList.size()-1;k>=0;k--){
					// contains relies on ImageItem equality between the returned items and those
					// shown.
					if(!images.contains(selImageList.get(k))){
						if(k<imageItems.size()){
							ImageIds = TextUtil.withoutToken(ImageIds, selectImgIds.get(imageItems.get(k).id+""));
							imageItems.remove(k);
						}else{
							editImageList.remove(k-imageItems.size());
						}
					}
				}
				// The row is rebuilt from the kept list so its order matches what the preview
				// returned.
				selImageList.clear();
				selImageList.addAll(images);
				adapter.setImages(selImageList);
			}else if(data!=null&&requestCode == REQUEST_CODE_TYPE_PREVIEW){
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData(ImagePicker.EXTRA_IMAGE_ITEMS);
				// Same reconciliation for the layout row, against imageItemsType, ImageIdsType and
				// editImageTypeList.
				for(int k=selImageListType.size()-1;k>=0;k--){
					if(!images.contains(selImageListType.get(k))){
						if(k<imageItemsType.size()){
							ImageIdsType = TextUtil.withoutToken(ImageIdsType, selectImgIdsType.get(imageItemsType.get(k).id+""));
							imageItemsType.remove(k);
						}else{
							editImageTypeList.remove(k-imageItemsType.size());
						}
					}
				}
				selImageListType.clear();
				selImageListType.addAll(images);
				mImagePickerTypeAdapter.setImages(selImageListType);
			}
		}
	}

	//上传图片返回字段
	private void setPicToView(String Imagepath) {
		initProgressDialog(true, "提交中...");
		try{
			File file = new File(Imagepath);
			// Each compressed file is uploaded in its own request under the file name
			// "company.jpg"; the response carries the new image id.
			getData("1003/android","company.jpg", file, new StringCallback() {

				@Override
				public void onError(Call call, Exception e, int id) {
					netError();
					dissmissProgress();
				}

				@Override
				public void onResponse(String response, int id) {
					dissmissProgress();
					try{
						JSONObject dataJson = new JSONObject(response);
						if(dataJson.getString("status").equals("100000")){
							Gson gson = new Gson();
							GetImageEntity entity = gson.fromJson(response,GetImageEntity.class);
							// Responses can arrive in any order, so the new ids are appended in
							// the order they come back.
							sb.append(entity.getData().getId()+",");
							uploadedCount++;
							Log.e("Test","j==="+uploadedCount+"selImageList="+selImageList.size());
							// All uploads are started at once, so ids are appended in response
							// order. uploadedCount counts successful responses, and the list is complete once
							// uploadedCount reaches the number of images sent.
							if(uploadedCount == selImageList.size()||uploadedCount==editImageList.size()){    //当前选择的所有图片全部传完
								// Joins the kept server ids with the new ones, e.g. "12," +
								// "30,31," gives "12,30,31" once the last comma is deleted.
								editImdIds = ImageIds+sb.deleteCharAt(sb.length() - 1);//再将选择的ID获取，拼接上，去掉最后逗号
								Log.e("editImdIds",editImdIds);
								String lastChar = house_lable.substring(house_lable.length()-1,house_lable.length()); //截取字符串最后一个字符
								if(lastChar.equals(",")){
									house_lable = house_lable.substring(0,house_lable.length()-1);//去除自定义标签最后面的,号
								}
									// If there are layout images, their uploads start now, and
									// their completion performs the submit; otherwise the submit
									// happens here.
									if(editImageTypeList.size()>0){
										for(int i=0;i<editImageTypeList.size();i++){
											ImageFactory factory = new ImageFactory();
											String path  =factory.compressImage(editImageTypeList.get(i).path,new File(getCacheDir(),"upload_type_"+i+".jpg").getAbsolutePath(),50);
											setPicToTypeView(path);
										}
									}else{
										//编辑二手房信息
										Log.e("editImdIds",editImdIds);
										EditData(houseId,strProjectName,editImdIds,ImageIdsType,proId,cityId,areaId,strDetailAddress,mTvPrice.getText().toString(),
												propertyType,buildArea,mTvchaoxiang.getText().toString(),buildRenovation,house_lable,mTvNote.getText().toString(),business_circles_id);
									}

							}
						}
					}catch(JSONException e){
						e.printStackTrace();
						dissmissProgress();
						netError();
					}
				}
			});
		}catch (Exception e){
			dissmissProgress();
		}

	}

	//上传户型图
	private void setPicToTypeView(String Imagepath) {
		initProgressDialog(true, "提交中...");
		try{
			File file = new File(Imagepath);
			getData("1003/android","company.jpg", file, new StringCallback() {

				@Override
				public void onError(Call call, Exception e, int id) {
					netError();
					dissmissProgress();
				}

				@Override
				public void onResponse(String response, int id) {
					dissmissProgress();
					try{
						JSONObject dataJson = new JSONObject(response);
						if(dataJson.getString("status").equals("100000")){
							Gson gson = new Gson();
							GetImageEntity entity = gson.fromJson(response,GetImageEntity.class);
							// Layout-image ids gather in sbType the same way, one per successful
							// response.
							sbType.append(entity.getData().getId()+",");
							uploadedTypeCount++;

							Log.e("Test","j==="+uploadedTypeCount+"selImageList="+selImageListType.size());
							// Same completion rule as for photos, counted with uploadedTypeCount.
							if(uploadedTypeCount == selImageListType.size()||uploadedTypeCount==editImageTypeList.size()){    //当前选择的所有图片全部传完
								editImdIdsType = ImageIdsType+sbType.deleteCharAt(sbType.length() - 1);//再将选择的ID获取，拼接上，去掉最后逗号
								String lastChar = house_lable.substring(house_lable.length()-1,house_lable.length()); //截取字符串最后一个字符
								if(lastChar.equals(",")){
									house_lable = house_lable.substring(0,house_lable.length()-1);//去除自定义标签最后面的,号
								}
								Log.e("editImdIds",editImdIdsType);
								//编辑二手房信息
								if(editImageList.size()>0){
									EditData(houseId,strProjectName,editImdIds,editImdIdsType,proId,cityId,areaId,strDetailAddress,mTvPrice.getText().toString(),
											propertyType,buildArea,mTvchaoxiang.getText().toString(),buildRenovation,house_lable,mTvNote.getText().toString(),business_circles_id);
								}else{
									EditData(houseId,strProjectName,ImageIds.length()>0?ImageIds.substring(0,ImageIds.length()-1):ImageIds,editImdIdsType,proId,cityId,areaId,strDetailAddress,mTvPrice.getText().toString(),
											propertyType,buildArea,mTvchaoxiang.getText().toString(),buildRenovation,house_lable,mTvNote.getText().toString(),business_circles_id);

								}
							}
						}
					}catch(JSONException e){
						e.printStackTrace();
						netError();
					}
				}
			});
		}catch (Exception e){
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields through the ViewBinder after the base class has run its own
		// onCreate.
		ButterKnife.bind(this);                                    //ButterKnife
	}

	//删除选中图片
	private void showDeleteDialog(final int position){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage("要删除这张照片吗？");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(selImageList.size()>0){
					// Items built by showview have no name, so a non-null name marks an image
					// added through the picker; it is removed from the upload list at position -
					// imageItems.size().
					if(selImageList.get(position).name!=null){
						//没上传过后台的图片
						selImageList.remove(position);
						editImageList.remove(position-imageItems.size());
						adapter.setImages(selImageList);
					}else{
						//此处上传过后台的图片
						String reduceid = imageItems.get(position).id+"";
						String strReduce = selectImgIds.get(reduceid);
						// The leading comma keeps a partial match from hitting, e.g. ",2," is not
						// found in ",12,15," even though "2," occurs inside it.
						if((","+ImageIds).contains(","+strReduce)){
							ImageIds = TextUtil.withoutToken(ImageIds, strReduce);
							imageItems.remove(position);
						}
						selImageList.remove(position);
						adapter.setImages(selImageList);
					}
				}
			}
		});
		builder.show();
	}

	//删除户型图
	private void showDeleteTypeDialog(final int position){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage("要删除这张照片吗？");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(selImageListType.size()>0){
					if(selImageListType.get(position).name!=null){
						//没上传过后台的图片
						selImageListType.remove(position);
						// The same offset mapping applies to the layout row: position -
						// imageItemsType.size() gives the index in editImageTypeList.
						editImageTypeList.remove(position-imageItemsType.size());
						mImagePickerTypeAdapter.setImages(selImageListType);
					}else{
						//此处上传过后台的图片
						String reduceid = imageItemsType.get(position).id+"";
						String strReduce = selectImgIdsType.get(reduceid);
						// The same leading-comma guard is applied to the layout ids.
						if((","+ImageIdsType).contains(","+strReduce)){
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

	private void hideInput(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			int position;
			// 1000 and 3000 open the delete dialog for the photo row and the layout row; 2000 and
			// 4000 preview an image or, for the add cell, open the picker.
			switch (message.what) {
				case 1000:
					position = message.getData().getInt("position");
					showDeleteDialog(position);
					break;
				case 2000:
					position = message.getData().getInt("position");
					try {
						// The add cell sits one position past the last image, so get throws, and
						// the catch opens the picker. With 3 images, position 3 throws and the
						// picker limit becomes 9 - 3 = 6.
						if (adapter.getImages().get(position).path != null){
							Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
							// The preview reads the list from WeakDataHolder, and onActivityResult
							// reads the edited list back from the same holder.
							WeakDataHolder.getInstance().saveData(ImagePicker.EXTRA_IMAGE_ITEMS, adapter.getImages());
							intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
							startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
						}
					} catch (Exception e) {
						//点击添加图标时打开图片选择
						ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
						Intent intent = new Intent(mContext, ImageGridActivity.class);
						startActivityForResult(intent, REQUEST_CODE_SELECT);
					}
					break;
				case 3000:
					position = message.getData().getInt("position");
					showDeleteTypeDialog(position);
					break;
				case 4000:
					position = message.getData().getInt("position");
					try {
						if (mImagePickerTypeAdapter.getImages().get(position).path != null){
							Intent intentPreview = new Intent(EditOldHouseAct.this, ImagePreviewDelActivity.class);
							WeakDataHolder.getInstance().saveData(ImagePicker.EXTRA_IMAGE_ITEMS, mImagePickerTypeAdapter.getImages());
							// The layout preview also gets the list as an intent extra, alongside
							// the WeakDataHolder copy.
							intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) mImagePickerTypeAdapter.getImages());
							intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
							startActivityForResult(intentPreview, REQUEST_CODE_TYPE_PREVIEW);
						}
					} catch (Exception e) {
						//点击添加图标时打开图片选择
						ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageListType.size());
						Intent intent = new Intent(EditOldHouseAct.this, ImageGridActivity.class);
						startActivityForResult(intent, REQUEST_CODE_TYPE_SELECT);
					}
					break;
			}
		}
	};

}
