/*
 * Shows a paged grid of listings filtered by region, property type, price and extra options, and
 * opens either a live room or a recorded playback when an item is tapped. Region, property and
 * price picks each store one query field, reset page to 1 and call getData, which sends every
 * field together with live_type and page. getData then replaces or extends mList depending on
 * page, while the option groups under the "more" header only record values until ok is pressed.
 * All four headers share the one dropdown mLl and show only the lists they need inside it, each
 * header tracking with its own flage_* field whether its next tap opens or closes it. Region data
 * comes from the "city_data" preference when present, otherwise from getCity, which caches the
 * answer before the first load. clearer resets every filter, label and header flag, and runs on
 * pull-down and whenever the house type button changes.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HomeSearchActivty;
import com.ralsaza.adoor.thefirstdoor.adpter.CityAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.CityCAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.CityDAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.CityPAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.HSiftAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.PropertyAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SiftParam;
import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeHistory;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.PropertyEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ProvinceEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SiftEntity;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PropertyUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.MultiRadioGroup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详细筛选结果
 */

public class HSiftFragment extends BaseFaragment implements View.OnClickListener {

    @Bind(R.id.newhouse)
    RadioButton mNewhouse;
    @Bind(R.id.oldhouse)
    RadioButton mOldhouse;
    @Bind(R.id.renthouse)
    RadioButton mRenthouse;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.tv_zone)
    TextView mTvZone;
    @Bind(R.id.iv_zone)
    ImageView mIvZone;
    @Bind(R.id.zone)
    LinearLayout mZone;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.iv_type)
    ImageView mIvType;
    @Bind(R.id.type)
    LinearLayout mType;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.iv_money)
    ImageView mIvMoney;
    @Bind(R.id.monery)
    LinearLayout mMonery;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.iv_more)
    ImageView mIvMore;
    @Bind(R.id.more)
    LinearLayout mMore;
    @Bind(R.id.sift_show)
    PullToRefreshGridView mSiftShow;
    @Bind(R.id.listview1)
    ListView mListview1;
    @Bind(R.id.listview2)
    ListView mListview2;
    @Bind(R.id.listview3)
    ListView mListview3;
    @Bind(R.id.v1)
    View mV1;
    @Bind(R.id.v2)
    View mV2;
    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.listview4)
    ListView mListview4;
    @Bind(R.id.listview5)
    ListView mListview5;
    @Bind(R.id.ll_more)
    LinearLayout mLlMore;
    @Bind(R.id.layout_all)
    RadioButton mLayoutAll;
    @Bind(R.id.layout1)
    RadioButton mLayout1;
    @Bind(R.id.layout2)
    RadioButton mLayout2;
    @Bind(R.id.layout3)
    RadioButton mLayout3;
    @Bind(R.id.layout4)
    RadioButton mLayout4;
    @Bind(R.id.layout5)
    RadioButton mLayout5;
    @Bind(R.id.layout6)
    RadioButton mLayout6;
    @Bind(R.id.xiaoshouzhuguan)
    RadioButton mXiaoshouzhuguan;
    /**
     * Each MultiRadioGroup listener in initViews only stores a string field. Nothing reloads until
     * ok is pressed.
     */
    @Bind(R.id.position_type_rg)
    MultiRadioGroup mPositionTypeRg;
    @Bind(R.id.position_type)
    LinearLayout mPositionType;
    @Bind(R.id.build_area_all)
    RadioButton mBuildAreaAll;
    @Bind(R.id.build_area_50)
    RadioButton mBuildArea50;
    @Bind(R.id.build_area_70)
    RadioButton mBuildArea70;
    @Bind(R.id.build_area_90)
    RadioButton mBuildArea90;
    @Bind(R.id.build_area_110)
    RadioButton mBuildArea110;
    @Bind(R.id.build_area_150)
    RadioButton mBuildArea150;
    @Bind(R.id.build_area_200)
    RadioButton mBuildArea200;
    @Bind(R.id.build_area_1)
    RadioButton mBuildArea1;
    @Bind(R.id.build_area)
    MultiRadioGroup mBuildArea;
    @Bind(R.id.build_area_type)
    LinearLayout mBuildAreaType;
    @Bind(R.id.orient_dong)
    RadioButton mOrientDong;
    @Bind(R.id.orient_xi)
    RadioButton mOrientXi;
    @Bind(R.id.orient_nan)
    RadioButton mOrientNan;
    @Bind(R.id.orient_bei)
    RadioButton mOrientBei;
    @Bind(R.id.orient_dn)
    RadioButton mOrientDn;
    @Bind(R.id.orient_xn)
    RadioButton mOrientXn;
    @Bind(R.id.orient_db)
    RadioButton mOrientDb;
    @Bind(R.id.orient_xb)
    RadioButton mOrientXb;
    @Bind(R.id.orient_dx)
    RadioButton mOrientDx;
    @Bind(R.id.orient_nb)
    RadioButton mOrientNb;
    @Bind(R.id.orient)
    MultiRadioGroup mOrient;
    @Bind(R.id.orient_type)
    LinearLayout mOrientType;
    @Bind(R.id.rent_all)
    RadioButton mRentAll;
    @Bind(R.id.rent_zhengzu)
    RadioButton mRentZhengzu;
    @Bind(R.id.rent_hezu)
    RadioButton mRentHezu;
    @Bind(R.id.rent)
    MultiRadioGroup mRent;
    @Bind(R.id.rent_type)
    LinearLayout mRentType;
    @Bind(R.id.price_asc)
    RadioButton mPriceAsc;
    @Bind(R.id.price_desc)
    RadioButton mPriceDesc;
    @Bind(R.id.build_area_asc)
    RadioButton mBuildAreaAsc;
    @Bind(R.id.build_area_desc)
    RadioButton mBuildAreaDesc;
    @Bind(R.id.order)
    MultiRadioGroup mOrder;
    @Bind(R.id.order_type)
    LinearLayout mOrderType;
    @Bind(R.id.clear)
    Button mClear;
    @Bind(R.id.ok)
    Button mOk;
    @Bind(R.id.rl_release)
    LinearLayout mRlRelease;
    @Bind(R.id.build_gone)
    RadioButton mBuildGone;
    @Bind(R.id.orient_gone)
    RadioButton mOrientGone;
    @Bind(R.id.rent_gone)
    RadioButton mRentGone;
    @Bind(R.id.build_area_desc_gone)
    RadioButton mBuildAreaDescGone;
    @Bind(R.id.listview6)
    ListView mListview6;
    @Bind(R.id.searchName)
    EditText mSearchName; /*搜索框*/
    @Bind(R.id.item)
    LinearLayout mItem;
    @Bind(R.id.ci)
    View mCi;
    /**
     * These are the query fields getData sends. They start null, clearer sets them to "", and
     * pickers store codes or ids taken from the lists; for example, picking the "全部" province row
     * leaves pro_id as "0".
     */
    private String area_id;
    private String pro_id;
    private String city_id;
    private String property;
    private String price;
    private String layout;
    private String build_area;
    private String orient;
    private String rent_type;
    private String order;
    private String search;

    /**
     * These lists are filled once when the fragment is created. The property and price adapters
     * and their click handlers index into these same lists, so a row position means the same entry
     * in both.
     */
    ArrayList<PropertyEntity> mProperties = PropertyUtils.getProperties();
    ArrayList<PropertyEntity> mPrices1 = PropertyUtils.getPrice();
    ArrayList<PropertyEntity> mPrices2 = PropertyUtils.getPrice2();
    /**
     * provinceName and city hold the last picked province and city names. Each becomes the zone
     * label when a "不限" row is picked in the column below it.
     */
    private String provinceName = "";
    private String city = "";
    private CityPAdapter mCityPAdapter;
    /**
     * These back the three region columns. Each list starts with a synthetic row of id 0 and is
     * refilled in place by getLoctionData, getCitiesData or showDistricts, so a column's adapter
     * exists whenever its list is non-empty.
     */
    List<CityDataEntity.DataBean> plist = new ArrayList<>();
    List<CityDataEntity.DataBean.CityBean> clist = new ArrayList<>();
    List<CityDataEntity.DataBean.CityBean.AreaBean> dlist = new ArrayList<>();
    private CityAdapter mCityAdapter1;
    private CityAdapter mCityAdapter2;
    private CityDataEntity mCityDataEntity;
    private CityCAdapter mCityCAdapter;
    private CityDAdapter mCityDAdapter;
    private HSiftAdapter mHSiftAdapter;
    /**
     * Sent as live_type, this is set to "new", "second" or "rent" by the three type buttons. It
     * also decides which price list the price header shows.
     */
    private String live_type = "new";
    private PropertyAdapter mPriceAdapter1;
    private PropertyAdapter mPriceAdapter2;
    /**
     * These hold the last codes picked from the rent and sale price lists. Together with the
     * *Unpicked flags below, they decide whether onClick builds a fresh price adapter or keeps the
     * one that shows the highlighted row.
     */
    private String rentPricePick;
    private String salePricePick;
    private boolean propertyUnpicked = true;
    private boolean rentPriceUnpicked = true;
    private boolean salePriceUnpicked = true;
    private CityAdapter mProAdapter;
    private ProvinceEntity mProvince;
    private ProvinceEntity mCity;
    private ProvinceEntity mCitys2;
    private PropertyAdapter mPropertyAdapter;
    SiftEntity entity;
    /**
     * There is one flag per header: true means the header's next tap opens the dropdown, and false
     * means the next tap closes it. List picks set their flag back to true as they close the
     * dropdown.
     */
    private boolean flage_area = true;
    private boolean flage_type = true;
    private boolean flage_money = true;
    private boolean flage_more = true;
    /**
     * This is 1-based. getData lowers it again when a later page fails, so a retry asks for the
     * same page.
     */
    private int page = 1;
    /**
     * Holds the raw city JSON, read from the "city_data" preference or set from getCity's
     * response.
     */
    private String data;
    /**
     * Holds the items shown by the grid across all loaded pages. Page 1 replaces the list and
     * later pages are appended to it.
     */
    private List<SiftEntity.DataBean> mList;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sift;
    }

    @Override
    protected void loadData() {
        // The search field is made neither focusable nor enabled, so it only displays; searching
        // is reached through mCi.
        mSearchName.setFocusable(false);
        mSearchName.setEnabled(false);
        // Any city data cached by an earlier getCity call is read back under the same key, so that
        // request is skipped. Without a cache, getCity fetches the data first and then calls
        // getData itself.
        data = PreferencesUtils.getString(getActivity(),
                "city_data");
        if (!TextUtil.isEmpty(data)) {
            mCityDataEntity = new Gson().fromJson(data, CityDataEntity.class);
            getData();
        } else {
            getCity();
        }
    }


    /**
     * Wires every listener. Header taps, the three type buttons, clear and ok all go to onClick.
     * The six lists get their own item handlers, and the five MultiRadioGroups only record values.
     */
    @Override
    protected void initViews() {
        mZone.setOnClickListener(this);
        mType.setOnClickListener(this);
        mMonery.setOnClickListener(this);
        mMore.setOnClickListener(this);
        mNewhouse.setOnClickListener(this);
        mOldhouse.setOnClickListener(this);
        mRenthouse.setOnClickListener(this);
        mClear.setOnClickListener(this);
        mOk.setOnClickListener(this);
        // Tapping ci opens HomeSearchActivty; the search field on this screen stays disabled.
        mCi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeSearchActivty.class);
                startActivity(intent);
            }
        });
        // Handles the province column. Picking a province fills the city column, while picking
        // "全部" clears the region filter and reloads. In both cases flage_area becomes true, so the
        // next zone tap takes the branch that opens the dropdown.
        mListview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                flage_area = true;
                // pro_id is taken before the "全部" check, so "全部" leaves it as "0". Because that is
                // non-empty, onClick does not rebuild plist on the next zone tap.
                pro_id = String.valueOf(plist.get(i).getId());
                mTvZone.setText(plist.get(i).getName());
                mCityPAdapter.setSelectItem(i);
                mCityPAdapter.notifyDataSetChanged();
                if (plist.get(i).getName().equals("全部")) {
                    mTvZone.setText("区域");
                    city_id = "";
                    area_id = "";
                    // The city and area adapters exist only once their lists have been filled, so
                    // the size checks guard notifyDataSetChanged. dlist is only ever filled from a
                    // clist row, so it is checked inside.
                    if (clist.size() != 0) {
                        clist.clear();
                        mCityCAdapter.notifyDataSetChanged();
                        if (dlist.size() != 0) {
                            dlist.clear();
                            mCityDAdapter.notifyDataSetChanged();
                        }
                    }
                    mLl.setVisibility(View.GONE);
                    page = 1;
                    getData();
                } else {
                    // The same index i works for plist because mCityPAdapter is built on plist
                    // itself, row 0 included. Any filled area column is emptied, since it belonged
                    // to the previous province.
                    getCitiesData(i);
                    if (dlist.size() > 0) {
                        dlist.clear();
                        mCityDAdapter.notifyDataSetChanged();
                    }
                }
                provinceName = plist.get(i).getName();
            }
        });
        // Handles the city column. clist and mCityCAdapter always exist here, because this column
        // is only filled by getCitiesData.
        mListview2.setOnItemClickListener(new AdapterView.OnItemClickListener

                () {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                flage_area = true;
                city_id = String.valueOf(clist.get(i).getId());
                if (!"不限".equals(clist.get(i).getName())) {
                    mTvZone.setText(clist.get(i).getName());
                }
                mCityCAdapter.setSelectItem(i);
                mCityCAdapter.notifyDataSetChanged();
                // "不限" is row 0 of clist with id 0, so city_id becomes "0" and area_id "". The
                // label falls back to provinceName and the query runs at once. Any other city opens the
                // area column instead.
                if (clist.get(i).getName().equals("不限")) {
                    area_id = "";
                    mLl.setVisibility(View.GONE);
                    if (dlist.size() > 0) {
                        dlist.clear();
                        mCityDAdapter.notifyDataSetChanged();
                    }
                    mTvZone.setText(provinceName);
                    page = 1;
                    getData();
                } else {
                    showDistricts(i);
                }
                // Stored for the area column, which shows this name as the label when its "不限" row
                // is picked.
                city = clist.get(i).getName();
            }
        });
        // Handles the area column. i indexes dlist, whose row 0 is the "不限" row added by
        // showDistricts.
        mListview3.setOnItemClickListener(new AdapterView.OnItemClickListener

                () {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                flage_area = true;
                // Every area pick, "不限" included, closes the panel and reloads. For "不限", area_id
                // becomes "0" from the id set in showDistricts.
                area_id = String.valueOf(dlist.get(i).getId());
                if (!"不限".equals(dlist.get(i).getName())) {
                    mTvZone.setText(dlist.get(i).getName());
                } else {
                    mTvZone.setText(city);
                }
                mLl.setVisibility(View.GONE);
                page = 1;
                getData();
                // The highlight is updated after getData starts; the request does not read this
                // adapter.
                mCityDAdapter.setSelectItem(i);
                mCityDAdapter.notifyDataSetChanged();
            }
        });
        // Handles the property type list. i indexes mProperties directly, because mPropertyAdapter
        // was built on that list in onClick. property takes the row's code and the header label
        // takes its display text.
        mListview4.setOnItemClickListener(new AdapterView.OnItemClickListener

                () {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                flage_type = true;
                // With propertyUnpicked false and property non-empty, onClick keeps the existing
                // mPropertyAdapter, so the highlighted row survives reopening the panel. clearer
                // sets both back.
                propertyUnpicked = false;
                mPropertyAdapter.setSelectItem(i);
                property = mProperties.get(i).getCode();
                mTvType.setText(mProperties.get(i).getType());
                mLl.setVisibility(View.GONE);
                page = 1;
                getData();
                Log.i("setSelectItem", "setSelectItem=" + i);
                mPropertyAdapter.notifyDataSetChanged();
            }
        });
        // i indexes mPrices1, the list mPriceAdapter1 was built on when the price header opened
        // for "rent".
        mListview5.setOnItemClickListener(new AdapterView.OnItemClickListener

                    () {
                @Override
                public void onItemClick (AdapterView < ?>adapterView, View view,int i, long l){
                    flage_money = true;
                    // Works like propertyUnpicked, for the mPrices1 list. rentPricePick and rentPriceUnpicked keep
                    // mPriceAdapter1 from being rebuilt, and price is the value actually sent.
                    rentPriceUnpicked = false;
                    price = mPrices1.get(i).getCode();
                    rentPricePick = mPrices1.get(i).getCode();
                    mTvMoney.setText(mPrices1.get(i).getType());
                    mLl.setVisibility(View.GONE);
                    page = 1;
                    getData();
                    mPriceAdapter1.setSelectItem(i);
                    mPriceAdapter1.notifyDataSetChanged();
                }
            });
            // Handles the sale price list used for "new" and "second". Its pick goes into the same
            // price field as the rent list, which is why switching type runs clearer to blank
            // price.
            mListview6.setOnItemClickListener(new AdapterView.OnItemClickListener

                              () {
                                  @Override
                                  public void onItemClick (AdapterView < ?>adapterView, View view,int i, long l){
                                      flage_money = true;
                                      // Same for the mPrices2 list, using salePricePick and salePriceUnpicked.
                                      salePriceUnpicked = false;
                                      price = mPrices2.get(i) .getCode();
                                      salePricePick = mPrices2.get(i).getCode();
                                      mTvMoney.setText(mPrices2.get(i).getType());
                                      mLl.setVisibility(View.GONE);
                                      page = 1;
                                      getData();
                                      mPriceAdapter2.setSelectItem(i);
                                      mPriceAdapter2.notifyDataSetChanged();
                                  }
                              }
                    );
                    // Maps the checked id to a layout string and leaves every other field alone.
                    // An id that matches none of the branches leaves layout as it was, and no
                    // request is sent until ok.
                    mPositionTypeRg.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                            if (mLayoutAll.getId() == checkedId) {
                                layout = "";
                            } else if (mLayout1.getId() == checkedId) {
                                layout = "1室";
                            } else if (mLayout2.getId() == checkedId) {
                                layout = "2室";
                            } else if (mLayout3.getId() == checkedId) {
                                layout = "3室";
                            } else if (mLayout4.getId() == checkedId) {
                                layout = "4室";
                            } else if (mLayout5.getId() == checkedId) {
                                layout = "5室";
                            } else if (mLayout6.getId() == checkedId) {
                                layout = "5室以上";
                            }
                        }
                    });
                    // Works the same way for build_area. For example, checking mBuildArea90 stores
                    // "70-90", and mBuildAreaAll stores the empty string.
                    mBuildArea.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                            if (mBuildAreaAll.getId() == checkedId) {
                                build_area = "";
                            } else if (mBuildArea50.getId() == checkedId) {
                                build_area = "0-50";
                            } else if (mBuildArea70.getId() == checkedId) {
                                build_area = "50-70";
                            } else if (mBuildArea90.getId() == checkedId) {
                                build_area = "70-90";
                            } else if (mBuildArea110.getId() == checkedId) {
                                build_area = "90-110";
                            } else if (mBuildArea150.getId() == checkedId) {
                                build_area = "110-150";
                            } else if (mBuildArea200.getId() == checkedId) {
                                build_area = "150-200";
                            } else if (mBuildArea1.getId() == checkedId) {
                                build_area = "200-0";
                            }
                        }
                    });
                    // orient takes one of ten direction strings. No button here stores "", so only
                    // clear or clearer set it back.
                    mOrient.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                            if (mOrientDong.getId() == checkedId) {
                                orient = "东";
                            } else if (mOrientXi.getId() == checkedId) {
                                orient = "西";
                            } else if (mOrientNan.getId() == checkedId) {
                                orient = "南";
                            } else if (mOrientBei.getId() == checkedId) {
                                orient = "北";
                            } else if (mOrientDn.getId() == checkedId) {
                                orient = "东南";
                            } else if (mOrientXn.getId() == checkedId) {
                                orient = "西南";
                            } else if (mOrientDb.getId() == checkedId) {
                                orient = "东北";
                            } else if (mOrientXb.getId() == checkedId) {
                                orient = "西北";
                            } else if (mOrientDx.getId() == checkedId) {
                                orient = "东西";
                            } else if (mOrientNb.getId() == checkedId) {
                                orient = "南北";
                            }
                        }
                    });
                    // The values "entire" and "share" are sent as they stand, and mRentAll stores
                    // "".
                    mRent.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                            if (mRentAll.getId() == checkedId) {
                                rent_type = "";
                            } else if (mRentZhengzu.getId() == checkedId) {
                                rent_type = "entire";
                            } else if (mRentHezu.getId() == checkedId) {
                                rent_type = "share";
                            }
                        }
                    });
                    // No button here maps to "", so once a sort is picked, only clear or clearer
                    // reset order.
                    mOrder.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                            if (mPriceAsc.getId() == checkedId) {
                                order = "price-asc";
                            } else if (mPriceDesc.getId() == checkedId) {
                                order = "price-desc";
                            } else if (mBuildAreaAsc.getId() == checkedId) {
                                order = "build_area-asc";
                            } else if (mBuildAreaDesc.getId() == checkedId) {
                                order = "build_area-desc";
                            }
                        }
                    });
                    // Tapping a result opens the live room when the item's is_live() is true and
                    // the recorded playback otherwise, passing the item id as a string in both
                    // cases.
                    mSiftShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // the grid shows every loaded page, so look the item up in mList
                            if (mList != null && mList.size() > 0) {
                                if (mList.get(position).is_live()) {
                                    getComeLive(String.valueOf(mList.get(position).getId()));
                                } else {
                                    come_history(String.valueOf(mList.get(position).getId()));
                                }
                            }
                        }
                    });
                    // Pull-down runs clearer, which drops every filter and returns to page 1
                    // before reloading. Pull-up asks for the next page and keeps the current
                    // filters.
                    mSiftShow.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                        @Override
                        public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                            Log.e("TAG", "onPullUpToRefresh");
                            clearer();
                            getData();
                        }

                        @Override
                        public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                            Log.e("TAG", "onPullUpToRefresh");
                            // page is raised before the request is sent. For example, if page 3
                            // fails, getData leaves page at 2, so the next pull-up asks for 3
                            // again.
                            page++;
                            getData();
                        }
                    });
                }

                /**
                 * Unbinding nulls every bound field, so requests still in flight have to check
                 * fields such as mSiftShow before using them.
                 */
                @Override
                public void onDestroyView () {
                    super.onDestroyView();
                    ButterKnife.unbind(this);

                }

                /**
                 * Handles the four headers, the three type buttons, clear and ok. Every header
                 * opens the one dropdown mLl and chooses which lists inside it are visible. Each
                 * header toggles with its own flage_* flag, so tapping a different header while
                 * one is open switches the lists instead of closing the dropdown.
                 */
                @Override
                public void onClick (View view){
                    switch (view.getId()) {
                        case R.id.type:
                            // Opening shows only the property list; closing hides the whole
                            // dropdown without reloading.
                            if (flage_type) {
                                mLl.setVisibility(View.VISIBLE);
                                mV1.setVisibility(View.GONE);
                                mV2.setVisibility(View.GONE);
                                mListview1.setVisibility(View.GONE);
                                mListview2.setVisibility(View.GONE);
                                mListview3.setVisibility(View.GONE);
                                mListview4.setVisibility(View.VISIBLE);
                                mListview5.setVisibility(View.GONE);
                                mListview6.setVisibility(View.GONE);
                                mLlMore.setVisibility(View.GONE);
                                if (TextUtil.isEmpty(property) && propertyUnpicked) {
                                    mPropertyAdapter = new PropertyAdapter(getActivity(), mProperties);
                                    mListview4.setAdapter(mPropertyAdapter);
                                }
                                flage_type = false;
                            } else {
                                mLl.setVisibility(View.GONE);
                                flage_type = true;
                            }
                            break;
                        // Only unchecks the option buttons and blanks their fields. The grid is
                        // not reloaded until ok.
                        case R.id.clear:
                            setNoButtonChecked();
                            break;
                        // Applies whatever the MultiRadioGroups recorded: it closes the panel,
                        // marks the "more" header as closed and loads page 1.
                        case R.id.ok:
                            mLl.setVisibility(View.GONE);
                            flage_more = true;
                            page = 1;
                            getData();
                            break;
                        // Switching type runs clearer first, so region, property, price and every
                        // option start blank and page is 1 for the getData below. New and
                        // second-hand houses show only the area and sort sections of the "more"
                        // panel.
                        case R.id.newhouse: /*新房*/
                            clearer();

                            mPositionType.setVisibility(View.GONE);
                            mBuildAreaType.setVisibility(View.VISIBLE);
                            mOrientType.setVisibility(View.GONE);
                            mRentType.setVisibility(View.GONE);
                            mOrderType.setVisibility(View.VISIBLE);

                            mListview5.setVisibility(View.VISIBLE);
                            mListview6.setVisibility(View.GONE);
                            live_type = "new";
                            mLl.setVisibility(View.GONE);
                            getData();
                            break;
                        case R.id.oldhouse: /*二手房*/
                            clearer();

                            mPositionType.setVisibility(View.GONE);
                            mBuildAreaType.setVisibility(View.VISIBLE);
                            mOrientType.setVisibility(View.GONE);
                            mRentType.setVisibility(View.GONE);
                            mOrderType.setVisibility(View.VISIBLE);

                            mListview5.setVisibility(View.VISIBLE);
                            mListview6.setVisibility(View.GONE);
                            live_type = "second";
                            mLl.setVisibility(View.GONE);
                            getData();
                            break;
                        // Rent shows all five sections of the "more" panel, including layout,
                        // orientation and rent type.
                        case R.id.renthouse: /*出租房*/
                            clearer();

                            mPositionType.setVisibility(View.VISIBLE);
                            mBuildAreaType.setVisibility(View.VISIBLE);
                            mOrientType.setVisibility(View.VISIBLE);
                            mRentType.setVisibility(View.VISIBLE);
                            mOrderType.setVisibility(View.VISIBLE);

                            mListview5.setVisibility(View.GONE);
                            mListview6.setVisibility(View.INVISIBLE);
                            live_type = "rent";
                            mLl.setVisibility(View.GONE);
                            getData();
                            break;
                        // Opens the three region columns together with v1 and v2, and hides every
                        // other list in the dropdown.
                        case R.id.zone: /*区域选择*/
                            if (flage_area) {
                                mLl.setVisibility(View.VISIBLE);
                                mV1.setVisibility(View.VISIBLE);
                                mV2.setVisibility(View.VISIBLE);
                                mListview1.setVisibility(View.VISIBLE);
                                mListview2.setVisibility(View.VISIBLE);
                                mListview3.setVisibility(View.VISIBLE);
                                mListview4.setVisibility(View.GONE);
                                mListview5.setVisibility(View.GONE);
                                mListview6.setVisibility(View.GONE);
                                mLlMore.setVisibility(View.GONE);
                                // plist is rebuilt only while pro_id is empty, as at start and
                                // after clearer. Once a province row is picked, pro_id is
                                // non-empty and the columns keep their contents and highlight.
                                if (TextUtil.isEmpty(pro_id)) {
                                    getLoctionData();
                                }

                                flage_area = false;
                            } else {
                                mLl.setVisibility(View.GONE);
                                flage_area = true;
                            }
                            break;
                        // Opens the price list that matches live_type and hides the region and
                        // property lists.
                        case R.id.monery: /*总价选择*/
                            if (flage_money) {
                                mLl.setVisibility(View.VISIBLE);
                                mV1.setVisibility(View.GONE);
                                mV2.setVisibility(View.GONE);
                                mListview1.setVisibility(View.GONE);
                                mListview2.setVisibility(View.GONE);
                                mListview3.setVisibility(View.GONE);
                                mListview4.setVisibility(View.GONE);
                                mLlMore.setVisibility(View.GONE);
                                // Rent uses mPrices1 in mListview5; other types use mPrices2 in
                                // mListview6. rentPricePick and salePricePick track each list's pick separately.
                                if (live_type.equals("rent")) {
                                    mListview5.setVisibility(View.VISIBLE);
                                    mListview6.setVisibility(View.GONE);

                                    if (TextUtil.isEmpty(rentPricePick) && rentPriceUnpicked) {
                                        mPriceAdapter1 = new PropertyAdapter(getActivity(), mPrices1);
                                        mListview5.setAdapter(mPriceAdapter1);
                                    }
                                } else {
                                    mListview5.setVisibility(View.GONE);
                                    mListview6.setVisibility(View.VISIBLE);
                                    if (TextUtil.isEmpty(salePricePick) && salePriceUnpicked) {
                                        mPriceAdapter2 = new PropertyAdapter(getActivity(), mPrices2);
                                        mListview6.setAdapter(mPriceAdapter2);
                                    }
                                }
                                flage_money = false;
                            } else {
                                mLl.setVisibility(View.GONE);
                                flage_money = true;
                            }
                            break;
                        // The "more" panel holds the MultiRadioGroups. Closing it by tapping the
                        // header again does not reload; only ok does.
                        case R.id.more:
                            if (flage_more) {
                                mLl.setVisibility(View.VISIBLE);
                                mV1.setVisibility(View.GONE);
                                mV2.setVisibility(View.GONE);
                                mListview1.setVisibility(View.GONE);
                                mListview2.setVisibility(View.GONE);
                                mListview3.setVisibility(View.GONE);
                                mListview4.setVisibility(View.GONE);
                                mListview5.setVisibility(View.GONE);
                                mLlMore.setVisibility(View.VISIBLE);
                                mListview6.setVisibility(View.GONE);
                                flage_more = false;
                            } else {
                                mLl.setVisibility(View.GONE);
                                flage_more = true;
                            }
                            break;
                    }
                }

                /*市区筛选*/
                private void getLoctionData () {
                    // Rebuilds the province column from the city data, with a leading "全部" row of
                    // id 0. With no city data loaded, the column holds just that row. A new
                    // adapter is made each time, so any earlier highlight is lost.
                    CityDataEntity.DataBean dataBean = new CityDataEntity.DataBean();
                    dataBean.setName("全部");
                    dataBean.setId(0);
                    plist.clear();
                    plist.add(dataBean);
                    if (mCityDataEntity != null) {
                        plist.addAll(mCityDataEntity.getData());
                    }
                    mCityPAdapter = new CityPAdapter(getActivity(), plist);
                    mListview1.setAdapter(mCityPAdapter);
                }

                /**
                 * Fills the city column for plist row position with a "不限" row of id 0 followed by
                 * that province's cities. clist is cleared and refilled in place, so the handlers
                 * keep reading the same list object.
                 */
                private void getCitiesData ( int position){
                    CityDataEntity.DataBean.CityBean cityBean = new CityDataEntity.DataBean.CityBean();
                    cityBean.setName("不限");
                    cityBean.setId(0);
                    clist.clear();
                    clist.add(cityBean);
                    clist.addAll(plist.get(position).getCity());
                    mCityCAdapter = new CityCAdapter(getActivity(), clist);
                    mListview2.setAdapter(mCityCAdapter);
                }

                /**
                 * Does the same for the areas of clist row position. A new CityDAdapter replaces
                 * the old one, so the previous highlight is dropped.
                 */
                private void showDistricts ( int position){
                    CityDataEntity.DataBean.CityBean.AreaBean areaBean = new CityDataEntity.DataBean.CityBean.AreaBean();
                    areaBean.setName("不限");
                    areaBean.setId(0);
                    dlist.clear();
                    dlist.add(areaBean);
                    dlist.addAll(clist.get(position).getArea());
                    mCityDAdapter = new CityDAdapter(getActivity(), dlist);
                    mListview3.setAdapter(mCityDAdapter);
                }


                /**
                 * Binds the fields to the root view the base class builds, then returns that view.
                 */
                @Override
                public View onCreateView (LayoutInflater inflater, ViewGroup
                container, Bundle savedInstanceState){
                View rootView = super.onCreateView(inflater, container, savedInstanceState);
                ButterKnife.bind(this, rootView);

                return rootView;
            }

            /**
             * 清除数据
             */
            private void clearer () {
                // Resets every query field to "", every header label to its default text and every
                // header flag to closed, so the next getData asks for page 1 with no filters.
                // live_type is not touched, so the chosen house type stays.
                page = 1;
                area_id = "";
                pro_id = "";
                city_id = "";
                property = "";
                price = "";
                layout = "";
                build_area = "";
                orient = "";
                rent_type = "";
                order = "";
                search = "";
                rentPricePick = "";
                salePricePick = "";

                mTvMoney.setText("总价");
                mTvType.setText("物业类型");
                mTvZone.setText("区域");
                // Marks all three pick lists as unpicked, so the next header tap builds fresh
                // adapters with no highlight.
                propertyUnpicked = true;
                rentPriceUnpicked = true;
                salePriceUnpicked = true;
                flage_area = true;
                flage_type = true;
                flage_money = true;
                flage_more = true;

                // The city and area columns are hidden and emptied. The province column keeps its
                // rows, but pro_id "" makes the next zone tap rebuild it.
                mListview2.setVisibility(View.GONE);
                mListview3.setVisibility(View.GONE);
                if (clist.size() != 0) {
                    clist.clear();
                    mCityCAdapter.notifyDataSetChanged();
                    if (dlist.size() != 0) {
                        dlist.clear();
                        mCityDAdapter.notifyDataSetChanged();
                    }
                }

                setNoButtonChecked();
            }

            /**
             * 取消掉其他的选项
             */
            private void setNoButtonChecked () {
                /*户型部分*/
                mLayoutAll.setChecked(false);
                // Every option button is unchecked one by one. The string fields are then reset
                // directly below, so the cleared state does not depend on what the group listeners
                // do when nothing is checked.
                mLayout1.setChecked(false);
                mLayout2.setChecked(false);
                mLayout3.setChecked(false);
                mLayout4.setChecked(false);
                mLayout5.setChecked(false);
                mLayout6.setChecked(false);
                mXiaoshouzhuguan.setChecked(false);

                /*建筑面积部分*/
                mBuildAreaAll.setChecked(false);
                mBuildArea50.setChecked(false);
                mBuildArea70.setChecked(false);
                mBuildArea90.setChecked(false);
                mBuildArea110.setChecked(false);
                mBuildArea150.setChecked(false);
                mBuildArea200.setChecked(false);
                mBuildArea1.setChecked(false);

                    /*朝向部分*/
                mOrientDong.setChecked(false);
                mOrientXi.setChecked(false);
                mOrientNan.setChecked(false);
                mOrientBei.setChecked(false);
                mOrientDn.setChecked(false);
                mOrientXn.setChecked(false);
                mOrientDb.setChecked(false);
                mOrientXb.setChecked(false);
                mOrientDx.setChecked(false);
                mOrientNb.setChecked(false);

                /*租赁类型部分*/
                mRentAll.setChecked(false);
                mRentZhengzu.setChecked(false);
                mRentHezu.setChecked(false);

                /*排序部分*/
                mPriceAsc.setChecked(false);
                mPriceDesc.setChecked(false);
                mBuildAreaAsc.setChecked(false);
                mBuildAreaDesc.setChecked(false);
                // Only the five option fields are reset here; region, property, price and page
                // stay as they are, so clear keeps those filters.
                order = "";
                rent_type = "";
                build_area = "";
                orient = "";


                layout = "";
            }


            /**
             * 筛选页面数据
             */
            private void getData () {
                // Builds one request from every filter field plus live_type and page, and hands it
                // to the inherited getData overload under "1177/android". requestedPage records
                // the page this call asked for, because page can change before the answer comes
                // back.
                initProgressDialog();
                SiftParam param = new SiftParam();
                param.setArea_id(area_id);
                param.setPrice(price);
                param.setBuild_area(build_area);
                param.setLive_type(live_type);
                param.setPro_id(pro_id);
                param.setCity_id(city_id);
                param.setLayout(layout);
                param.setProperty(property);
                param.setOrient(orient);
                param.setRent_type(rent_type);
                param.setOrder(order);
                param.setSearch(search);
                // page starts at 1. onPullUpToRefresh raises it before calling here, and clearer
                // and every filter pick set it back to 1.
                param.setPage(page);
                final int requestedPage = page;
                Log.i("1177/android", "==========" + param.toString());
                getData("1177/android", param.toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1177/android", "==========" + e.toString());
                        // Rolls page back only for a later page, and only if nothing changed page
                        // in the meantime. With requestedPage 3 and page still 3, page becomes 2;
                        // if a filter pick already reset page to 1, page is left alone.
                        if (requestedPage > 1 && page == requestedPage) {
                            page--;
                        }
                        // The callback can arrive after onDestroyView has nulled the fields, so
                        // the grid is only touched while it is still bound.
                        if (mSiftShow != null) {
                            mSiftShow.onRefreshComplete();
                            dissmissProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1177/android", "==========" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            dissmissProgress();
                            // Only a response whose status field equals the compared string is
                            // parsed as results; any other status is treated as a failed page.
                            if (dataJson.getString("status").equals("100000")) {
                                entity = new Gson().fromJson(response, SiftEntity.class);
                                if (mSiftShow != null) {
                                    // page is read when the answer arrives. Page 1 replaces mList
                                    // and gives the grid a new adapter, while later pages append
                                    // to mList and refresh the existing adapter. An empty or null
                                    // data list on a later page adds nothing.
                                    if (page == 1) {
                                        mList = entity.getData();
                                        mHSiftAdapter = new HSiftAdapter(getActivity(), mList);
                                        mSiftShow.setAdapter(mHSiftAdapter);
                                    } else {
                                        if (entity.getData() != null && entity.getData().size() > 0) {
                                            mList.addAll(entity.getData());
                                            mHSiftAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else if (requestedPage > 1 && page == requestedPage) {
                                page--;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON, or that lacks a status field, makes
                            // getString or the constructor throw, and is then handled like an
                            // error page.
                            if (requestedPage > 1 && page == requestedPage) {
                                page--;
                            }
                        }
                        // Stops the pull indicator whatever the parse outcome, provided the grid
                        // is still bound.
                        if (mSiftShow != null) {
                            mSiftShow.onRefreshComplete();
                        }
                    }
                });
            }


            /**
             * 获取市区数据
             */
            private void getCity () {
                // Fetches region data. A successful answer is cached so later loadData calls skip
                // this request, and a network error still loads the results without region data.
                // For any other status only a toast is shown, and getData is not called from here.
                initProgressDialog(true, "加载中...");
                getData("1146/android", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmissProgress();
                        getData();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dissmissProgress();
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());
                                // The raw response is cached as it is; loadData later parses it
                                // with the same CityDataEntity class.
                                PreferencesUtils.putString(getActivity(), "city_data", response);
                                data = response;
                                mCityDataEntity = new Gson().fromJson(response, CityDataEntity.class);
                                getData();
                            } else {
                                ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            /**
             * Asks "1106/android" for the live room of record_id, then starts PlayActivity with
             * the returned channel, stream, chatroom and anchor fields plus record_id itself. A
             * null data object only shows a toast.
             */
            private void getComeLive ( final String record_id){
                initProgressDialog(false, "直播进入中请等待......");
                ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
                comeLiveRoomParam.setLive_record_id(record_id);
                getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1106/android", e.toString());
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1106/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            dissmissProgress();
                            if (dataJson.getString("status").equals("100000")) {
                                ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                                if (comeLiveEntity.getData() != null) {
                                    // A non-null child stream id is passed through; otherwise the
                                    // second branch passes a new empty ArrayList, so PlayActivity
                                    // receives a list either way.
                                    if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                        PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(),
                                                comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(),
                                                comeLiveEntity.getData().getApp_nickname(),
                                                record_id,
                                                comeLiveEntity.getData().getChild_stream_id()
                                                , "", "",
                                                comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(),
                                                comeLiveEntity.getData().getAdvert_rand_id());
                                        Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                                    } else {
                                        PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(),
                                                comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(),
                                                comeLiveEntity.getData().getApp_nickname(),
                                                record_id, new ArrayList<String>(), "", "",
                                                comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(),
                                                comeLiveEntity.getData().getAdvert_rand_id());
                                        Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                                    }

                                } else {
                                    ToastMessage.showToast(getActivity(), "数据为空");
                                }

                            } else {
                                ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            /**
             * Hides the dropdown each time the fragment resumes.
             */
            @Override
            public void onResume () {
                super.onResume();
                mLl.setVisibility(View.GONE);
            }

            /**
             * Also hides the dropdown when the fragment stops being visible to the user. mLl is
             * null before binding and after onDestroyView, hence the check.
             */
            @Override
            public void setUserVisibleHint ( boolean isVisibleToUser){
                super.setUserVisibleHint(isVisibleToUser);
                if (!isVisibleToUser && mLl != null) {
                    mLl.setVisibility(View.GONE);
                }

            }

            /**
             * Requests "1183/android" with no parameters, and on a matching status with data opens
             * HistoryPlayActivity. The parameter holds the tapped item's id, not a list position.
             */
            private void come_history ( final String position){
                getData("1183/android", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1183/android", e.toString());
                        dissmissProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1183/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            dissmissProgress();
                            if (dataJson.getString("status").equals("100000")) {
                                ComeHistory comeLiveEntity = new Gson().fromJson(response, ComeHistory.class);
                                if (comeLiveEntity.getData() != null) {
                                    Intent intent = new Intent(getActivity(), HistoryPlayActivity.class);
                                    // The item id travels as the "historylive" extra, next to the
                                    // advert_rand_id returned by this request.
                                    intent.putExtra("historylive", position);
                                    intent.putExtra("advert_rand_id", comeLiveEntity.getData().getAdvert_rand_id());
                                    startActivity(intent);

                                } else {
                                    ToastMessage.showToast(getActivity(), "数据为空");
                                }

                            } else {
                                ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }

        }
