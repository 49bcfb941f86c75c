/*
 * Screen for asking a broker to live-stream a second-hand house. The user picks area, property
 * type and price range, and may add size, orientation, renovation, tags and a note; choosing a
 * reward amount is also required before submitting. initViews builds the pickers and two grids,
 * loads the reward list and wires the listeners, while loadData fetches the property tags and
 * caches them in preferences. Picker callbacks write the chosen label into a TextView, tag checks
 * rebuild mBuilder and a reward click sets mRewardCode; sureInvite reads these back, maps the
 * labels through InviteZhiBoType and sends the request. Whether app_uid was passed in decides what
 * happens on success.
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
 * 邀请经纪人直播二手房（house_type 为 2）
 */
public class BNInviteUsedHouseFragment extends BaseFaragment implements View.OnClickListener, HousePropertyAdapter.OnCheckChangeListener,
        Runnable {

    @Bind(R.id.sv_scroll)
    ScrollView svScroll;
    @Bind(R.id.tv_area_used)
    TextView tvAreaUsed;
    @Bind(R.id.tv_wuye_used)
    TextView tvWuyeUsed;
    @Bind(R.id.tv_price_used)
    TextView tvPriceUsed;
    @Bind(R.id.tv_size_used)
    TextView tvSizeUsed;
    @Bind(R.id.tv_indication_used)
    TextView tvIndicationUsed;
    @Bind(R.id.tv_dicno_used)
    TextView tvDicnoUsed;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.all_property)
    AutoLinearLayout allProperty;
    @Bind(R.id.tv_sure_invite)
    TextView tvSureInvite;
    @Bind(R.id.et_note_used)
    EditText etNote;
    @Bind(R.id.rv_list_money)
    RecyclerView rvListMoney;
    /**
     * Each OptionsPopupWindow below is paired with a listener that uses the chosen first-column
     * index to look up a label and writes that label into one TextView; the label lists are filled
     * in initPickers.
     */
    private OptionsPopupWindow mWuyeOptions;

    private OptionsPopupWindow.OnOptionsSelectListener mWuYeSelectorListener = new
            OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The view fields are set to null by unbind, so a pick that arrives after the
                    // view is destroyed is ignored. options1 indexes mWuYeTypes, e.g. 3 gives
                    // "写字楼".
                    if (tvWuyeUsed != null) {
                        tvWuyeUsed.setText(mWuYeTypes.get(options1));
                    }
                }
            };

    private OptionsPopupWindow mTotalPriceOptions;

    private OptionsPopupWindow.OnOptionsSelectListener mTotalPriceSelectorListener = new
            OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    if (tvPriceUsed != null) {
                        // Index 2 of mTotalPrice is "200-300万", and that text is what sureInvite
                        // later passes to InviteZhiBoType.getZongJia.
                        tvPriceUsed.setText(mTotalPrice.get(options1));
                    }
                }
            };
    private OptionsPopupWindow mBuildAreaOptions;

    private OptionsPopupWindow.OnOptionsSelectListener mBuildSizeSelectorListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            if (tvSizeUsed != null) {
                tvSizeUsed.setText(mBuildArea.get(options1));
            }
        }
    };

    private OptionsPopupWindow mDirectionOptions;
    private OptionsPopupWindow.OnOptionsSelectListener mDirectionsSelectorListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            if (tvIndicationUsed != null) {
                tvIndicationUsed.setText(mDirections.get(options1));
            }
        }
    };

    private OptionsPopupWindow mDiconeOptions;
    private OptionsPopupWindow.OnOptionsSelectListener mDicnoeSelectorListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            if (tvDicnoUsed != null) {
                tvDicnoUsed.setText(mDicones.get(options1));
            }
        }
    };

    /**
     * Label lists for the five pickers, each starting with "不限". The chosen label text itself is
     * what sureInvite hands to the InviteZhiBoType mappers.
     */
    private ArrayList<String> mWuYeTypes = new ArrayList<>();

    private ArrayList<String> mTotalPrice = new ArrayList<>();

    private ArrayList<String> mBuildArea = new ArrayList<>();

    private ArrayList<String> mDirections = new ArrayList<>();

    private ArrayList<String> mDicones = new ArrayList<>();

    private LocationBuXianChoose mLocation;

    private HousePropertyAdapter mPropertyAdapter;
    /**
     * Tag list shared with mPropertyAdapter. It is always cleared and refilled in place, so the
     * adapter keeps reading the same list object.
     */
    private List<HousePropertyBean> mHousePropties = new ArrayList<>();

    /**
     * Category argument for the property-tag request in loadData.
     */
    private static final String SECOND = "second";


    /**
     * Keys of the invite request built in sureInvite.
     */
    private static final String CITY_ID = "city_id";
    private static final String PRO_ID = "pro_id";
    private static final String AREA_ID = "area_id";
    private static final String PRICE = "price";
    private static final String PROPERTY = "property";
    private static final String PAYMENT = "payment";
    private static final String BUILD_AREA = "build_area";
    private static final String LAYOUT = "layout";
    private static final String RENOVATION = "renovation";
    private static final String ORIENT = "orient";
    private static final String RENT_TYPE = "rent_type";
    private static final String NOTE = "note";
    private static final String REWARD_CODE = "reward_code";
    private static final String HOUSE_LABEL = "house_label";
    private static final String HOUSE_TYPE = "house_type";

    /**
     * Preferences key under which the raw JSON of the last non-empty tag list is cached.
     */
    private static final String USE_PROPERTY = "use_property";

    /**
     * Sent under HOUSE_TYPE with every invite.
     */
    private static final int house_type = 2;

    /**
     * Reused for each submission and cleared first, so keys from an earlier attempt are not sent
     * again.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Comma-joined properties of the checked tags. onCheckedChange rebuilds it, and sureInvite
     * sends it as HOUSE_LABEL when it is not blank.
     */
    private StringBuilder mBuilder = new StringBuilder();

    /**
     * Broker nickname and id from the fragment arguments; both become empty when no arguments were
     * given.
     */
    private String rim_nickname;
    private String app_uid;
    private MoneyAdapter moneyAdapter;
    /**
     * Reward options from the last successful initMoney; the reward item-click listener reads and
     * flags entries in this list.
     */
    private List<MoneyBean.DataEntity> data;
    /**
     * reward_code of the chosen reward; while it is empty, sureInvite refuses to submit.
     */
    private String mRewardCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields so later setup can use them; onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the picker callbacks and hiddenHouseProperty check
        // views for null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            rim_nickname = getArguments().getString("rim_nickname");
            app_uid = getArguments().getString("app_uid");
        } else {
            rim_nickname = "";
            app_uid= "";
        }
        // With a broker id, the button text names the broker; without one, the text from the
        // layout stays.
        if (!TextUtils.isEmpty(app_uid)) {
            tvSureInvite.setText("呼叫" + rim_nickname + "为我直播我想看的房子");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bninvite_used_house;
    }

    @Override
    protected void loadData() {
        // On success with at least one tag, the raw JSON is cached, the shared list replaced and
        // the section shown. This uses mPropertyAdapter, which initViews creates.
        NetUtils.getHouseProperty(SECOND, new CustomStringCallBack() {
            @Override
            public void onError() {
                netError();
                // Hides the tag section only if the list is also empty, so tags read from the
                // cache in initViews stay visible when the request fails.
                hiddenHouseProperty();
            }

            @Override
            public void onSucess(String data) {
                List<HousePropertyBean> beans = JsonUtils.toList(data, HousePropertyBean.class);
                if (beans != null && beans.size() > 0) {
                    // Saved before display so that the next initViews can show these tags without
                    // waiting for the network.
                    PrefsUtils.savePrefString(mContext, USE_PROPERTY, data);
                    mHousePropties.clear();
                    mHousePropties.addAll(beans);
                    mPropertyAdapter.notifyDataSetChanged();
                    showHouseProperty();
                } else {
                    hiddenHouseProperty();
                }
            }
        });
    }

    private void hiddenHouseProperty() {
        // Example: with 5 cached tags and a failed request the section stays visible; with an
        // empty list it is hidden.
        if (mHousePropties.size() == 0 && allProperty != null) {
            allProperty.setVisibility(View.GONE);
        }
    }

    private void showHouseProperty() {
        if (mHousePropties.size() > 0 && allProperty != null) {
            allProperty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        // The area chooser is given tvAreaUsed, so the selected area text appears there;
        // sureInvite reads the area ids from PrefsConfig rather than from this text.
        mLocation = new LocationBuXianChoose(getContext(), tvAreaUsed, getActivity().getWindow());
        mWuyeOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
        mBuildAreaOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
        mTotalPriceOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
        mDirectionOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
        mDiconeOptions = new OptionsPopupWindow(getContext(), getActivity().getWindow());
        mHousePropties.clear();
        // Seeds the tag grid from the JSON cached by loadData; when that yields null or no items
        // the list stays empty.
        String usedProperty = PrefsUtils.loadPrefString(getContext(), USE_PROPERTY, "");
        List<HousePropertyBean> housePropertyBeen = JsonUtils.toList(usedProperty, HousePropertyBean.class);

        if (housePropertyBeen != null && housePropertyBeen.size() > 0) {
            mHousePropties.addAll(housePropertyBeen);
        }
        mPropertyAdapter = new HousePropertyAdapter(mHousePropties);
        // Tags are laid out four per row, and the rewards below three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvList.setAdapter(mPropertyAdapter);
        rvList.setLayoutManager(gridLayoutManager);


        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvListMoney.setLayoutManager(mLayoutManager);
        // Starts with no items; initMoney supplies them through updateList.
        moneyAdapter = new MoneyAdapter(getContext(), null);
        rvListMoney.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Single choice: every entry is cleared, then only the clicked one is flagged and
                // its reward code kept. E.g. clicking position 1 of three leaves only item 1
                // chosen.
                for (int m = 0; m < data.size(); m++) {
                    data.get(m).setIschoose(false);
                }
                data.get(position).setIschoose(true);
                mRewardCode = data.get(position).getReward_code();
                moneyAdapter.notifyDataSetChanged();
            }
        });
        // initEvents needs the popups and mPropertyAdapter created above, because it attaches
        // listeners to them and posts the scroll reset.
        initPickers();

        initEvents();

        initMoney();
    }

    /**
     * Loads the reward options. Status "100000" counts as success. Any other status shows the
     * server message. A network error is shown, and no reward can be chosen until the screen is
     * opened again.
     */
    private void initMoney() {
        final Map<String, Object> parmas = new HashMap<String, Object>();
        NetUtils.requestObject("1269/android", parmas, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                To.toast("获取打赏金额失败，请稍后重试");
            }

            @Override
            public void onResponse(String json, int id) {
                Gson gson = new Gson();
                MoneyBean moneyBean = gson.fromJson(json, MoneyBean.class);
                // The status is compared as a string. On success the list replaces the adapter
                // contents and becomes the list that the item-click listener works on.
                if (moneyBean.getStatus().equals("100000")) {
                    data = moneyBean.getData();
                    moneyAdapter.updateList(data);
                } else {
                    ToastMessage.showToast(getContext(), moneyBean.getMsg());
                }
            }
        });
    }
    private void initPickers() {
        // Each list is cleared first so that running setup again does not duplicate entries.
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

        mTotalPrice.clear();
        mTotalPrice.add("不限");
        mTotalPrice.add("200万以下");
        mTotalPrice.add("200-300万");
        mTotalPrice.add("300-400万");
        mTotalPrice.add("400-500万");
        mTotalPrice.add("500-800万");
        mTotalPrice.add("800万以上");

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
    }

    /**
     * Routes all seven clickable views to onClick and connects each popup to its listener.
     */
    protected void initEvents() {
        tvSureInvite.setOnClickListener(this);
        tvAreaUsed.setOnClickListener(this);
        tvWuyeUsed.setOnClickListener(this);
        tvPriceUsed.setOnClickListener(this);
        tvSizeUsed.setOnClickListener(this);
        tvIndicationUsed.setOnClickListener(this);
        tvDicnoUsed.setOnClickListener(this);

        mWuyeOptions.setOnoptionsSelectListener(mWuYeSelectorListener);
        mTotalPriceOptions.setOnoptionsSelectListener(mTotalPriceSelectorListener);
        mBuildAreaOptions.setOnoptionsSelectListener(mBuildSizeSelectorListener);
        mDirectionOptions.setOnoptionsSelectListener(mDirectionsSelectorListener);
        mDiconeOptions.setOnoptionsSelectListener(mDicnoeSelectorListener);

        mPropertyAdapter.setOnCheckChangeListener(this);

        // Posting defers run to a later pass of the UI thread, after the current setup returns, so
        // the page starts scrolled to the top.
        rvList.post(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure_invite:
                sureInvite();
                break;
            case R.id.tv_area_used:
                // The area popup opens only while the static LocationBuXianChoose.isture flag is
                // false.
                if (!LocationBuXianChoose.isture) mLocation.showPop();
                break;
            case R.id.tv_wuye_used:
                // Each picker gets its list on every open, then shows at the bottom of the window.
                mWuyeOptions.setPicker(mWuYeTypes);
                mWuyeOptions.showAtLocation(tvWuyeUsed, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_price_used:
                mTotalPriceOptions.setPicker(mTotalPrice);
                mTotalPriceOptions.showAtLocation(tvPriceUsed, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_size_used:
                mBuildAreaOptions.setPicker(mBuildArea);
                mBuildAreaOptions.showAtLocation(tvSizeUsed, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_indication_used:
                mDirectionOptions.setPicker(mDirections);
                mDirectionOptions.showAtLocation(tvIndicationUsed, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_dicno_used:
                mDiconeOptions.setPicker(mDicones);
                mDiconeOptions.showAtLocation(tvDicnoUsed, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the required choices in order and stops at the first missing one: area, property
     * type, total price, then reward. A picker choice counts as missing while its TextView still
     * shows the placeholder string from resources.
     */
    private void sureInvite() {
        // 搜集用户提交的信息
        if (TextUtils.equals(tvAreaUsed.getText().toString().trim(), getString(R.string.select_district))) {
            ToastMessage.showToast(getContext(), "请选择区域");
        } else if (TextUtils.equals(tvWuyeUsed.getText().toString().trim(), getString(R.string.select_wuye_type))) {
            ToastMessage.showToast(getContext(), "请选择物业类型");
        } else if (TextUtils.equals(tvPriceUsed.getText().toString().trim(), getString(R.string.select_total_price))) {
            ToastMessage.showToast(getContext(), "请选择总价范围");
        } else if (TextUtils.isEmpty(mRewardCode)) {
            ToastMessage.showToast(getContext(), "请选择打赏金额");
        } else {
            params.clear();
            // 添加参数
            params.put(HOUSE_TYPE, String.valueOf(house_type));
            // Province, city and district ids come from the saved area entity.
            SaveAreaIdEntity saveAreaIdEntity = PrefsConfig.readSaveAreaIdEntity(getContext());
            params.put(PRO_ID, saveAreaIdEntity.proId);
            params.put(CITY_ID, saveAreaIdEntity.cityId);
            params.put(AREA_ID, saveAreaIdEntity.disId);
            // Required fields are always sent, after InviteZhiBoType converts their labels into
            // request values.
            params.put(PRICE, InviteZhiBoType.getZongJia(tvPriceUsed.getText().toString().trim()));
            params.put(PROPERTY, InviteZhiBoType.getWuYe(tvWuyeUsed.getText().toString().trim()));
            params.put(REWARD_CODE, mRewardCode);

            // Optional fields are sent only when the mapper returns non-empty text; otherwise the
            // key is left out.
            String buildArea = InviteZhiBoType.getBuildArea(tvSizeUsed.getText().toString().trim());
            if (!TextUtils.isEmpty(buildArea)) {
                params.put(BUILD_AREA, buildArea);
            }
            String chaoXiang = InviteZhiBoType.getChaoXiang(tvIndicationUsed.getText().toString().trim());
            if (!TextUtils.isEmpty(chaoXiang)) {
                params.put(ORIENT, chaoXiang);
            }

            String zhuangXiu = InviteZhiBoType.getZhuangXiu(tvDicnoUsed.getText().toString().trim());
            if (!TextUtils.isEmpty(zhuangXiu)) {
                params.put(RENOVATION, zhuangXiu);
            }
            String note = etNote.getText().toString().trim();
            if (!TextUtils.isEmpty(note)) {
                params.put(NOTE, note);
            }
            // Holds e.g. "a,b" from onCheckedChange; with no checked tag, no house_label key is
            // sent.
            if (!TextUtils.isEmpty(mBuilder.toString().trim())) {
                params.put(HOUSE_LABEL, mBuilder.toString().trim());
            }
            // app_uid is sent only when the fragment was opened with one.
            if (!TextUtils.isEmpty(app_uid)) {
                params.put("app_uid", app_uid);
            }
            NetUtils.iniviteBrokerZhiBo(params, new CustomStringCallBack() {
                @Override
                public void onError() {
                    To.toast("邀请失败，请稍后重试");
                }

                @Override
                public void onE(Exception e) {
                    L.e("NetUtils: Exception : " + e.toString());
                }

                @Override
                public void onAfter(int id) {
                    // Dismisses the progress dialog opened in onBefore once the request has
                    // finished.
                    dissmissProgress();
                }

                @Override
                public void onBefore(Request request, int id) {
                    initProgressDialog(getContext(), false, "提交中…");
                }

                @Override
                public void onErr(String msg) {
                    super.onErr(msg);
                    // Concatenating with an empty string turns a null message into the text
                    // "null".
                    To.toast("" + msg);
                }

                @Override
                public void onSucess(String data) {
                    // 返回直播间id
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A reply missing either key throws JSONException and goes to onError,
                        // which shows that the invite failed.
                        String invite_house_id = jsonObject.getString("invite_house_id");
                        String send_num = jsonObject.getString("send_num");
                        // Without a broker id, the returned invite_house_id and send_num go to
                        // InviteBrokerWebActivity as liveId and send_num, and the host activity is
                        // closed. With one, a completion popup naming the broker is shown and the
                        // user stays on this screen.
                        if (TextUtils.isEmpty(app_uid)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("liveId", invite_house_id);
                            bundle.putString("send_num", send_num);
                            openActivity(InviteBrokerWebActivity.class, bundle);
                            getActivity().finish();
                        } else {
                            //弹窗
                            CompletePopwindow completePopwindow = new CompletePopwindow(
                                    getActivity(), rim_nickname);
                            completePopwindow.showPopupWindow();
                        }

                    } catch (JSONException e) {
                        onError();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds mBuilder from the full list of checked tags each time, joining their properties
     * with commas: properties "a", "b", "c" give "a,b,c". A null or empty list leaves it empty.
     */
    @Override
    public void onCheckedChange(List<HousePropertyBean> checkedBeans) {
        // a , b , c
        mBuilder.setLength(0);
        if (checkedBeans != null && checkedBeans.size() > 0) {
            int size = checkedBeans.size();
            for (int i = 0; i < size; i++) {
                HousePropertyBean bean = checkedBeans.get(i);
                // The comma goes after every item except the last, so there is no trailing
                // separator.
                if (i != size - 1) {
                    mBuilder.append(bean.getProperty() + ",");
                } else {
                    mBuilder.append(bean.getProperty());
                }
            }
        }
    }

    /**
     * Runnable posted by initEvents; scrolls the page back to its top-left corner.
     */
    @Override
    public void run() {
        svScroll.scrollTo(0, 0);
    }
}
