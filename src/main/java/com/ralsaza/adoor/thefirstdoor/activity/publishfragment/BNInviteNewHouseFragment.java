/*
 * A form screen where the user picks a district, property type, total price, size, house labels
 * and a reward amount, then submits an invitation for a live house showing. initView reads the
 * optional rim_nickname and app_uid arguments, and a non-empty app_uid switches to inviting one
 * named person. initViews builds the pickers and grids, fills labels from a prefs cache and
 * fetches reward amounts. loadData refreshes the labels from the network and relies on
 * mPropertyAdapter already existing. Picker callbacks write text into TextViews, and mRewardCode
 * and mBuilder are filled by grid clicks; sureInvite reads all of them back into one request.
 */
package com.ralsaza.adoor.thefirstdoor.activity.publishfragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.zhy.autolayout.AutoLinearLayout;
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
 * 邀请新房
 */
public class BNInviteNewHouseFragment extends BaseFaragment implements HousePropertyAdapter.OnCheckChangeListener,View.OnClickListener ,Runnable{

    @Bind(R.id.tv_area_new)
    TextView tvAreaNew;
    @Bind(R.id.tv_wuye_new)
    TextView tvWuyeNew;
    @Bind(R.id.tv_price_new)
    TextView tvPriceNew;
    @Bind(R.id.tv_size_new)
    TextView tvSizeNew;
    @Bind(R.id.rv_list_new)
    RecyclerView rvListNew;
    @Bind(R.id.all_property)
    AutoLinearLayout allProperty;
    @Bind(R.id.et_note_new)
    EditText etNoteNew;
    @Bind(R.id.sv_scroll)
    ScrollView svScroll;
    @Bind(R.id.tv_sure_invite)
    TextView tvSureInvite;

    private static final String PRO_ID = "pro_id";
    private static final String CITY_ID = "city_id";

    private static final String PROPERTY = "property";
    private static final String AREA_ID = "area_id";
    private static final String BUILD_AREA = "build_area";
    private static final String HOUSE_LABEL = "house_label";

    private LocationBuXianChoose mLocation;
    private OptionsPopupWindow mPriceOptions;
    private OptionsPopupWindow mWuyeOptions;
    private OptionsPopupWindow mBuildSizeOptions;
    private HousePropertyAdapter mPropertyAdapter;

    private List<HousePropertyBean> mHousePropties = new ArrayList<HousePropertyBean>();
    ArrayList<String> mWuYeTypes = new ArrayList<String>();
    ArrayList<String> mBuildArea = new ArrayList<String>();
    ArrayList<String> mPrice = new ArrayList<String>();

    /**
     * Passed to NetUtils.getHouseProperty as the kind of listing whose labels are wanted.
     */
    private static final String NEW = "new";
    /**
     * Prefs key under which the raw label JSON from loadData is cached and later read by
     * initViews.
     */
    private static final String NEW_PROPERTY = "rent_ptoperty";

    private static final String HOUSE_TYPE = "house_type";
    /**
     * Sent as the house_type parameter on every submit; it is the only value this screen ever
     * sends.
     */
    private static final int house_type = 1;

    @Bind(R.id.rv_list_money)
    RecyclerView rvListMoney;
    private MoneyAdapter moneyAdapter;

    /**
     * Reward options from initMoney. It stays null until that response arrives, and the money grid
     * click handler indexes into it.
     */
    private List<MoneyBean.DataEntity> data;

    private static final String REWARD_CODE = "reward_code";//打赏的code

    private static final String RENT_TYPE = "rent_type";
    private static final String PAYMENT = "payment";
    private static final String RENOVATION = "renovation";
    private static final String ORIENT = "orient";
    private static final String LAYOUT = "layout";

    private static final String PRICE = "price";
    private static final String NOTE = "note";
    /**
     * Both values come from the fragment arguments and fall back to empty strings when there are
     * none. A non-empty app_uid changes the button text, adds app_uid to the request and shows a
     * popup instead of opening the web page.
     */
    private String rim_nickname;
    private String app_uid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView(View mainView, Bundle savedInstanceState) {
        ButterKnife.bind(this, mainView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.rim_nickname =   getArguments().getString("rim_nickname");
            this.app_uid = getArguments().getString("app_uid");
        } else {
            this.rim_nickname = "";
            this.app_uid = "";
        }
        // The default button text is kept when no uid was passed.
        if (!TextUtils.isEmpty(app_uid)) {
            tvSureInvite.setText("呼叫" + rim_nickname + "为我直播我想看的房子");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bninvite_new_house;
    }

    /**
     * The body is saved to prefs before parsing, so the next initViews can show it at once. The
     * shown list is replaced only when parsing gives at least one item, so an empty or unparsable
     * response leaves the cached labels in place.
     */
    @Override
    protected void loadData() {
        NetUtils.getHouseProperty(NEW, new CustomStringCallBack() {
            @Override
            public void onError() {
                netError();
            }

            @Override
            public void onSucess(String body) {
                PrefsUtils.savePrefString(mContext, NEW_PROPERTY, body);
                List<HousePropertyBean> housePropertyBeens = JsonUtils.toList(body, HousePropertyBean.class);
                if (housePropertyBeens != null && housePropertyBeens.size() > 0) {
                    mHousePropties.clear();
                    mHousePropties.addAll(housePropertyBeens);
                    mPropertyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // The location chooser gets tvAreaNew and writes the chosen district into it; sureInvite
        // later compares that text with the placeholder.
        mLocation = new LocationBuXianChoose(getContext(), tvAreaNew, getActivity().getWindow());
        mWuyeOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
        mPriceOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
        mBuildSizeOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());

        // Fills the label grid from the prefs cache. JsonUtils.toList may return null, and the
        // guard then leaves the list empty until loadData answers.
        mHousePropties.clear();
        String newProperty = PrefsUtils.loadPrefString(getContext().getApplicationContext(), NEW_PROPERTY, "");
        List<HousePropertyBean> housePropertyBeen = JsonUtils.toList(newProperty, HousePropertyBean.class);
        if (housePropertyBeen != null) {
            mHousePropties.addAll(housePropertyBeen);
        }
        // The adapter is given mHousePropties itself, so loadData's clear/addAll followed by
        // notifyDataSetChanged refreshes the grid without a new adapter.
        mPropertyAdapter = new HousePropertyAdapter(mHousePropties);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvListNew.setAdapter(mPropertyAdapter);
        rvListNew.setLayoutManager(layoutManager);

        GridLayoutManager layoutManagerMoney = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvListMoney.setLayoutManager(layoutManagerMoney);
        // Starts with no items; initMoney hands the list over through updateList when the request
        // succeeds.
        moneyAdapter = new MoneyAdapter(getContext(), null);
        rvListMoney.setAdapter(moneyAdapter);

        // Single selection: every item is cleared, then only the tapped one is marked. Tapping
        // position 2 after position 0 leaves just item 2 chosen, and its reward code becomes the
        // one sureInvite sends.
        moneyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIschoose(false);
                }
                data.get(position).setIschoose(true);
                mRewardCode = data.get(position).getReward_code();
                moneyAdapter.notifyDataSetChanged();
            }
        });


        // Queues run() on the scroll view, so the form is scrolled to the top after the current
        // layout pass.
        svScroll.post(this);

        // initEvents must come after the adapter and the three pickers are created above, because
        // it registers listeners on them.
        initPickers();
        initEvents();
        initMoney();
    }

    /**
     * Posts an empty parameter map. Only a status equal to the string 100000 fills data and the
     * grid; any other status shows the server's msg, and a transport failure shows a retry toast.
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
                    data = moneyBean.getData();
                    moneyAdapter.updateList(data);
                } else {
                    ToastMessage.showToast(getContext(), moneyBean.getMsg());
                }
            }
        });
    }

    /**
     * Stays empty until a reward item is tapped, and sureInvite refuses to submit while it is
     * empty.
     */
    private String mRewardCode;//打赏的code

    protected void initEvents() {
        tvAreaNew.setOnClickListener(this);
        tvWuyeNew.setOnClickListener(this);
        tvPriceNew.setOnClickListener(this);
        tvSizeNew.setOnClickListener(this);
        tvSureInvite.setOnClickListener(this);
        mPropertyAdapter.setOnCheckChangeListener(this);
        mWuyeOptions.setOnoptionsSelectListener(mWuyeOptionsListener);
        mPriceOptions.setOnoptionsSelectListener(mPriceOptionsListener);
        mBuildSizeOptions.setOnoptionsSelectListener(mBuildSizeOptionsListener);
    }

    /**
     * Each list is cleared before it is filled, so calling this again does not duplicate entries.
     * Index 0 of each list is the unrestricted choice, and the pickers return indexes into these
     * lists.
     */
    private void initPickers() {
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

        mPrice.clear();
        mPrice.add("不限");
        mPrice.add("2-3万/㎡");
        mPrice.add("3-4万/㎡");
        mPrice.add("4-5万/㎡");
        mPrice.add("5-6万/㎡");
        mPrice.add("6-7万/㎡");
        mPrice.add("7-8万/㎡");
        mPrice.add("10万以上/㎡");

    }


    /**
     * options1 indexes the same list that onClick passed to setPicker. The chosen text, not the
     * index, is what sureInvite later converts.
     */
    private OptionsPopupWindow.OnOptionsSelectListener mPriceOptionsListener= new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvPriceNew.setText(mPrice.get(options1));
        }
    };

    private OptionsPopupWindow.OnOptionsSelectListener mWuyeOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvWuyeNew.setText(mWuYeTypes.get(options1));
        }
    };

    private OptionsPopupWindow.OnOptionsSelectListener mBuildSizeOptionsListener= new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvSizeNew.setText(mBuildArea.get(options1));
        }
    };

    /**
     * Comma-joined label text, rebuilt from scratch on every check change and read by sureInvite.
     */
    private StringBuilder mBuilder = new StringBuilder();

    /**
     * Joins the checked labels with commas and no trailing comma, e.g. three checked labels A, B
     * and C give "A,B,C". A null or empty list leaves the builder empty, so house_label is left
     * out of the request.
     */
    @Override
    public void onCheckedChange(List<HousePropertyBean> housePropertyBeen) {
        mBuilder.setLength(0);
        if (housePropertyBeen != null && housePropertyBeen.size() > 0) {
            int size = housePropertyBeen.size();
            for (int i = 0; i < size; i++) {
                HousePropertyBean housePropertyBean = housePropertyBeen.get(i);
                if (i != size - 1) {
                    mBuilder.append(housePropertyBean.getProperty()).append(",");
                } else {
                    mBuilder.append(housePropertyBean.getProperty());
                }
            }
        }
    }

    /**
     * Each picker is handed its list again just before it is shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure_invite:
                sureInvite();
                break;
            case R.id.tv_area_new:
                // The district popup opens only while the static LocationBuXianChoose.isture flag
                // is false.
                if (!LocationBuXianChoose.isture) {
                    mLocation.showPop();
                }
                break;
            case R.id.tv_wuye_new:
                mWuyeOptions.setPicker(mWuYeTypes);
                mWuyeOptions.showAtLocation(tvWuyeNew, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_price_new:
                mPriceOptions.setPicker(mPrice);
                mPriceOptions.showAtLocation(tvPriceNew, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_size_new:
                mBuildSizeOptions.setPicker(mBuildArea);
                mBuildSizeOptions.showAtLocation(tvPriceNew, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Kept as a field and cleared at the start of each submit, so values from an earlier attempt
     * never carry over.
     */
    private Map<String,String> params = new HashMap<>();
    /**
     * A field counts as unselected while its text still equals its placeholder string resource.
     * Checks run in order district, property type, price, reward, and the first failing one shows
     * its toast and stops; size and note are optional.
     */
    private void sureInvite() {
        if (TextUtils.equals(tvAreaNew.getText().toString().trim(), getString(R.string.select_district))) {
            ToastMessage.showToast(getContext(), "请选择区域");
            return;
        }
        if (TextUtils.equals(tvWuyeNew.getText().toString().trim(), getString(R.string.select_wuye_type))) {
            ToastMessage.showToast(getContext(), "请选择物业类型");
            return;
        }
        if (TextUtils.equals(tvPriceNew.getText().toString().trim(), getString(R.string.select_total_price))) {
            ToastMessage.showToast(getContext(), "请选择总价范围");
            return;
        }
        if (TextUtils.isEmpty(mRewardCode)) {
            ToastMessage.showToast(getContext(), "请选择打赏金额");
            return;
        }

        params.clear();
        params.put(HOUSE_TYPE, String.valueOf(house_type));
        // The province, city and district ids come from the stored SaveAreaIdEntity, not from the
        // text shown in tvAreaNew.
        SaveAreaIdEntity entityNew = PrefsConfig.readSaveAreaIdEntity(getContext());
        params.put(PRO_ID, entityNew.proId);
        params.put(CITY_ID, entityNew.cityId);
        params.put(AREA_ID, entityNew.disId);
        // The displayed picker text is passed to InviteZhiBoType to produce the value that is
        // sent.
        params.put(PRICE, InviteZhiBoType.getJunPrice(tvPriceNew.getText().toString().trim()));
        params.put(PROPERTY, InviteZhiBoType.getWuYe(tvWuyeNew.getText().toString().trim()));
        params.put(REWARD_CODE, mRewardCode);

        // Size, note and labels are added only when non-empty, so an untouched size or an empty
        // note adds no key.
        String buildArea = InviteZhiBoType.getBuildArea(tvSizeNew.getText().toString().trim());
        if (!TextUtils.isEmpty(buildArea)) {
            params.put(BUILD_AREA, buildArea);
        }
        String note = etNoteNew.getText().toString().trim();
        if (!TextUtils.isEmpty(note)) {
            params.put(NOTE, note);
        }
        if (!TextUtils.isEmpty(mBuilder.toString().trim())) {
            params.put(HOUSE_LABEL, mBuilder.toString().trim());
        }

        if (!TextUtils.isEmpty(app_uid)) {
            params.put("app_uid", app_uid);
        }

        // onBefore shows the progress dialog and onAfter dismisses it, so the dialog brackets the
        // request whatever its outcome.
        NetUtils.iniviteBrokerZhiBo(params, new CustomStringCallBack() {
            @Override
            public void onError() {
                To.toast("邀请失败，请稍后重试");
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
            public void onE(Exception e) {
                L.e("NetUtils: Exception : " + e.toString());
            }

            @Override
            public void onErr(String msg) {
                super.onErr(msg);
                To.toast("" + msg);
            }

            @Override
            public void onSucess(String data) {
                // The response must hold both invite_house_id and send_num. A missing key throws
                // JSONException, which is routed to onError and shows the failure toast.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String invite_house_id = jsonObject.getString("invite_house_id");
                    String send_num = jsonObject.getString("send_num");

                    // Without a uid, the result page opens with liveId and send_num and the host
                    // activity is closed. With a uid, the user stays here and sees a completion
                    // popup naming rim_nickname.
                    if (TextUtils.isEmpty(app_uid)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("liveId", invite_house_id);
                        bundle.putString("send_num", send_num);
                        openActivity(InviteBrokerWebActivity.class, bundle);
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

    /**
     * svScroll is null-checked because the posted runnable may run after onDestroyView, when
     * unbind has set the field to null.
     */
    @Override
    public void run() {
        if (svScroll != null) {
            svScroll.scrollTo(0, 0);
        }
    }
}
