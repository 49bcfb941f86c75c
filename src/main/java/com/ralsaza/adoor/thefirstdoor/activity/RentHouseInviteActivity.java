/*
 * Collects the filters for a rental live-stream invite and submits them. Tapping area, property
 * type, floor area, rent type or price opens a picker. Area uses the location popup, and the other
 * four share one OptionsPopupWindow whose chosen row is written into the field that pickerTarget
 * names. Pressing release hides the keyboard and runs judgeData, which requires the five picked
 * fields to be non-empty, turns their labels into codes and numeric ranges, reads region ids from
 * preferences and passes everything to sendData. A response with status 100000 opens
 * InviteBrokerAct with the returned invite id.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.FilterLiveEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.LocationBuXianChoose;

import java.util.ArrayList;

import okhttp3.Call;

public class RentHouseInviteActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.l_tv)
    TextView mLTv;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.release)
    Button mRelease;
    @Bind(R.id.tvArea)
    TextView mTvArea;
    @Bind(R.id.tvProperty)
    TextView mTvProperty;
    @Bind(R.id.tvPrice)
    TextView mTvPrice;
    @Bind(R.id.tvRentType)
    TextView mTvRentType;
    @Bind(R.id.tvCovered)
    TextView mTvCovered;
    @Bind(R.id.tvRemarks)
    TextView mTvRemarks;
    @Bind(R.id.background)
    View mBackground;

    /**
     * Set in initViews to this activity and used as the Context for toasts, preferences and the
     * option popup.
     */
    private RentHouseInviteActivity mContext;
    // 将picker显示出来
    private OptionsPopupWindow pwOptions;
    // 给对应控件赋值的集合
    private ArrayList<String> optionsItems = new ArrayList<>();
    // pickerTarget标识不同的操作
    private int pickerTarget = 0;

    private LocationBuXianChoose mLocation;

    /**
     * Sent unchanged as the first three request values, since nothing in this class reassigns
     * invite_way, invite_type or house_type.
     */
    public String invite_way = "house";     // 直播方式
    public int invite_type = 1;             // 获客方式
    public int house_type=3;                // 房屋类型
    private String propertyType = "";       // 物业类型

    /**
     * Set by judgeData from the floor area label. Both are 0 for the first option, and 200m²以上
     * gives min 200 while leaving max at 0.
     */
    public double build_area_min;         // 最小面积
    public double build_area_max;         // 最大面积

    /**
     * Filled by judgeData from the price label. For example, 1500-2000 sets 1500 and 2000, while
     * 5500以上 sets 5500 and leaves the max at 0, like the unrestricted option.
     */
    private int price_min = 0;                // 最小租金
    private int price_max = 0;                // 最大租金
    /**
     * Overwritten from preferences on each submit. They must hold digit strings because judgeData
     * parses them with Integer.valueOf.
     */
    private String proId = "";                // 省
    private String cityId = "";               // 城市
    private String areaId = "";               // 地区
    private String rentType="";             // 出租形式
    /**
     * Nothing in this class changes lat, lng or max_rang, so they go out as 0 unless other code
     * sets these public fields.
     */
    public double lat = 0;                  // 纬度
    public double lng = 0;                  // 经度
    public int max_rang = 0;             // 范围

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_house_invite);
        // Fills the @Bind fields. initViews and initEvents dereference them, so they need this
        // binding done first.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        mMainTitle.setText("租房直播邀请");
        mContext = RentHouseInviteActivity.this;
        // The location popup gets mTvArea, the field judgeData later checks for the area. The
        // region ids that are sent come from preferences, not from this text.
        mLocation = new LocationBuXianChoose(this, mTvArea,getWindow());
        // One popup serves all four option fields; pickerTarget decides which field receives the picked
        // item.
        pwOptions = new OptionsPopupWindow(mContext,getWindow());
        // 点击左上角的icon,返回
        mLTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mTvProperty.setOnClickListener(this);
        mTvCovered.setOnClickListener(this);
        mTvRentType.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);
        // mTvRemarks gets this listener too, but onClick has no case for its id, so a tap on it
        // passes through the switch without effect.
        mTvRemarks.setOnClickListener(this);
        mRelease.setOnClickListener(this);

        // 设置选中监听器
        pwOptions.setOnoptionsSelectListener(optionListeren);
        // 点击背景的时候，隐藏软件盘
        mBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    // 选项选中的监听
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是选中ID
            String item = optionsItems.get(options1);
            // pickerTarget values: 1 is property type, 2 is floor area, 5 is rent type, 6 is price. Any
            // other value changes no field.
            switch (pickerTarget) {
                case 1:
                    mTvProperty.setText(item);
                    break;
                case 2:
                    mTvCovered.setText(item);
                    break;
                case 5:
                    mTvRentType.setText(item);
                    break;
                case 6:
                    mTvPrice.setText(item);
                    break;
            }
        }
    };

    // 监听
    @Override
    public void onClick(View v) {
        // Each picker case sets pickerTarget before refilling optionsItems and showing the popup, so the
        // select listener writes into the matching field.
        switch (v.getId()) {
            case R.id.tvArea:               // 地区
                hideInput();
                mLocation.showPop();
                break;
            case R.id.tvProperty:           // 物业类型
                hideInput();
                pickerTarget = 1;
                // Clearing and refilling the shared list on every tap keeps the popup rows and the
                // listener's lookup in step with this field.
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                // These labels must match judgeData's comparisons exactly, because the property
                // code is chosen by string equality.
                optionsItems.add("不限");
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
            case R.id.tvCovered:            // 面积
                hideInput();
                pickerTarget = 2;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                // Each label must match a case of the area switch in judgeData. An unmatched label
                // would leave build_area_min and build_area_max unchanged.
                optionsItems.add("不限");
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
            case R.id.tvRentType:           // 出租形式
                hideInput();
                pickerTarget = 5;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                // judgeData maps these three labels to all, entire and share.
                optionsItems.add("不限");
                optionsItems.add("整租");
                optionsItems.add("合租");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvRentType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvPrice:              // 价格
                hideInput();
                pickerTarget = 6;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                // Ten price labels, each paired with a min and a max in judgeData's price switch.
                optionsItems.add("不限");
                optionsItems.add("1500以下");
                optionsItems.add("1500-2000");
                optionsItems.add("2000-2500");
                optionsItems.add("2500-3000");
                optionsItems.add("3000-3500");
                optionsItems.add("3500-4000");
                optionsItems.add("4000-4500");
                optionsItems.add("4500-5500");
                optionsItems.add("5500以上");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.release:              // 发布直播
                hideInput();
                // Nothing is sent while any of the five picked fields is empty.
                judgeData();
                break;
        }
    }

    /**
     * Reads each field's text once, validates it, converts the labels into request values held in
     * fields, then calls sendData.
     */
    private void judgeData() {
        String mTvAreaStr = mTvArea.getText().toString();
        String mTvPropertyStr = mTvProperty.getText().toString();
        String mTvCoveredStr = mTvCovered.getText().toString();
        String mTvRentTypeStr = mTvRentType.getText().toString();
        String mTvPriceStr = mTvPrice.getText().toString();
        String mTvRemarksStr = mTvRemarks.getText().toString();
        // Checks run in field order and stop at the first empty one, so only one toast shows.
        // Remarks may be left empty.
        if ("".equals(mTvAreaStr)) {
            ToastMessage.showToast(mContext, "请选择区域");
        } else if ("".equals(mTvPropertyStr)) {
            ToastMessage.showToast(mContext, "请选择物业类型");
        } else if ("".equals(mTvCoveredStr)) {
            ToastMessage.showToast(mContext, "请选择面积");
        } else if ("".equals(mTvRentTypeStr)) {
            ToastMessage.showToast(mContext, "请选择出租形式");
        } else if ("".equals(mTvPriceStr)) {
            ToastMessage.showToast(mContext, "请选择价格");
        } else {
            // A label matching none of the ten leaves propertyType as it was, which starts as the
            // empty string.
            if (mTvPropertyStr.equals("商业"))
                propertyType = "business";
            else if (mTvPropertyStr.equals("别墅"))
                propertyType = "villa";
            else if (mTvPropertyStr.equals("写字楼"))
                propertyType = "offices";
            else if (mTvPropertyStr.equals("商铺"))
                propertyType = "shop";
            else if (mTvPropertyStr.equals("公寓"))
                propertyType = "apartment";
            else if (mTvPropertyStr.equals("综合楼"))
                propertyType = "synthesize";
            else if (mTvPropertyStr.equals("企业独栋"))
                propertyType = "enterprise";
            else if (mTvPropertyStr.equals("经济适用房"))
                propertyType = "affordable";
            else if (mTvPropertyStr.equals("住宅"))
                propertyType = "house";
            else if (mTvPropertyStr.equals("不限"))
                propertyType = "all";

            switch (mTvPriceStr){
                case "不限":
                    price_min = 0;
                    price_max = 0;
                    break;
                case "1500以下":
                    price_min = 0;
                    price_max = 1500;
                    break;
                case "1500-2000":
                    price_min = 1500;
                    price_max = 2000;
                    break;
                case "2000-2500":
                    price_min = 2000;
                    price_max = 2500;
                    break;
                case "2500-3000":
                    price_min = 2500;
                    price_max = 3000;
                    break;
                case "3000-3500":
                    price_min = 3000;
                    price_max = 3500;
                    break;
                case "3500-4000":
                    price_min = 3500;
                    price_max = 4000;
                    break;
                case "4000-4500":
                    price_min = 4000;
                    price_max = 4500;
                    break;
                case "4500-5500":
                    price_min = 4500;
                    price_max = 5500;
                    break;
                case "5500以上":
                    price_min = 5500;
                    price_max = 0;
                    break;
            }

            switch (mTvCoveredStr){
                case "不限":
                    build_area_min = 0;
                    build_area_max = 0;
                    break;
                case "50m²以下":
                    build_area_min = 0;
                    build_area_max = 50;
                    break;
                case "50-70m²":
                    build_area_min = 50;
                    build_area_max = 70;
                    break;
                case "70-90m²":
                    build_area_min = 70;
                    build_area_max = 90;
                    break;
                case "90-110m²":
                    build_area_min = 90;
                    build_area_max = 110;
                    break;
                case "110-150m²":
                    build_area_min = 110;
                    build_area_max = 150;
                    break;
                case "150-200m²":
                    build_area_min = 150;
                    build_area_max = 200;
                    break;
                case "200m²以上":
                    build_area_min = 200;
                    build_area_max = 0;
                    break;
            }

            switch (mTvRentTypeStr){
                case "整租":
                    rentType = "entire";
                    break;
                case "合租":
                    rentType = "share";
                    break;
                case "不限":
                    rentType = "all";
                    break;
            }

            // The three region ids are reread from preferences on each submit, under the keys
            // proId, cityId and disId.
            proId = PrefsUtils.loadPrefString(mContext, "proId", "");
            cityId = PrefsUtils.loadPrefString(mContext, "cityId", "");
            areaId = PrefsUtils.loadPrefString(mContext, "disId", "");

            // The int prices widen to double for sendData. rentType is not passed here because
            // sendData reads that field directly.
            sendData(invite_way, invite_type, house_type,
                    Integer.valueOf(proId), Integer.valueOf(cityId), Integer.valueOf(areaId),
                    propertyType, price_min, price_max, build_area_min, build_area_max,
                    lat, lng, max_rang, mTvRemarksStr);
        }
    }

    /**
     * Shows a progress dialog, then posts the filters through getFilterLive with a callback that
     * parses the body into FilterLiveEntity.
     */
    private void sendData(String invite_way, int inviteType, int houstType, int proId, int cityId, int areaId, String propertyType,
                          double price_min, double price_max, double build_area_min, double build_area_max, double lat, double lng,
                          int max_rang, String note) {
        initProgressDialog(true, "提交中...");
        // Arguments follow getFilterLive's parameter order, with rentType taken from the field and
        // placed after note.
        getMoccaApi().getFilterLive(invite_way, inviteType, houstType, proId, cityId, areaId, propertyType,
                price_min, price_max, build_area_min, build_area_max, lat, lng, max_rang, note, rentType,
                new GenericsCallback<FilterLiveEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the dialog is closed before netError reports it.
                        dissmissProgress();
                        netError();
                    }

                    @Override
                    public void onResponse(FilterLiveEntity response, int id) {
                        // Only status 100000 opens InviteBrokerAct, passing invite_house_id as the
                        // string extra liveId. Any other status just closes the dialog without a
                        // message.
                        if (response.status.equals("100000")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("liveId", "" + response.data.invite_house_id);
                            openActivity(InviteBrokerAct.class, bundle);
                        }
                        // Runs after either outcome, so the dialog closes whether or not the next
                        // screen opened.
                        dissmissProgress();
                    }
                });
    }

    // 隐藏软件盘
    private void hideInput() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and hiding is skipped then. The decor view's token
        // targets this window, and flag 0 asks for no special hide behavior.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }
}
