/*
 * Builds a rental-house invite from picker popups, a property-label grid and a reward-amount grid,
 * then checks it and submits it through NetUtils. initViews creates the popups and adapters, fills
 * the label grid from a preferences cache, and calls initPickers, initEvents and initMoney in that
 * order. loadData refreshes the labels and the cache; its success callback uses mPropertyAdapter,
 * so initViews must already have run. State is shared between callbacks: onCheckedChange builds
 * mBuilder, a money-grid click sets mRewardCode, and sureInvite reads both with the picker texts.
 * A successful submit either opens InviteBrokerWebActivity and finishes, or shows a completion
 * popup when an app_uid argument was supplied.
 */
package com.ralsaza.adoor.thefirstdoor.activity.publishfragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.InviteBrokerWebActivity;
import com.ralsaza.adoor.thefirstdoor.activity.adapter.MoneyAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MoneyBean;
import com.ralsaza.adoor.thefirstdoor.entity.SaveAreaIdEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.fragment.base.CompletePopwindow;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.HousePropertyAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.HousePropertyBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.InviteZhiBoType;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.To;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.LocationBuXianChoose;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:邀约经纪 租房fragment
 */

public class BNInviteRentHouseFragment extends BaseFaragment implements View.OnClickListener, HousePropertyAdapter.OnCheckChangeListener, Runnable {

	/**
	 * Parameter names for the request map that sureInvite builds.
	 */
	private static final String HOUSE_TYPE = "house_type";
	private static final String PRO_ID = "pro_id";
	private static final String CITY_ID = "city_id";
	private static final String AREA_ID = "area_id";
	private static final String PROPERTY = "property";
	private static final String BUILD_AREA = "build_area";
	private static final String LAYOUT = "layout";
	private static final String ORIENT = "orient";
	private static final String RENOVATION = "renovation";
	private static final String HOUSE_LABEL = "house_label";
	private static final String PAYMENT = "payment";
	private static final String RENT_TYPE = "rent_type";
	private static final String RENT = "rent";
	private static final String NOTE = "note";
	/**
	 * These fields are package-private so that the generated ViewBinder can assign them directly.
	 */
	@Bind(R.id.tv_area)
	TextView tvArea;
	@Bind(R.id.tv_wuye)
	TextView tvWuye;
	@Bind(R.id.tv_house)
	TextView tvHouse;
	@Bind(R.id.tv_size)
	TextView tvSize;
	@Bind(R.id.tv_indication)
	TextView tvIndication;
	@Bind(R.id.tv_dicno)
	TextView tvDicno;
	@Bind(R.id.tv_price)
	TextView tvPrice;
	@Bind(R.id.tv_pay_type)
	TextView tvPayType;
	@Bind(R.id.tv_rent_type)
	TextView tvRentType;
	@Bind(R.id.rv_list)
	RecyclerView rvList;
	@Bind(R.id.tv_sure_invite)
	TextView tvSureInvite;
	@Bind(R.id.et_note)
	EditText etNote;
	@Bind(R.id.sv_scorll)
	ScrollView svScorll;
	@Bind(R.id.rv_list_money)
	RecyclerView rvListMoney;
	/**
	 * The adapter holds mHousePropties itself, so clearing or adding to that list and then calling
	 * notifyDataSetChanged updates the grid.
	 */
	private HousePropertyAdapter mPropertyAdapter;
	private List<HousePropertyBean> mHousePropties = new ArrayList<>();

	/**
	 * Sent as the HOUSE_TYPE value, as the string "3".
	 */
	private static final int house_type = 3;
	/**
	 * Preferences key for the raw property-label JSON. loadData writes it and initViews reads it.
	 */
	private static final String RENT_PROPERTY = "rent_ptoperty";
	private LocationBuXianChoose mLocation;
	/**
	 * Option lists for the pickers. The matching listener maps the selected index back into the
	 * same list, so list order is picker order.
	 */
	ArrayList<String> mWuYeTypes = new ArrayList<>();
	ArrayList<String> mHuXing = new ArrayList<>();
	ArrayList<String> mBuildArea = new ArrayList<>();
	ArrayList<String> mDirections = new ArrayList<>();
	ArrayList<String> mDicones = new ArrayList<>();
	ArrayList<String> mPayWay = new ArrayList<>();
	ArrayList<String> mRentWay = new ArrayList<>();
	ArrayList<String> mPrice = new ArrayList<>();
	private OptionsPopupWindow mWuyeOptions;
	private OptionsPopupWindow mHuXingOptions;
	private OptionsPopupWindow mBuildAreaOptions;
	private OptionsPopupWindow mChaoXiangOptions;
	private OptionsPopupWindow mZhuangXiuOptions;
	private OptionsPopupWindow mPayWayOptions;
	private OptionsPopupWindow mRentWayOptions;
	private OptionsPopupWindow mPriceOptions;
	/**
	 * Only options1, the first-column index, is used. The chosen text lands in tvWuye, and
	 * sureInvite later reads it back and maps it.
	 */
	private OptionsPopupWindow.OnOptionsSelectListener mWuyeOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			tvWuye.setText(mWuYeTypes.get(options1));
		}
	};
	private OptionsPopupWindow.OnOptionsSelectListener mHuXingOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			tvHouse.setText(mHuXing.get(options1));
		}
	};
	private OptionsPopupWindow.OnOptionsSelectListener mBuildAreaOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			tvSize.setText(mBuildArea.get(options1));
		}
	};
	private OptionsPopupWindow.OnOptionsSelectListener mChaoXiangOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			tvIndication.setText(mDirections.get(options1));
		}
	};
	private OptionsPopupWindow.OnOptionsSelectListener mZhuangXiuOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			tvDicno.setText(mDicones.get(options1));
		}
	};
	private OptionsPopupWindow.OnOptionsSelectListener mPayWayOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			tvPayType.setText(mPayWay.get(options1));
		}
	};
	private OptionsPopupWindow.OnOptionsSelectListener mRentWayOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			tvRentType.setText(mRentWay.get(options1));
		}
	};
	private OptionsPopupWindow.OnOptionsSelectListener mPriceOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			tvPrice.setText(mPrice.get(options1));
		}
	};
	/**
	 * Both values come from the fragment arguments, or are "" when there are none.
	 */
	private String rim_nickname;
	private String app_uid;
	private MoneyAdapter moneyAdapter;
	/**
	 * Reward code of the selected amount. It stays null until a money-grid item is clicked, and
	 * sureInvite refuses to submit while it is empty.
	 */
	private String mRewardCode;
	/**
	 * Amount list from the last successful initMoney response. The item-click listener marks its
	 * selection in this same list.
	 */
	private List<MoneyBean.DataEntity> data;
	private static final String PRICE = "price";
	private static final String REWARD_CODE = "reward_code";

	public BNInviteRentHouseFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the fields on the view the base class returns, so they are set before the view is
		// used.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields through the ViewBinder's unbind.
		ButterKnife.unbind(this);
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		ButterKnife.bind(this, view);
		Bundle arguments = getArguments();
		// With no arguments, both values become "" so that the later isEmpty checks take the
		// no-target branch.
		if (arguments != null) {
			rim_nickname = getArguments().getString("rim_nickname");
			app_uid = getArguments().getString("app_uid");
		} else {
			rim_nickname = "";
			app_uid = "";
		}
		// When a target uid exists, the button text names rim_nickname. sureInvite then also sends
		// app_uid and shows a popup instead of opening the web page.
		if (!TextUtils.isEmpty(app_uid)) {
			tvSureInvite.setText("呼叫" + rim_nickname + "为我直播我想看的房子");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_bninvite_rent_house;
	}

	@Override
	protected void loadData() {
		NetUtils.getHouseProperty("rent", new CustomStringCallBack() {

			@Override
			public void onError() {
				netError();
			}

			@Override
			public void onSucess(String data) {
				// The raw response is cached before parsing, so the next initViews can fill the
				// grid before any network reply.
				PrefsUtils.savePrefString(mContext, RENT_PROPERTY, data);
				List<HousePropertyBean> beans = JsonUtils.toList(data, HousePropertyBean.class);
				// An empty or null parse result leaves the labels already shown, for example those
				// from the cache.
				if (beans != null && beans.size() > 0) {
					mHousePropties.clear();
					mHousePropties.addAll(beans);
					mPropertyAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	protected void initViews() {
		// Each field gets its own popup so that each keeps its own select listener.
		mLocation = new LocationBuXianChoose(getContext(), tvArea, getActivity().getWindow());
		mWuyeOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
		mHuXingOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
		mBuildAreaOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
		mChaoXiangOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
		mZhuangXiuOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
		mPayWayOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
		mRentWayOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
		mPriceOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
		mHousePropties.clear();
		// When nothing is cached this is "". A null parse result leaves the list empty.
		String property = PrefsUtils.loadPrefString(getContext(), RENT_PROPERTY, "");
		List<HousePropertyBean> housePropertyBeen = JsonUtils.toList(property, HousePropertyBean.class);
		if (housePropertyBeen != null) {
			mHousePropties.addAll(housePropertyBeen);
		}
		mPropertyAdapter = new HousePropertyAdapter(mHousePropties);
		// Four label columns, laid out vertically.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
		rvList.setAdapter(mPropertyAdapter);
		rvList.setLayoutManager(gridLayoutManager);


		GridLayoutManager gridLayout = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
		rvListMoney.setLayoutManager(gridLayout);
		// The adapter starts with a null list. initMoney fills it later through updateList.
		moneyAdapter = new MoneyAdapter(getContext(), null);
		rvListMoney.setAdapter(moneyAdapter);
		moneyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Single selection: every flag is cleared, then only the clicked one is set. For
				// example, clicking position 2 after position 0 leaves only item 2 chosen, and
				// mRewardCode takes item 2's code.
				for (int i = 0; i < data.size(); i++) {
					data.get(i).setIschoose(false);
				}
				data.get(position).setIschoose(true);
				mRewardCode = data.get(position).getReward_code();
				moneyAdapter.notifyDataSetChanged();
			}
		});
		// post defers run() until the view has been laid out, and run() then scrolls to the top.
		svScorll.post(this);
		// The option lists are filled before any picker can open. initEvents needs the popups and
		// mPropertyAdapter created above.
		initPickers();
		initEvents();
		initMoney();
	}

	/**
	 * Sends no parameters. Status "100000" means success, and any other status toasts the server
	 * message. A transport error is shown.
	 */
	private void initMoney() {
		Map<String, Object> parmas = new HashMap<>();
		NetUtils.requestObject("1269/android", parmas, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				To.toast("获取打赏金额失败，请稍后重试");
			}

			@Override
			public void onResponse(String response, int id) {
				Gson gson = new Gson();
				MoneyBean moneyBean = gson.fromJson(response, MoneyBean.class);
				if (moneyBean.getStatus().equals("100000")) {
					// The list is kept so that the click listener changes the same objects the
					// adapter displays.
					data = moneyBean.getData();
					moneyAdapter.updateList(data);
				} else {
					ToastMessage.showToast(getContext(), moneyBean.getMsg());
				}
			}
		});


	}

	private void initPickers() {
		// Each list is cleared first, so repeated calls do not duplicate entries. Index 0 of each
		// list is its first option.
		mWuYeTypes.clear();
		mWuYeTypes.add("不限");
		mWuYeTypes.add("商业");
		mWuYeTypes.add("别墅");
		mWuYeTypes.add("写字楼");
		mWuYeTypes.add("商铺");
		mWuYeTypes.add("公寓");
		mWuYeTypes.add("综合楼");
		mWuYeTypes.add("企业独栋");
		mWuYeTypes.add("经济适用房");
		mWuYeTypes.add("住宅");
		mHuXing.clear();
		mHuXing.add("不限");
		mHuXing.add("一室");
		mHuXing.add("二室");
		mHuXing.add("三室");
		mHuXing.add("四室");
		mHuXing.add("五室以上");
		mBuildArea.clear();
		mBuildArea.add("不限");
		mBuildArea.add("50㎡以下");
		mBuildArea.add("50-70㎡");
		mBuildArea.add("70-90㎡");
		mBuildArea.add("90-110㎡");
		mBuildArea.add("110-130㎡");
		mBuildArea.add("130-150㎡");
		mBuildArea.add("150-200㎡");
		mBuildArea.add("200㎡以上");
		mDirections.clear();
		mDirections.add("不限");
		mDirections.add("朝南");
		mDirections.add("朝北");
		mDirections.add("朝西");
		mDirections.add("朝东");
		mDirections.add("南北");
		mDicones.clear();
		mDicones.add("不限");
		mDicones.add("精装");
		mDicones.add("简装");
		mDicones.add("毛坯");
		mPayWay.clear();
		mPayWay.add("不限");
		mPayWay.add("月付");
		mPayWay.add("季付");
		mPayWay.add("半年付");
		mPayWay.add("年付");
		mRentWay.clear();
		mRentWay.add("不限");
		mRentWay.add("整租");
		mRentWay.add("合租");
		mPrice.clear();
		mPrice.add("不限");
		mPrice.add("2000元/月");
		mPrice.add("3000-4000元/月");
		mPrice.add("4000-5000元/月");
		mPrice.add("5000-6000元/月");
		mPrice.add("6000-7000元/月");
		mPrice.add("7000-8000元/月");
	}

	protected void initEvents() {
		tvArea.setOnClickListener(this);
		tvWuye.setOnClickListener(this);
		tvHouse.setOnClickListener(this);
		tvSize.setOnClickListener(this);
		tvIndication.setOnClickListener(this);
		tvDicno.setOnClickListener(this);
		tvPayType.setOnClickListener(this);
		tvRentType.setOnClickListener(this);
		tvPrice.setOnClickListener(this);
		tvSureInvite.setOnClickListener(this);
		// Label check changes go to onCheckedChange, which rebuilds mBuilder.
		mPropertyAdapter.setOnCheckChangeListener(this);
		mWuyeOptions.setOnoptionsSelectListener(mWuyeOptionsListener);
		mHuXingOptions.setOnoptionsSelectListener(mHuXingOptionsListener);
		mBuildAreaOptions.setOnoptionsSelectListener(mBuildAreaOptionsListener);
		mChaoXiangOptions.setOnoptionsSelectListener(mChaoXiangOptionsListener);
		mZhuangXiuOptions.setOnoptionsSelectListener(mZhuangXiuOptionsListener);
		mPayWayOptions.setOnoptionsSelectListener(mPayWayOptionsListener);
		mRentWayOptions.setOnoptionsSelectListener(mRentWayOptionsListener);
		mPriceOptions.setOnoptionsSelectListener(mPriceOptionsListener);
	}

	@Override
	public void onClick(View v) {
		// Each picker case sets the list again and then shows the popup anchored at the bottom of
		// the window.
		switch (v.getId()) {
			case R.id.tv_price:
				mPriceOptions.setPicker(mPrice);
				mPriceOptions.showAtLocation(tvPrice, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.tv_sure_invite:
				sureInvite();
				break;
			case R.id.tv_area:
				// The area popup opens only while the static LocationBuXianChoose.isture is false.
				if (!LocationBuXianChoose.isture) {
					mLocation.showPop();
				}
				break;
			case R.id.tv_wuye:
				mWuyeOptions.setPicker(mWuYeTypes);
				mWuyeOptions.showAtLocation(tvWuye, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.tv_house:
				mHuXingOptions.setPicker(mHuXing);
				mHuXingOptions.showAtLocation(tvHouse, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.tv_size:
				mBuildAreaOptions.setPicker(mBuildArea);
				mBuildAreaOptions.showAtLocation(tvSize, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.tv_indication:
				mChaoXiangOptions.setPicker(mDirections);
				mChaoXiangOptions.showAtLocation(tvIndication, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.tv_dicno:
				mZhuangXiuOptions.setPicker(mDicones);
				mZhuangXiuOptions.showAtLocation(tvDicno, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.tv_pay_type:
				mPayWayOptions.setPicker(mPayWay);
				mPayWayOptions.showAtLocation(tvPayType, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.tv_rent_type:
				mRentWayOptions.setPicker(mRentWay);
				mRentWayOptions.showAtLocation(tvRentType, Gravity.BOTTOM, 0, 0);
				break;
		}
	}

	/**
	 * Holds the property values of the checked labels, joined with commas. It is rebuilt on every
	 * change.
	 */
	private StringBuilder mBuilder = new StringBuilder();

	@Override
	public void onCheckedChange(List<HousePropertyBean> checkedBeans) {
		// Resetting first drops labels that were unchecked. Checked A, B, C gives "A,B,C", and an
		// empty or null list gives "".
		mBuilder.setLength(0);
		if (checkedBeans != null && checkedBeans.size() > 0) {
			int size = checkedBeans.size();
			for (int i = 0; i < size; i++) {
				HousePropertyBean bean = checkedBeans.get(i);
				if (i != size - 1) {
					mBuilder.append(bean.getProperty()).append(",");
				} else {
					mBuilder.append(bean.getProperty());
				}
			}
		}
	}

	/**
	 * One map is reused across submits. It is cleared each time so that optional fields left out
	 * now do not carry over.
	 */
	private Map<String, String> params = new HashMap<>();

	private void sureInvite() {
		// A field still showing its placeholder string resource counts as not chosen. Area,
		// property type, price and reward are checked in that order, and only the first failure
		// shows a toast.
		if (TextUtils.equals(tvArea.getText().toString().trim(), getString(R.string.select_district))) {
			ToastMessage.showToast(getContext(), "请选择区域");
		} else if (TextUtils.equals(tvWuye.getText().toString().trim(), getString(R.string.select_wuye_type))) {
			ToastMessage.showToast(getContext(), "请选择物业类型");
		} else if (TextUtils.equals(tvPrice.getText().toString().trim(), getString(R.string.select_total_price))) {
			ToastMessage.showToast(getContext(), "请选择总价范围");
		} else if (TextUtils.isEmpty(mRewardCode)) {
			ToastMessage.showToast(getContext(), "请选择打赏金额");
		} else {
			params.clear();
			params.put(HOUSE_TYPE, String.valueOf(house_type));

			// Province, city and district ids come from the saved area entity, not from the text
			// of tvArea.
			SaveAreaIdEntity saveAreaIdEntity = PrefsConfig.readSaveAreaIdEntity(getContext());
			params.put(PRO_ID, saveAreaIdEntity.proId);

			params.put(CITY_ID, saveAreaIdEntity.cityId);

			params.put(AREA_ID, saveAreaIdEntity.disId);
			// Price and property type are always sent, mapped through InviteZhiBoType from the
			// displayed text.
			params.put(PRICE, InviteZhiBoType.getZuJin(tvPrice.getText().toString().trim()));
			params.put(PROPERTY, InviteZhiBoType.getWuYe(tvWuye.getText().toString().trim()));
			params.put(REWARD_CODE, mRewardCode);
			// Each optional field is sent only when its InviteZhiBoType mapping returns non-empty
			// text.
			String buildArea = InviteZhiBoType.getBuildArea(tvSize.getText().toString().trim());
			if (!TextUtils.isEmpty(buildArea)) {
				params.put(BUILD_AREA, buildArea);
			}

			String chaoXiang = InviteZhiBoType.getChaoXiang(tvIndication.getText().toString().trim());
			if (!TextUtils.isEmpty(chaoXiang)) {
				params.put(ORIENT, chaoXiang);
			}
			String zhuangXiu = InviteZhiBoType.getZhuangXiu(tvDicno.getText().toString().trim());
			if (!TextUtils.isEmpty(zhuangXiu)) {
				params.put(RENOVATION, zhuangXiu);
			}
			String note = etNote.getText().toString().trim();
			if (!TextUtils.isEmpty(note)) {
				params.put(NOTE, note);
			}
			// Property labels come from mBuilder, which onCheckedChange maintains.
			if (!TextUtils.isEmpty(mBuilder.toString().trim())) {
				params.put(HOUSE_LABEL, mBuilder.toString().trim());
			}
			String huXing = InviteZhiBoType.getHuXing(tvHouse.getText().toString().trim());
			if (!TextUtils.isEmpty(huXing)) {
				params.put(LAYOUT, huXing);
			}
			String payWay = InviteZhiBoType.getPayWay(tvPayType.getText().toString().trim());
			if (!TextUtils.isEmpty(payWay)) {
				params.put(PAYMENT, payWay);
			}
			String rentWay = InviteZhiBoType.getRentWay(tvRentType.getText().toString().trim());
			if (!TextUtils.isEmpty(rentWay)) {
				params.put(RENT_TYPE, rentWay);
			}
			if (!TextUtils.isEmpty(app_uid)) {
				params.put("app_uid", app_uid);
			}
			// onBefore shows a progress dialog and onAfter dismisses it around the request.
			NetUtils.iniviteBrokerZhiBo(params, new CustomStringCallBack() {
				@Override
				public void onError() {
					ToastMessage.showToast(getContext(), "提交失败，请重试");
				}

				@Override
				public void onE(Exception e) {
					L.e("NetUtils: Exception : " + e.toString());
				}

				@Override
				public void onAfter(int id) {
					dissmissProgress();
				}

				@Override
				public void onBefore(Request request, int id) {
					initProgressDialog(getContext(), false, "提交中…");
				}

				@Override
				public void onErr(String msg) {
					super.onErr(msg);
					To.toast("" + msg);
				}

				@Override
				public void onSucess(String data) {
					try {
						// A missing invite_house_id or send_num key throws JSONException. That
						// case is routed to onError, which shows the submit-failed toast.
						JSONObject jsonObject = new JSONObject(data);
						String invite_house_id = jsonObject.getString("invite_house_id");
						String send_num = jsonObject.getString("send_num");
						// Without a target uid, the web activity opens with liveId and send_num
						// and the host activity finishes. Otherwise a CompletePopwindow naming
						// rim_nickname is shown.
						if (TextUtils.isEmpty(app_uid)) {
							Bundle bundle = new Bundle();
							bundle.putString("liveId", invite_house_id);
							bundle.putString("send_num", send_num);
							openActivity(InviteBrokerWebActivity.class,bundle);
							getActivity().finish();
						} else {
							CompletePopwindow completePopwindow = new CompletePopwindow(getActivity(), rim_nickname);
							completePopwindow.showPopupWindow();
						}
					} catch (JSONException e) {
						onError();
					}
				}
			});
		}
	}

	@Override
	public void run() {
		// This runs from a posted message and may execute after unbind has nulled svScorll, hence
		// the null check.
		if (svScorll != null) {
			svScorll.scrollTo(0, 0);
		}
	}
}
