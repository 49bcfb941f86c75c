/*
 * Builds a three-page form for requesting a live stream of a new-build, rental or second-hand
 * home, then posts the chosen fields to the server. The pager adapter inflates each page and wires
 * its text fields to picker popups and area choosers, whose listeners write the picked value back.
 * House-tag checkboxes feed comma-joined strings kept in three builders. Page changes update
 * house_type through resetIndictor, and sureInivite reads only that type's fields, checks the
 * required ones and submits them. Tag options arrive from three server requests in loadData, and a
 * successful submit opens InviteBrokerAct with the returned id.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.InviteBrokerAct;
import com.ralsaza.adoor.thefirstdoor.entity.SaveAreaIdEntity;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.LocationBuXianChoose;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请直播
 */
public class IniviteAllZhiBoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by the generated ViewBinder: three tab headers (text, underline and clickable row
     * each), the pager, the back icon and the submit button.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_new)
    TextView tvNew;
    @Bind(R.id.v_new)
    View vNew;
    @Bind(R.id.all_new)
    AutoLinearLayout allNew;
    @Bind(R.id.tv_rent)
    TextView tvRent;
    @Bind(R.id.v_rent)
    View vRent;
    @Bind(R.id.all_rent)
    AutoLinearLayout allRent;
    @Bind(R.id.tv_used)
    TextView tvUsed;
    @Bind(R.id.v_used)
    View vUsed;
    @Bind(R.id.all_used)
    AutoLinearLayout allUsed;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    @Bind(R.id.tv_sure_invite)
    TextView tvSureInvite;
    /**
     * Created in getContentViewId and used by CusPagerAdapter to inflate the pages, so it must be
     * set before the pager first builds its pages.
     */
    private LayoutInflater mInflator;
    private CusPagerAdapter mAdapter;
    /**
     * Submitted house type code, kept in step with the pager: page 0 gives 1, page 1 (rent) gives
     * 3 and page 2 (used) gives 2. It starts at 1 to match page 0.
     */
    private int house_type = 1;
    private RecyclerView mRvListUsed;
    private RecyclerView mRvListRent;
    private RecyclerView mRvListNew;
    private HousePropertyAdapter mUsedAdapter;
    /**
     * Rebuilds mUsedBuilder from scratch on every check change. For checked properties "a", "b",
     * "c" it ends up holding "a,b,c". A null or empty list leaves it empty, so sureInivite sends
     * no house_label for the used page.
     */
    private HousePropertyAdapter.OnCheckChangeListener mUsedCheckedChangeListener = new HousePropertyAdapter
            .OnCheckChangeListener() {
        @Override
        public void onCheckedChange(List<HousePropertyBean> checkedBeans) {
            // setLength(0) empties the builder in place, so unchecking every tag clears the stored
            // value instead of leaving the last one.
            mUsedBuilder.setLength(0);
            if (checkedBeans != null && checkedBeans.size() > 0) {
                int size = checkedBeans.size();
                for (int i = 0; i < size; i++) {
                    HousePropertyBean bean = checkedBeans.get(i);
                    // The comma is appended after every item except the last, so the string never
                    // ends with a trailing comma.
                    if (i != size - 1)
                        mUsedBuilder.append(bean.getProperty()).append(",");
                    else mUsedBuilder.append(bean.getProperty());
                }
            }
        }
    };
    private HousePropertyAdapter mNewAdapter;
    /**
     * mNewBuilder, mRentBuilder and mUsedBuilder each hold one page's selected tags. Each is
     * written only by its matching check listener and read in sureInivite.
     */
    private StringBuilder mNewBuilder = new StringBuilder();
    private HousePropertyAdapter mRentAdapter;
    private StringBuilder mRentBuilder = new StringBuilder();
    private StringBuilder mUsedBuilder = new StringBuilder();
    private EditText mEtWantBuildUsed;
    private EditText mEtWantBuildRent;
    private EditText mEtWantBuildNew;
    /**
     * Optional search text from the launching intent. It is copied into each page's
     * wanted-building box as that page is inflated.
     */
    private String mInputSreach;
    /**
     * Uses the same comma join as the used listener, writing into mNewBuilder for the new-build
     * page.
     */
    private HousePropertyAdapter.OnCheckChangeListener mNewCheckedChangeListener = new HousePropertyAdapter
            .OnCheckChangeListener() {
        @Override
        public void onCheckedChange(List<HousePropertyBean> checkedBeans) {
            mNewBuilder.setLength(0);
            if (checkedBeans != null && checkedBeans.size() > 0) {
                int size = checkedBeans.size();
                for (int i = 0; i < size; i++) {
                    HousePropertyBean bean = checkedBeans.get(i);
                    if (i != size - 1)
                        mNewBuilder.append(bean.getProperty()).append(",");
                    else mNewBuilder.append(bean.getProperty());
                }
            }
        }
    };
    /**
     * Uses the same comma join, writing into mRentBuilder for the rental page.
     */
    private HousePropertyAdapter.OnCheckChangeListener mRentCheckedChangeListener = new HousePropertyAdapter
            .OnCheckChangeListener() {
        @Override
        public void onCheckedChange(List<HousePropertyBean> checkedBeans) {
            mRentBuilder.setLength(0);
            if (checkedBeans != null && checkedBeans.size() > 0) {
                int size = checkedBeans.size();
                for (int i = 0; i < size; i++) {
                    HousePropertyBean bean = checkedBeans.get(i);
                    if (i != size - 1)
                        mRentBuilder.append(bean.getProperty()).append(",");
                    else mRentBuilder.append(bean.getProperty());
                }
            }
        }
    };
    /**
     * Swipes and tab taps both end here, so the indicator and house_type follow whichever page is
     * shown.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new OnPageChangeListenerAdapter() {
        @Override
        public void onPageSelected(int position) {
            resetIndictor(position);
        }
    };
    private EditText etNewNote;
    private EditText etUsedNote;
    private EditText etRentNote;
    /**
     * Type keys sent to getHouseProperty. They are matched again in its callback to choose which
     * list and adapter to refresh.
     */
    private static final String NEW = "new";
    private static final String SECOND = "second";
    private static final String RENT = "rent";
    /**
     * Request body for the submit call. It is reused across submits and cleared at the start of
     * each one.
     */
    private Map<String, String> parmas = new HashMap<>();
    /**
     * Parameter names of the submit request; which of them are filled depends on house_type.
     */
    private static final String PRO_ID = "pro_id";
    private static final String CITY_ID = "city_id";
    private static final String AREA_ID = "area_id";
    private static final String RENT_TYPE = "rent_type";
    private static final String INTENTION_HOUSE_NAME = "intention_house_name";
    private static final String HOUSE_TYPE = "house_type";
    private static final String RENOVATION = "renovation";
    private static final String PRICE = "price";
    private static final String BUILD_AREA = "build_area";
    private static final String PROPERTY = "property";
    private static final String LAYOUT = "layout";
    private static final String ORIENT = "orient";
    private static final String PAYMENT = "payment";
    private static final String HOUSE_LABEL = "house_label";
    private static final String NOTE = "note";
    /**
     * Backing lists handed to the three HousePropertyAdapters. loadHouseProperty replaces their
     * contents in place, and notifyDataSetChanged then shows the new data.
     */
    private List<HousePropertyBean> mUsedProperty = new ArrayList<>();
    private List<HousePropertyBean> mRentProperty = new ArrayList<>();
    private List<HousePropertyBean> mNewProperty = new ArrayList<>();
    /**
     * Area chosen on each page. It stays null until the user confirms in that page's location
     * popup, and a null value blocks submission for that type.
     */
    private SaveAreaIdEntity mNewAreaId;
    private LocationBuXianChoose mNewLocation;
    private SaveAreaIdEntity mRentAreaId;
    private SaveAreaIdEntity mUsedAreaId;
    private LocationBuXianChoose mUsedLocation;
    private LocationBuXianChoose mRentLocation;
    /**
     * Stores the confirmed area for the new-build page; the rent and used listeners below do the
     * same for their own pages.
     */
    private LocationBuXianChoose.OnSureClickListener mNewSureClickListener = new LocationBuXianChoose.OnSureClickListener() {
        @Override
        public void onSureClick(SaveAreaIdEntity entity) {
            mNewAreaId = entity;
        }
    };
    private LocationBuXianChoose.OnSureClickListener mRentSureClickListener = new LocationBuXianChoose.OnSureClickListener() {
        @Override
        public void onSureClick(SaveAreaIdEntity entity) {
            mRentAreaId = entity;
        }
    };
    private LocationBuXianChoose.OnSureClickListener mUsedSureClickListener = new LocationBuXianChoose.OnSureClickListener() {
        @Override
        public void onSureClick(SaveAreaIdEntity entity) {
            mUsedAreaId = entity;
        }
    };

    /**
     * Creates the inflater here as well as naming the layout, because the pager adapter needs
     * mInflator when its pages are built.
     */
    @Override
    protected int getContentViewId() {
        mInflator = LayoutInflater.from(this);
        return R.layout.activity_invite_zhibo;
    }

    /**
     * Starts the three tag requests. Each response fills its own list independently, so they may
     * finish in any order.
     */
    @Override
    protected void loadData() {
        loadHouseProperty(NEW);
        loadHouseProperty(SECOND);
        loadHouseProperty(RENT);
    }

    @Override
    protected void initViews() {
        // input_sreach is read before the adapter is set, because instantiateItem copies it into
        // each page's building field.
        Intent intent = getIntent();
        if (intent.hasExtra("input_sreach")) {
            mInputSreach = intent.getStringExtra("input_sreach");
        }
        mAdapter = new CusPagerAdapter();
        vpPager.setAdapter(mAdapter);
        // With only three pages, a limit of 5 keeps every page inflated. The TextViews, adapters
        // and popups created in instantiateItem therefore stay available to onClick and
        // sureInivite, whichever page is shown.
        vpPager.setOffscreenPageLimit(5);
        // sreach_type picks the starting page. resetIndictor is called directly because selecting
        // the current page 0 reports no change, and the direct call keeps house_type in step
        // whenever the page listener is attached. Any other value leaves page 0 and house_type 1.
        if (intent.hasExtra("sreach_type")) {
            String sreachType = intent.getStringExtra("sreach_type");
            switch (sreachType) {
                case "new":
                    vpPager.setCurrentItem(0);
                    resetIndictor(0);
                    break;
                case "rent":
                    vpPager.setCurrentItem(1);
                    resetIndictor(1);
                    break;
                case "second":
                    vpPager.setCurrentItem(2);
                    resetIndictor(2);
                    break;
            }
        }
        // Fills the picker option lists. The select listeners index into these lists, so they must
        // be filled before any popup is shown.
        initPickers();
    }

    @Override
    protected void initEvents() {
        // The three tab rows only move the pager; the page listener then updates the indicator and
        // house_type.
        allNew.setOnClickListener(this);
        allRent.setOnClickListener(this);
        allUsed.setOnClickListener(this);
        tvSureInvite.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        vpPager.setOffscreenPageLimit(5);
        vpPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Colours the selected tab orange and shows its underline, sets the other tabs black and hides
     * their underlines, then maps the page to house_type: 0 to 1, 1 to 3, 2 to 2. A position
     * outside 0 to 2 colours every tab black and keeps the previous house_type.
     */
    private void resetIndictor(int position) {
        tvNew.setTextColor(getResources().getColor(position == 0 ? R.color.orange : R.color.black));
        vNew.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tvRent.setTextColor(getResources().getColor(position == 1 ? R.color.orange : R.color.black));
        vRent.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        tvUsed.setTextColor(getResources().getColor(position == 2 ? R.color.orange : R.color.black));
        vUsed.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        switch (position) {
            case 0:
                house_type = 1;
                break;
            case 1:
                house_type = 3;
                break;
            case 2:
                house_type = 2;
                break;
        }
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Handles the tab rows, the back and submit buttons, and the page fields whose click listeners
     * are set to this activity in instantiateItem. Each picker case loads its option list into the
     * popup and shows it at the bottom, anchored to the field it will fill.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Rent field of the rental page; it uses the monthly price list.
            case R.id.tv_price:
                mRentPriceOptions.setPicker(mPrice);
                mRentPriceOptions.showAtLocation(tvRentPrice, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.all_new:
                vpPager.setCurrentItem(0);
                break;
            case R.id.all_rent:
                vpPager.setCurrentItem(1);
                break;
            case R.id.all_used:
                vpPager.setCurrentItem(2);
                break;
            // Submit reads whichever page house_type points to, which is the page currently shown.
            case R.id.tv_sure_invite:
                sureInivite();
                break;

            // Area fields open their page's location chooser, whose confirm listener stores the
            // chosen area object.
            case R.id.tv_area:
                mRentLocation.showPop();
                break;
            case R.id.tv_area_new:
                mNewLocation.showPop();
                break;
            // The property, size, direction and renovation fields share option lists across pages.
            // Each page has its own popup and listener, so a pick changes only that page's field.
            case R.id.tv_wuye_new:
                mNewWuyeOptions.setPicker(mWuYeTypes);
                mNewWuyeOptions.showAtLocation(tvNewWuye, Gravity.BOTTOM, 0, 0);
                break;
            // New-build price uses the per-square-metre list; the used page's price field uses the
            // total price list.
            case R.id.tv_price_new:
                mNewPriceOptions.setPicker(mJunPrice);
                mNewPriceOptions.showAtLocation(tvNewPrice, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_size_new:
                mNewSizeOptions.setPicker(mBuildArea);
                mNewSizeOptions.showAtLocation(tvNewSize, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_wuye:
                mRentWuyeOptions.setPicker(mWuYeTypes);
                mRentWuyeOptions.showAtLocation(tvRentWuye, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_house:
                mRentHuXingOptions.setPicker(mHuXing);
                mRentHuXingOptions.showAtLocation(tvRentHuXIng, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_size:
                mRentSizeOptions.setPicker(mBuildArea);
                mRentSizeOptions.showAtLocation(tvRentSize, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_indication:
                mRentDirectionOptions.setPicker(mDirections);
                mRentDirectionOptions.showAtLocation(tvRentDirection, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_dicno:
                mRentZhuangXiuOptions.setPicker(mDicones);
                mRentZhuangXiuOptions.showAtLocation(tvRentZhuangXiu, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_pay_type:
                mRentPayWayOptions.setPicker(mPayWay);
                mRentPayWayOptions.showAtLocation(tvRentPayWay, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_rent_type:
                mRentWayOptions.setPicker(mRentWay);
                mRentWayOptions.showAtLocation(tvRentWay, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tv_area_used:
                mUsedLocation.showPop();
                break;
            case R.id.tv_wuye_used:
                mUsedWuyeOptions.setPicker(mWuYeTypes);
                mUsedWuyeOptions.showAtLocation(tvUsedWuye, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_price_used:
                mUsedPriceOptions.setPicker(mTotalPrice);
                mUsedPriceOptions.showAtLocation(tvUsedPrice, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_size_used:
                mUsedSizeOptions.setPicker(mBuildArea);
                mUsedSizeOptions.showAtLocation(tvUsedSize, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_indication_used:
                mUsedDirectionOptions.setPicker(mDirections);
                mUsedDirectionOptions.showAtLocation(tvUsedDirection, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_dicno_used:
                mUsedZhuangXiuOptions.setPicker(mDicones);
                mUsedZhuangXiuOptions.showAtLocation(tvUsedZhuangXiu, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * 提交直播邀请
     */
    private void sureInivite() {
        // Clearing first stops keys from an earlier submit, possibly of another type, from
        // carrying over into this one.
        parmas.clear();
        parmas.put(HOUSE_TYPE, String.valueOf(house_type));
        // Each case reads only the current page's fields. A failed required check shows a toast
        // and returns before any request is made. Optional values are added only when their mapped
        // value is non-empty.
        switch (house_type) {
            case 1:  //new
                // New-build: area, property type and average price are required; building name,
                // size, tags and note are optional.
                if (mNewAreaId == null) {
                    ToastMessage.showToast(this, "请选择区域");
                    return;
                }
                String newHouseName = mEtWantBuildNew.getText().toString().trim();
                if (!TextUtils.isEmpty(newHouseName))
                    parmas.put(INTENTION_HOUSE_NAME, newHouseName);
                // proId, cityId and disId from the confirmed area fill the three location keys.
                parmas.put(PRO_ID, mNewAreaId.proId);
                parmas.put(CITY_ID, mNewAreaId.cityId);
                parmas.put(AREA_ID, mNewAreaId.disId);

                // The picked label text is mapped through InviteZhiBoType, and an empty mapped
                // value is treated as not chosen.
                String wuYe = InviteZhiBoType.getWuYe(tvNewWuye.getText().toString().trim());
                if (TextUtils.isEmpty(wuYe)) {
                    ToastMessage.showToast(this, "请选择物业类型");
                    return;
                }
                parmas.put(PROPERTY, wuYe);

                String junPrice = InviteZhiBoType.getJunPrice(tvNewPrice.getText().toString().trim());
                if (TextUtils.isEmpty(junPrice)) {
                    ToastMessage.showToast(this, "请选择均价");
                    return;
                }
                parmas.put(PRICE, junPrice);

                String newBuildArea = InviteZhiBoType.getBuildArea(tvNewSize.getText().toString().trim());
                if (!TextUtils.isEmpty(newBuildArea))
                    parmas.put(BUILD_AREA, newBuildArea);

                // The tag string is the comma-joined list built by the check listener, for example
                // "a,b".
                if (!TextUtils.isEmpty(mNewBuilder.toString().trim()))
                    parmas.put(HOUSE_LABEL, mNewBuilder.toString().trim());

                if (!TextUtils.isEmpty(etNewNote.getText().toString().trim()))
                    parmas.put(NOTE, etNewNote.getText().toString().trim());
                break;
            case 2:  //second
                // Second-hand: area, property type and total price are required. Orientation and
                // renovation are extra optional fields on this page.
                if (mUsedAreaId == null) {
                    ToastMessage.showToast(this, "请选择区域");
                    return;
                }
                String usedHouseName = mEtWantBuildUsed.getText().toString().trim();
                if (!TextUtils.isEmpty(usedHouseName))
                    parmas.put(INTENTION_HOUSE_NAME, usedHouseName);
                parmas.put(PRO_ID, mUsedAreaId.proId);
                parmas.put(CITY_ID, mUsedAreaId.cityId);
                parmas.put(AREA_ID, mUsedAreaId.disId);

                String usedWuYe = InviteZhiBoType.getWuYe(tvUsedWuye.getText().toString().trim());
                if (TextUtils.isEmpty(usedWuYe)) {
                    ToastMessage.showToast(this, "请选择物业类型");
                    return;
                }
                parmas.put(PROPERTY, usedWuYe);

                // The second-hand price comes from the total price picker, so it is mapped with
                // getZongJia rather than getJunPrice.
                String totalPrice = InviteZhiBoType.getZongJia(tvUsedPrice.getText().toString().trim());
                if (TextUtils.isEmpty(totalPrice)) {
                    ToastMessage.showToast(this, "请选择总价");
                    return;
                }
                parmas.put(PRICE, totalPrice);

                String buildArea = InviteZhiBoType.getBuildArea(tvUsedSize.getText().toString().trim());
                if (!TextUtils.isEmpty(buildArea))
                    parmas.put(BUILD_AREA, buildArea);

                String chaoXiang = InviteZhiBoType.getChaoXiang(tvUsedDirection.getText().toString().trim());
                if (!TextUtils.isEmpty(chaoXiang))
                    parmas.put(ORIENT, chaoXiang);

                String zhuangXiu = InviteZhiBoType.getZhuangXiu(tvUsedZhuangXiu.getText().toString().trim());
                if (!TextUtils.isEmpty(zhuangXiu))
                    parmas.put(RENOVATION, zhuangXiu);

                if (!TextUtils.isEmpty(mUsedBuilder.toString().trim()))
                    parmas.put(HOUSE_LABEL, mUsedBuilder.toString().trim());

                if (!TextUtils.isEmpty(etUsedNote.getText().toString().trim()))
                    parmas.put(NOTE, etUsedNote.getText().toString().trim());
                break;
            case 3:  //rent
                // Rental: area, property type and rent are required. Property type is checked
                // before rent, so when both are missing the toast asks for the property type.
                if (mRentAreaId == null) {
                    ToastMessage.showToast(this, "请选择区域");
                    return;
                }
                String rentHouseName = mEtWantBuildRent.getText().toString().trim();
                if (!TextUtils.isEmpty(rentHouseName))
                    parmas.put(INTENTION_HOUSE_NAME, rentHouseName);
                parmas.put(PRO_ID, mRentAreaId.proId);
                parmas.put(CITY_ID, mRentAreaId.cityId);
                parmas.put(AREA_ID, mRentAreaId.disId);

                String rentWuYe = InviteZhiBoType.getWuYe(tvRentWuye.getText().toString().trim());
                if (TextUtils.isEmpty(rentWuYe)) {
                    ToastMessage.showToast(this, "请选择物业类型");
                    return;
                }
                parmas.put(PROPERTY, rentWuYe);

                String huXing = InviteZhiBoType.getHuXing(tvRentHuXIng.getText().toString().trim());
                if (!TextUtils.isEmpty(huXing))
                    parmas.put(LAYOUT, huXing);

                String buildArea2 = InviteZhiBoType.getBuildArea(tvRentSize.getText().toString().trim());
                if (!TextUtils.isEmpty(buildArea2))
                    parmas.put(BUILD_AREA, buildArea2);

                String chaoXiang2 = InviteZhiBoType.getChaoXiang(tvRentDirection.getText().toString().trim());
                if (!TextUtils.isEmpty(chaoXiang2))
                    parmas.put(ORIENT, chaoXiang2);

                String zhuangXiu2 = InviteZhiBoType.getZhuangXiu(tvRentZhuangXiu.getText().toString().trim());
                if (!TextUtils.isEmpty(zhuangXiu2))
                    parmas.put(RENOVATION, zhuangXiu2);

                // Rent is checked after the optional layout, size, orientation and renovation
                // values have already been added, which is harmless because an early return sends
                // nothing.
                String zuJin = InviteZhiBoType.getZuJin(tvRentPrice.getText().toString().trim());
                if (TextUtils.isEmpty(zuJin)) {
                    ToastMessage.showToast(this, "请选择租金");
                    return;
                }
                parmas.put(PRICE, zuJin);

                String payWay = InviteZhiBoType.getPayWay(tvRentPayWay.getText().toString().trim());
                if (!TextUtils.isEmpty(payWay))
                    parmas.put(PAYMENT, payWay);

                String rentWay = InviteZhiBoType.getRentWay(tvRentWay.getText().toString().trim());
                if (!TextUtils.isEmpty(rentWay))
                    parmas.put(RENT_TYPE, rentWay);

                if (!TextUtils.isEmpty(mRentBuilder.toString().trim()))
                    parmas.put(HOUSE_LABEL, mRentBuilder.toString().trim());

                if (!TextUtils.isEmpty(etRentNote.getText().toString().trim()))
                    parmas.put(NOTE, etRentNote.getText().toString().trim());
                break;
        }

        // The JSON form is built only for logging; the map itself is what NetUtils sends.
        String json = new JSONObject(parmas).toString();
        L.e("Json: " + json);

        // onBefore shows a progress dialog before the request and onAfter dismisses it. onE only
        // logs the exception, while onError and an unreadable reply show a failure toast.
        NetUtils.iniviteBrokerZhiBo(parmas, new CustomStringCallBack() {
            @Override
            public void onError() {
                ToastMessage.showToast(IniviteAllZhiBoActivity.this, "提交失败");
            }

            @Override
            public void onAfter(int id) {
                dissmissProgress();
            }

            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog(IniviteAllZhiBoActivity.this, false, "提交中…");
            }

            @Override
            public void onE(Exception e) {
                L.e("NetUtils: Exception : " + e.toString());
            }

            @Override
            public void onSucess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    // invite_house_id from the reply is passed on as liveId to InviteBrokerAct. If
                    // the key is missing or the data is not JSON, the JSONException leads to
                    // onError, which tells the user the submit failed.
                    String liveId = js.getString("invite_house_id");
                    Bundle bundle = new Bundle();
                    bundle.putString("liveId", liveId);
                    openActivity(InviteBrokerAct.class, bundle);
                } catch (JSONException e) {
                    onError();
                }
            }
        });
    }


    /**
     * Fetches tag options for one type and refreshes that page's list. The callback matches type
     * against the NEW, RENT and SECOND constants. Each page's adapter is created in
     * instantiateItem, so the page must be inflated by the time the reply arrives.
     */
    private void loadHouseProperty(final String type) {
        NetUtils.getHouseProperty(type, new CustomStringCallBack() {
            @Override
            public void onError() {
                // A failed tag request goes to netError and leaves that page's list as it was.
                netError();
            }

            @Override
            public void onSucess(String data) {
                L.e("type: " + type + " ,data: " + data);
                List<HousePropertyBean> beans = JsonUtils.toList(data, HousePropertyBean.class);
                List<Filter> houseProperty = new LinkedList<Filter>();
                if (beans != null) {
                    for (HousePropertyBean bean : beans) {
                        Filter filter = new Filter();
                        filter.setKey(HOUSE_LABEL);
                        filter.setFilter(bean.getProperty_value());
                        filter.setValue(bean.getProperty());
                        houseProperty.add(filter);
                    }
                }
                // Each list is cleared and refilled in place, because the adapters were given
                // these list objects in instantiateItem.
                switch (type) {
                    case NEW:
                        mNewProperty.clear();
                        mNewProperty.addAll(beans);
                        mNewAdapter.notifyDataSetChanged();
                        break;
                    case RENT:
                        mRentProperty.clear();
                        mRentProperty.addAll(beans);
                        mRentAdapter.notifyDataSetChanged();
                        break;
                    case SECOND:
                        mUsedProperty.clear();
                        mUsedProperty.addAll(beans);
                        mUsedAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    /**
     * Supplies the three form pages in a fixed order: 0 new-build, 1 rental, 2 second-hand. Each
     * page's view serves as both the page key and the view, and isViewFromObject compares them by
     * identity.
     */
    class CusPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inflates the page, wires its tag grid, area chooser and picker fields into the
         * activity's fields, and adds the page to the container. A position outside 0 to 2 adds
         * nothing and returns null.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = null;
            switch (position) {
                case 0: //新楼盘
                    // Inflated without a parent; the page is added to the container explicitly at
                    // the end of the case.
                    inflate = mInflator.inflate(R.layout.layout_inivite_zhibo_new_add, null);
                    mRvListNew = (RecyclerView) inflate.findViewById(R.id.rv_list_new);
                    mNewAdapter = new HousePropertyAdapter(mNewProperty);
                    mNewAdapter.setOnCheckChangeListener(mNewCheckedChangeListener);
                    mRvListNew.setAdapter(mNewAdapter);
                    // Tags are laid out four per row in a vertical grid.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(
                            getApplicationContext(), 4, GridLayoutManager.VERTICAL, false);
                    mRvListNew.setLayoutManager(gridLayoutManager);

                    // The area TextView is both the click target handled in onClick and the view
                    // the location chooser is built on.
                    TextView tvAreaNew = (TextView) inflate.findViewById(R.id.tv_area_new);
                    tvAreaNew.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mNewLocation = new LocationBuXianChoose(IniviteAllZhiBoActivity.this,
                            tvAreaNew, getWindow());
                    mNewLocation.setOnSureClickListener(mNewSureClickListener);

                    tvNewWuye = (TextView) inflate.findViewById(R.id.tv_wuye_new);
                    tvNewWuye.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mNewWuyeOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mNewWuyeOptions.setOnoptionsSelectListener(mNewWuyeOptionsListener);

                    tvNewPrice = (TextView) inflate.findViewById(R.id.tv_price_new);
                    tvNewPrice.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mNewPriceOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mNewPriceOptions.setOnoptionsSelectListener(mNewPriceOptionsListener);

                    tvNewSize = (TextView) inflate.findViewById(R.id.tv_size_new);
                    tvNewSize.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mNewSizeOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mNewSizeOptions.setOnoptionsSelectListener(mNewSizeOptionsListener);

                    etNewNote = (EditText) inflate.findViewById(R.id.et_note_new);
                    mEtWantBuildNew = (EditText) inflate.findViewById(R.id.et_want_building_new);
                    // Prefills the building field with the search text and puts the cursor after
                    // it; a 4-character text places the cursor at index 4.
                    if (!TextUtils.isEmpty(mInputSreach)) {
                        mEtWantBuildNew.setText(mInputSreach);
                        mEtWantBuildNew.setSelection(mInputSreach.length());
                    }
                    container.addView(inflate);
                    break;
                case 1: //租房
                    // Rental page: besides the shared fields it has layout, rent, payment and
                    // rent-type pickers, each with its own popup.
                    inflate = mInflator.inflate(R.layout.layout_inivite_zhibo_rent_add, null);
                    mRvListRent = (RecyclerView) inflate.findViewById(R.id.rv_list);
                    mRentAdapter = new HousePropertyAdapter(mRentProperty);
                    mRentAdapter.setOnCheckChangeListener(mRentCheckedChangeListener);
                    mRvListRent.setAdapter(mRentAdapter);
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(
                            getApplicationContext(), 4, GridLayoutManager.VERTICAL, false);
                    mRvListRent.setLayoutManager(gridLayoutManager2);

                    // Rental fields use the ids tv_area, tv_wuye, tv_price and similar, which
                    // onClick handles as the rental page's fields.
                    tvRentArea = (TextView) inflate.findViewById(R.id.tv_area);
                    tvRentArea.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mRentLocation = new LocationBuXianChoose(IniviteAllZhiBoActivity.this,
                            tvRentArea, getWindow());
                    mRentLocation.setOnSureClickListener(mRentSureClickListener);

                    tvRentWuye = (TextView) inflate.findViewById(R.id.tv_wuye);
                    tvRentWuye.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mRentWuyeOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mRentWuyeOptions.setOnoptionsSelectListener(mRentWuyeOptionsListener);

                    tvRentHuXIng = (TextView) inflate.findViewById(R.id.tv_house);
                    tvRentHuXIng.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mRentHuXingOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mRentHuXingOptions.setOnoptionsSelectListener(mRentHuXingOptionsListener);

                    tvRentSize = (TextView) inflate.findViewById(R.id.tv_size);
                    tvRentSize.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mRentSizeOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mRentSizeOptions.setOnoptionsSelectListener(mRentSizeOptionsListener);

                    tvRentDirection = (TextView) inflate.findViewById(R.id.tv_indication);
                    tvRentDirection.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mRentDirectionOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mRentDirectionOptions.setOnoptionsSelectListener(mRentDirectionOptionsListener);

                    tvRentZhuangXiu = (TextView) inflate.findViewById(R.id.tv_dicno);
                    tvRentZhuangXiu.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mRentZhuangXiuOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mRentZhuangXiuOptions.setOnoptionsSelectListener(mRentZhuangXiuOptionsListener);

                    tvRentPrice = (TextView) inflate.findViewById(R.id.tv_price);
                    tvRentPrice.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mRentPriceOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mRentPriceOptions.setOnoptionsSelectListener(mRentPriceOptionsListener);

                    tvRentPayWay = (TextView) inflate.findViewById(R.id.tv_pay_type);
                    tvRentPayWay.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mRentPayWayOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mRentPayWayOptions.setOnoptionsSelectListener(mRentPayWayOptionsListener);

                    tvRentWay = (TextView) inflate.findViewById(R.id.tv_rent_type);
                    tvRentWay.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mRentWayOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mRentWayOptions.setOnoptionsSelectListener(mRentWayOptionsListener);

                    etRentNote = (EditText) inflate.findViewById(R.id.et_note);

                    mEtWantBuildRent = (EditText) inflate.findViewById(R.id.et_want_building_rent);
                    if (!TextUtils.isEmpty(mInputSreach)) {
                        mEtWantBuildRent.setText(mInputSreach);
                        mEtWantBuildRent.setSelection(mInputSreach.length());
                    }

                    container.addView(inflate);
                    break;
                case 2: //二手房
                    // Second-hand page. Its tag grid uses the id rv_list like the rental page, and
                    // each lookup searches only its own inflated page.
                    inflate = mInflator.inflate(R.layout.layout_inivite_zhibo_used_add, null);
                    mRvListUsed = (RecyclerView) inflate.findViewById(R.id.rv_list);
                    mUsedAdapter = new HousePropertyAdapter(mUsedProperty);
                    mUsedAdapter.setOnCheckChangeListener(mUsedCheckedChangeListener);
                    mRvListUsed.setAdapter(mUsedAdapter);
                    GridLayoutManager gridLayoutManager3 = new GridLayoutManager(
                            getApplicationContext(), 4, GridLayoutManager.VERTICAL, false);
                    mRvListUsed.setLayoutManager(gridLayoutManager3);

                    // Used-page fields carry the _used suffix, which keeps them apart from the
                    // rental ids in onClick.
                    tvUsedArea = (TextView) inflate.findViewById(R.id.tv_area_used);
                    tvUsedArea.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mUsedLocation = new LocationBuXianChoose(IniviteAllZhiBoActivity.this,
                            tvUsedArea, getWindow());
                    mUsedLocation.setOnSureClickListener(mUsedSureClickListener);

                    tvUsedWuye = (TextView) inflate.findViewById(R.id.tv_wuye_used);
                    tvUsedWuye.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mUsedWuyeOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mUsedWuyeOptions.setOnoptionsSelectListener(mUsedWuyeOptionsListener);

                    tvUsedPrice = (TextView) inflate.findViewById(R.id.tv_price_used);
                    tvUsedPrice.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mUsedPriceOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mUsedPriceOptions.setOnoptionsSelectListener(mUsedPriceOptionsListener);


                    tvUsedSize = (TextView) inflate.findViewById(R.id.tv_size_used);
                    tvUsedSize.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mUsedSizeOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mUsedSizeOptions.setOnoptionsSelectListener(mUsedSizeOptionsListener);


                    tvUsedDirection = (TextView) inflate.findViewById(R.id.tv_indication_used);
                    tvUsedDirection.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mUsedDirectionOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mUsedDirectionOptions.setOnoptionsSelectListener(mUsedDirectionOptionsListener);


                    tvUsedZhuangXiu = (TextView) inflate.findViewById(R.id.tv_dicno_used);
                    tvUsedZhuangXiu.setOnClickListener(IniviteAllZhiBoActivity.this);
                    mUsedZhuangXiuOptions = new OptionsPopupWindow(IniviteAllZhiBoActivity.this, getWindow());
                    mUsedZhuangXiuOptions.setOnoptionsSelectListener(mUsedZhuangXiuOptionsListener);

                    etUsedNote = (EditText) inflate.findViewById(R.id.et_note_used);

                    mEtWantBuildUsed = (EditText) inflate.findViewById(R.id.et_want_building_used);
                    if (!TextUtils.isEmpty(mInputSreach)) {
                        mEtWantBuildUsed.setText(mInputSreach);
                        mEtWantBuildUsed.setSelection(mInputSreach.length());
                    }
                    container.addView(inflate);
                    break;
            }
            return inflate;
        }

        /**
         * Removes the page view that instantiateItem returned.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Page fields assigned in instantiateItem. sureInivite reads their text to build the request,
     * and the select listeners write into them.
     */
    private TextView tvUsedArea;
    private TextView tvUsedWuye;
    private TextView tvUsedSize;
    private TextView tvUsedPrice;
    private TextView tvUsedDirection;
    private TextView tvUsedZhuangXiu;

    private TextView tvRentArea;
    private TextView tvRentWuye;
    private TextView tvRentHuXIng;
    private TextView tvRentSize;
    private TextView tvRentDirection;
    private TextView tvRentZhuangXiu;
    private TextView tvRentPayWay;
    private TextView tvRentWay;
    private TextView tvRentPrice;

    private TextView tvNewWuye;
    private TextView tvNewPrice;
    private TextView tvNewSize;
    /**
     * One popup per picker field. Each is created for its page in instantiateItem and given its
     * option list in onClick just before it is shown.
     */
    private OptionsPopupWindow mNewWuyeOptions;
    private OptionsPopupWindow mRentWuyeOptions;
    private OptionsPopupWindow mUsedWuyeOptions;
    private OptionsPopupWindow mRentZhuangXiuOptions;
    private OptionsPopupWindow mUsedZhuangXiuOptions;
    private OptionsPopupWindow mRentHuXingOptions;
    private OptionsPopupWindow mRentSizeOptions;
    private OptionsPopupWindow mUsedSizeOptions;
    private OptionsPopupWindow mRentDirectionOptions;
    private OptionsPopupWindow mUsedDirectionOptions;
    private OptionsPopupWindow mRentPayWayOptions;
    private OptionsPopupWindow mRentWayOptions;
    private OptionsPopupWindow mRentPriceOptions;
    private OptionsPopupWindow mUsedPriceOptions;
    private OptionsPopupWindow mNewSizeOptions;
    private OptionsPopupWindow mNewPriceOptions;

    /**
     * Writes the first-column pick into the field. options1 indexes the same list passed to
     * setPicker, so 2 in mWuYeTypes gives its third entry.
     */
    private OptionsPopupWindow.OnOptionsSelectListener mNewWuyeOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvNewWuye.setText(mWuYeTypes.get(options1));
        }
    };

    private OptionsPopupWindow.OnOptionsSelectListener mRentWuyeOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvRentWuye.setText(mWuYeTypes.get(options1));
        }
    };
    /**
     * Each listener below follows the same pattern, pairing one field with the list its popup
     * receives in onClick; rent size, for example, uses mBuildArea.
     */
    private OptionsPopupWindow.OnOptionsSelectListener mUsedZhuangXiuOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvUsedZhuangXiu.setText(mDicones.get(options1));
        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener mUsedWuyeOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvUsedWuye.setText(mWuYeTypes.get(options1));
        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener mRentHuXingOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvRentHuXIng.setText(mHuXing.get(options1));
        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener mRentSizeOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvRentSize.setText(mBuildArea.get(options1));
        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener mRentDirectionOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvRentDirection.setText(mDirections.get(options1));
        }
    };

    private OptionsPopupWindow.OnOptionsSelectListener mUsedDirectionOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvUsedDirection.setText(mDirections.get(options1));
        }
    };

    private OptionsPopupWindow.OnOptionsSelectListener mRentZhuangXiuOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvRentZhuangXiu.setText(mDicones.get(options1));
        }
    };

    /**
     * Rent picks index into mPrice, the monthly list, not into the per-square-metre or total price
     * lists.
     */
    private OptionsPopupWindow.OnOptionsSelectListener mRentPriceOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvRentPrice.setText(mPrice.get(options1));
        }
    };

    private OptionsPopupWindow.OnOptionsSelectListener mRentPayWayOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvRentPayWay.setText(mPayWay.get(options1));
        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener mRentWayOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvRentWay.setText(mRentWay.get(options1));
        }
    };
    /**
     * New-build price indexes mJunPrice and used price indexes mTotalPrice, matching the lists set
     * in onClick.
     */
    private OptionsPopupWindow.OnOptionsSelectListener mNewPriceOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvNewPrice.setText(mJunPrice.get(options1));
        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener mUsedPriceOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvUsedPrice.setText(mTotalPrice.get(options1));
        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener mNewSizeOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvNewSize.setText(mBuildArea.get(options1));
        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener mUsedSizeOptionsListener = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            tvUsedSize.setText(mBuildArea.get(options1));
        }
    };

    /**
     * Option lists shared by the pickers. Every list's first entry is the same no-limit option, so
     * index 0 means that option in each list.
     */
    ArrayList<String> mWuYeTypes = new ArrayList<>();
    ArrayList<String> mHuXing = new ArrayList<>();
    ArrayList<String> mBuildArea = new ArrayList<>();
    ArrayList<String> mDirections = new ArrayList<>();
    ArrayList<String> mDicones = new ArrayList<>();
    ArrayList<String> mPayWay = new ArrayList<>();
    ArrayList<String> mRentWay = new ArrayList<>();
    ArrayList<String> mPrice = new ArrayList<>();
    ArrayList<String> mJunPrice = new ArrayList<>();
    ArrayList<String> mTotalPrice = new ArrayList<>();

    /**
     * Clears each list before adding, so calling it again does not duplicate options. sureInivite
     * passes the chosen label text to InviteZhiBoType, so changing a label here changes what that
     * mapping receives.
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

        mHuXing.clear();
        mHuXing.add("不限");
        mHuXing.add("一室");
        mHuXing.add("二室");
        mHuXing.add("三室");
        mHuXing.add("四室");
        mHuXing.add("五室以上");

        // Size list with 9 entries, indexes 0 to 8, used by the size pickers of all three pages.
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

        // Monthly rent list with 7 entries, indexes 0 to 6; the rent picker listener returns one
        // of these indexes.
        mPrice.clear();
        mPrice.add("不限");
        mPrice.add("2000元/月");
        mPrice.add("3000-4000元/月");
        mPrice.add("4000-5000元/月");
        mPrice.add("5000-6000元/月");
        mPrice.add("6000-7000元/月");
        mPrice.add("7000-8000元/月");

        // Per-square-metre price list for new-builds, with 8 entries.
        mJunPrice.clear();
        mJunPrice.add("不限");
        mJunPrice.add("2-3万/㎡");
        mJunPrice.add("3-4万/㎡");
        mJunPrice.add("4-5万/㎡");
        mJunPrice.add("5-6万/㎡");
        mJunPrice.add("6-7万/㎡");
        mJunPrice.add("7-8万/㎡");
        mJunPrice.add("10万以上/㎡");

        // Total price list for second-hand homes, with 7 entries.
        mTotalPrice.clear();
        mTotalPrice.add("不限");
        mTotalPrice.add("200万以下");
        mTotalPrice.add("200-300万");
        mTotalPrice.add("300-400万");
        mTotalPrice.add("400-500万");
        mTotalPrice.add("500-800万");
        mTotalPrice.add("800万以上");
    }
}
