/*
 * Builds a request inviting a live viewing of a new or second-hand home. The user picks an area
 * through a location chooser, and a property type and a price range through one shared options
 * popup. Which text view receives a popup selection depends on clickPositon, and the popup's list
 * is options1Items; onClick sets and refills both before each popup opens. Tapping release
 * validates the three choices and maps the labels to a property code and a price range. It then
 * adds province, city and district ids read from preferences and posts the request. A response
 * with status "100000" opens InviteBrokerAct with the new invite id.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

public class NewHouseInviteActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.remarks)
    EditText mRemarks;
    /**
     * Holds this activity so the listeners and toasts can use it as a Context; it is assigned in
     * initViews.
     */
    private NewHouseInviteActivity mContext;

    private LocationBuXianChoose mLocation;
    @Bind(R.id.background)
    View mBackground;
    private OptionsPopupWindow pwOptions;

    /**
     * One list serves both pickers; onClick clears and refills it before each popup opens, so its
     * contents always match the most recent tap.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private int clickPositon = 0;// 点击位置，1:物业 2：总价
    public String invite_way = "house"; // 邀请直播方式
    public int invite_type = 1;
    public int house_type = 1;   //房源类型 1 新房 2 二手
    public String proId;    //省Id
    public String cityId;   //城市Id
    public String areaId; // 区域Id
    public String property; // 物业类型
    public double price_min;    // 房价-最低
    public double price_max;    // 房价-最高
    public double build_area_min;   // 面积 (最小)
    public double build_area_max;   // 面积(最大)
    public double lat = 0.00;   // 纬度
    public double lng = 0.00;   // 经度
    public int max_rang = 0;    // 邀请距离

    /**
     * Reads the label at options1 from options1Items, which onClick filled just before the popup
     * opened. clickPositon routes it to the property or price text view. While clickPositon is
     * still 0, the selection is discarded.
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
        public void onOptionsSelect(int options1, int option2, int options3) {
            String tx = NewHouseInviteActivity.this.options1Items.get(options1);
            if (clickPositon == 1)
                mTvProperty.setText(tx);
            else if (clickPositon == 2)
                mTvPrice.setText(tx);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout and binds the @Bind fields; until ButterKnife.bind runs, those fields
        // are null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_invite);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        // The "type" extra chooses the title and house_type: "new" gives 1 and "old" gives 2. Any
        // other value, or no extra, leaves house_type at its default of 1 and does not set the
        // title.
        String type = getIntent().getStringExtra("type");
        if ("new".equals(type)) {
            mMainTitle.setText("看新房直播邀请");
            house_type = 1;
        } else if ("old".equals(type)) {
            mMainTitle.setText("看二手房直播邀请");
            house_type = 2;
        }
    }

    @Override
    protected void initViews() {
        mContext = this;
        mMainTitle.setText("");
        mLocation = new LocationBuXianChoose(this, mTvArea, getWindow());
        // A single picker instance shows both the property list and the price list; only its data
        // changes between uses.
        pwOptions = new OptionsPopupWindow(mContext, getWindow());
        mLTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setOnClickListener keeps only the latest listener, so once initEvents runs, taps on
        // mRelease go to onClick and judgeData instead of opening InviteBrokerWebActivity.
        mRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewHouseInviteActivity.this, InviteBrokerWebActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initEvents() {
        MyApplication.addActivity(this);
        mTvArea.setOnClickListener(this);
        mTvProperty.setOnClickListener(this);
        mTvArea.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);
        mRelease.setOnClickListener(this);

        // pwOptions is created in initViews, so this call depends on initViews having run first.
        pwOptions.setOnoptionsSelectListener(optionListeren);
        // A tap on the background only dismisses the soft keyboard.
        mBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        // The layout is set directly in onCreate, and this returns 0.
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvArea:
                hideInput();
                mLocation.showPop();
                break;
            case R.id.tvPrice:
                hideInput();
                clickPositon = 2;
                // The list is cleared before each refill so entries do not pile up across taps.
                if (options1Items.size() > 0)
                    options1Items.clear();
                options1Items.add("不限");
                options1Items.add("150万以下");
                options1Items.add("150-200万");
                options1Items.add("200-250万");
                options1Items.add("250-300万");
                options1Items.add("300-350万");
                options1Items.add("350-400万");
                options1Items.add("400-450万");
                options1Items.add("450-500万");
                options1Items.add("500万以上");
                pwOptions.setPicker(options1Items);
                // Both pickers are shown with mTvProperty as the anchor and Gravity.BOTTOM.
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvProperty:
                clickPositon = 1;
                hideInput();
                if (options1Items.size() > 0)
                    options1Items.clear();
                options1Items.add("不限");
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
            case R.id.release:
                hideInput();
                judgeData();
                break;
        }
    }

    /**
     * Checks area, then property type, then price; the first empty one shows a toast and the
     * method returns without sending anything.
     */
    private void judgeData() {
        String propertyType = "";
        String tvPropertyType = mTvProperty.getText().toString();
        String priceAll = mTvPrice.getText().toString();
        String strArea = mTvArea.getText().toString();
        String strRemarks = mRemarks.getText().toString();
        if (strArea.equals("")) {
            ToastMessage.showToast(mContext, "请选择区域！");
            return;
        } else if ("".equals(tvPropertyType)) {
            ToastMessage.showToast(mContext, "请选择物业类型！");
            return;
        } else if ("".equals(priceAll)) {
            ToastMessage.showToast(mContext, "请选择总价！");
            return;
        } else {
            // Maps the chosen label to the code the request expects; a label that matches none of
            // these leaves propertyType as "".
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
            } else if (tvPropertyType.equals("不限")) {
                propertyType = "all";
            }
            // Prices are in units of 万, taken from the label, and an open end is sent as 0. For
            // example, "150-200万" gives 150 and 200, "500万以上" gives 500 and 0, and "不限" gives 0
            // and 0. The default case leaves the fields holding their previous values.
            switch (priceAll) {
                case "150万以下":
                    price_min = 00;
                    price_max = 150;
                    break;
                case "150-200万":
                    price_min = 150;
                    price_max = 200;
                    break;
                case "200-250万":
                    price_min = 200;
                    price_max = 250;
                    break;
                case "250-300万":
                    price_min = 250;
                    price_max = 300;
                    break;
                case "300-350万":
                    price_min = 300;
                    price_max = 350;
                    break;
                case "350-400万":
                    price_min = 350;
                    price_max = 400;
                    break;
                case "400-450万":
                    price_min = 400;
                    price_max = 450;
                    break;
                case "450-500万":
                    price_min = 450;
                    price_max = 500;
                    break;
                case "500万以上":
                    price_min = 500;
                    price_max = 00;
                    break;
                case "不限":
                    price_min = 00;
                    price_max = 00;
                    break;
                default:
                    break;
            }
            // These ids come from preferences with "" as the default. Integer.valueOf throws
            // NumberFormatException if any of them is missing or not a decimal integer, and
            // nothing here catches it.
            proId = PrefsUtils.loadPrefString(mContext, "proId", "");
            cityId = PrefsUtils.loadPrefString(mContext, "cityId", "");
            areaId = PrefsUtils.loadPrefString(mContext, "disId", "");
            // Build area is sent as 0 to 0, meaning unbounded by the same convention as price.
            // lat, lng and max_rang go out with their field values, which default to 0.
            sendData(invite_way, invite_type, house_type, Integer.valueOf(proId), Integer.valueOf(cityId), Integer.valueOf(areaId),
                    propertyType, price_min, price_max, 00, 00, lat, lng, max_rang, strRemarks);
        }

    }

    /**
     * Shows a progress dialog and posts the invite. The dialog is dismissed on both the error and
     * the response path. Only status "100000" moves on to InviteBrokerAct. Any other status just
     * closes the dialog and shows no message.
     */
    private void sendData(String invite_way, int inviteType, int houstType, int proId, int cityId, int areaId,
                          String propertyType, double price_min, double price_max, double build_area_min, double build_area_max,
                          double lat, double lng, int max_rang, String note) {
        initProgressDialog(true, "提交中...");
        getMoccaApi().getFilterLive(invite_way, inviteType, houstType, proId, cityId, areaId, propertyType,
                price_min, price_max, build_area_min, build_area_max, lat, lng, max_rang, note, null, new GenericsCallback<FilterLiveEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmissProgress();
                        netError();
                    }

                    @Override
                    public void onResponse(FilterLiveEntity response, int id) {
                        if (response.status.equals("100000")) {
                            Bundle bundle = new Bundle();
                            // invite_house_id is concatenated with "" to become a String, which is
                            // what the next screen reads as "liveId".
                            bundle.putString("liveId", response.data.invite_house_id + "");
                            openActivity(InviteBrokerAct.class, bundle);
                        }
                        dissmissProgress();
                    }

                });
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view holds focus.
     * The null check skips the call if the service is unavailable.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }
}
