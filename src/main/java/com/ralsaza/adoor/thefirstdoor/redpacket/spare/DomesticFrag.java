/*
 * Fragment that lets the user pick a domestic city from a search box, a current-city label, a
 * located-city label, history and hot-city grids, and an expandable list grouped by letter with a
 * side letter bar. onCreateView binds the views, initViews fills every list from JSON cached in
 * prefs, and netWork then refreshes the hot and full lists from the network and re-caches them.
 * Every pick goes through postCity, which posts the city on EventBus, finishes the host activity
 * and stores it as the current city. History is an in-memory LinkedList, newest first, mirrored
 * into prefs as a JSON array. Location runs as permission check, then rationale, then request,
 * then location session, and two flags keep requests and sessions from stacking until
 * onDestroyView resets them.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.CharacterParser;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.utils.PinyinUtils;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.view.SideLetterBar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Function: -----------------------国内
 * <p/>
 * 获取热门城市 1244/android
 * <p/>
 * 国内城市列表 1250/android (type = domestic)
 */
public class DomesticFrag extends Fragment implements SideLetterBar.OnLetterChangedListener,
                                                      ExpandableListView.OnGroupClickListener,
                                                      ExpandableListView.OnChildClickListener,
                                                      View.OnClickListener {
    /**
     * Query parameter key and value sent with the full city list request.
     */
    private static final String TYPE = "type";
    private static final String DOMESTIC_TYPE = "domestic";
    /**
     * Preference keys: HISTORY holds the JSON array written by saveHistory, LOCATION_CITY the last
     * city name reported by a location session.
     */
    private static final String HISTORY = "home_city_history";
    private static final String LOCATION_CITY = "home_city_location";
    /**
     * Placeholder texts for tvLocationCity; onClick compares the label against both to tell a
     * placeholder from a real city name, so changing either one changes that test too.
     */
    private static final String LOCATING_TEXT = "定位中……";
    private static final String LOCATE_ENTRY_TEXT = "点击定位";
    /**
     * Request code that onRequestPermissionsResult matches to pick out this fragment's location
     * permission request.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 19782;

    /**
     * Filled by DomesticFrag$$ViewBinder in onCreateView and set to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.elv_city_list)
    ExpandableListView elvCityList;
    @Bind(R.id.tv_letter)
    TextView tvLetter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.slb_letter)
    SideLetterBar slbLetter;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.tv_no_result)
    TextView tvNoResult;
    @Bind(R.id.afl_bottom)
    AutoFrameLayout aflBottom;
    /**
     * Views taken from the list header inflated in initHeader rather than bound, so unbind does
     * not clear them.
     */
    private EditText etSearch;
    private MyGridView gvHistoryCity;
    private MyGridView gvHotCity;
    /**
     * Backing list of mHotCityAdapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list.
     */
    private List<CityBean> mHotCitys = new ArrayList<>();
    /**
     * Every domestic city, first from the prefs cache and then from the network; the search
     * watcher and the located-city click both scan it.
     */
    private List<CityBean> mDomesticDatas = new ArrayList<>();
    private CityExpandeAdapter mDomesticCitys;
    private LayoutInflater mInflator;
    private CharacterParser mParser;
    /**
     * Reused buffer for the history JSON, reset with setLength(0) at each save.
     */
    private StringBuilder mBuilder = new StringBuilder();
    private HotCityAdapter mHistoryAdapter;
    private AutoLinearLayout allHistory;
    private TextView tvClearHistory;

    private TextView tvLocationCity;

    private CityListViewAdapter mListAdapter;
    /**
     * locationRequestInFlight stays true from showing the rationale until
     * onRequestPermissionsResult or onDestroyView; locationSessionActive stays true from
     * startLocationSession until a null location or onDestroyView.
     */
    private boolean locationRequestInFlight;
    private boolean locationSessionActive;
    private LocaUtils.LocationSession mLocationSession;

    private AdapterView.OnItemClickListener onListViewItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes mListDatas, the current search matches shown in lvSearch; history
            // is saved before postCity finishes the activity.
            CityBean cityBean = mListDatas.get(position);
            saveHistory(cityBean);
            postCity(cityBean);
        }
    };

    /**
     * Caches the raw JSON under domestic_city only when it parses to a non-empty list, then
     * replaces mDomesticDatas and hands it to the expandable adapter; onError leaves the cached
     * list on screen.
     */
    private void requestCityList() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put(TYPE, DOMESTIC_TYPE);
        NetUtils.request("1250/android", parmas, new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String data) {
                List<CityBean> list = JsonUtils.toList(data, CityBean.class);
                if (list != null && list.size() > 0) {
                    PrefsUtils.savePrefString(getContext(), "domestic_city", data);
                }
                mDomesticDatas.clear();
                mDomesticDatas.addAll(list);
                mDomesticCitys.addDatas(mDomesticDatas);
                mDomesticCitys.notifyDataSetChanged();
                // Re-expands the groups after the data change, because groups added by the new
                // data start out collapsed.
                expand();
            }
        });
    }

    /**
     * Starts the hot-city request and, without waiting for it, the full list request, so the two
     * callbacks may arrive in either order.
     */
    private void netWork() {
        NetUtils.request("1244/android", new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String data) {
                L.e("热门城市："+data);
                List<CityBean> list = JsonUtils.toList(data, CityBean.class);
                // An empty or unparsable hot-city response keeps the list loaded from cache.
                if (list != null && list.size() > 0) {
                    PrefsUtils.savePrefString(getContext(), "hot_city", data);
                    mHotCitys.clear();
                    mHotCitys.addAll(list);
                    mHotCityAdapter.notifyDataSetChanged();
                }
            }
        });
        requestCityList();
    }

    /**
     * Search results; backing list of mListAdapter, refilled in place by mWatcher.
     */
    private List<CityBean> mListDatas = new ArrayList<>();

    /**
     * Keeps each city whose name contains the trimmed query as a plain case-sensitive substring,
     * so "jing" matches both "Beijing" and "Nanjing". An empty or whitespace-only query hides the
     * whole results panel instead of filtering.
     */
    private TextWatcher mWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            String searchText = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(searchText)) {
                aflBottom.setVisibility(View.VISIBLE);
                mListDatas.clear();

                for (CityBean datum : mDomesticDatas) {
                    String name = datum.getName();
                    if (name.contains(searchText)) {
                        mListDatas.add(datum);
                    }
                }
                if (mListDatas.size() > 0) {
                    lvSearch.setVisibility(View.VISIBLE);
                    tvNoResult.setVisibility(View.INVISIBLE);
                    mListAdapter.notifyDataSetChanged();
                } else {
                    // When nothing matches, the adapter is notified of the empty list and the
                    // list is hidden.
                    lvSearch.setVisibility(View.INVISIBLE);
                    tvNoResult.setVisibility(View.VISIBLE);
                    mListAdapter.notifyDataSetChanged();
                }

            } else {
                aflBottom.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Must run after ButterKnife.bind and after mInflator is set, because initHeader inflates with
     * mInflator and adds the header to elvCityList before setAdapter is called, which older
     * platform versions require. The cached lists appear at once; netWork replaces them later.
     */
    protected void initViews() {
        initHeader();
        String hotCity = PrefsUtils.loadPrefString(getContext(), "hot_city", "");
        List<CityBean> list = JsonUtils.toList(hotCity, CityBean.class);
        if (list != null && list.size() > 0) {
            mHotCitys.addAll(list);
        }
        mHotCityAdapter = new HotCityAdapter(getContext(), mHotCitys, R.layout.item_city);
        gvHotCity.setAdapter(mHotCityAdapter);
        String domestic_city = PrefsUtils.loadPrefString(getContext(), "domestic_city", "");
        List<CityBean> cityBeen = JsonUtils.toList(domestic_city, CityBean.class);
        if (cityBeen != null && cityBeen.size() > 0) {
            mDomesticDatas.addAll(cityBeen);

        }
        mDomesticCitys = new CityExpandeAdapter(getContext(), mDomesticDatas);
        elvCityList.setAdapter(mDomesticCitys);
        expand();

        // mHistory is handed to the adapter before loadHistory fills it, so loadHistory's in-place
        // refill and notify reach this adapter.
        mHistoryAdapter = new HotCityAdapter(getContext(), mHistory, R.layout.item_city);
        gvHistoryCity.setAdapter(mHistoryAdapter);
        loadHistory();

        // The side bar shows the touched letter in tvLetter and reports it to onLetterChanged.
        slbLetter.setOverlay(tvLetter);
        slbLetter.setOnLetterChangedListener(this);
        elvCityList.setOnGroupClickListener(this);
        elvCityList.setOnChildClickListener(this);

        mListAdapter = new CityListViewAdapter(getContext(), mListDatas, R.layout.child_city);
        lvSearch.setAdapter(mListAdapter);
        lvSearch.setOnItemClickListener(onListViewItemClick);
    }

    /**
     * Refills mHistory in place from the HISTORY pref and returns the parsed list. The history row
     * is only ever made visible here, and only once the adapter exists and the list is non-empty.
     */
    public List<CityBean> loadHistory() {
        String historyJson = PrefsUtils.loadPrefString(getContext(), HISTORY, "");
        List<CityBean> cityBeen = JsonUtils.toList(historyJson, CityBean.class);
        mHistory.clear();
        mHistory.addAll(cityBeen);

        if (mHistoryAdapter != null) {
            mHistoryAdapter.notifyDataSetChanged();
            if (mHistory.size() > 0) {
                allHistory.setVisibility(View.VISIBLE);
            }
        }
        return cityBeen;
    }

    /**
     * Expands every group so the list reads as one flat alphabetical list; onGroupClick returning
     * true keeps the groups from collapsing again.
     */
    private void expand() {
        for (int i = 0; i < mDomesticCitys.getGroupCount(); i++) {
            if (elvCityList != null) {
                elvCityList.expandGroup(i);
            }
        }
    }

    /**
     * The header is inflated with a null parent and added as a list header. The current-city label
     * falls back to a fixed default city name when postCity has never saved home_current_city.
     */
    private void initHeader() {
        View inflate = mInflator.inflate(R.layout.header_frag_domestic, null);
        etSearch = (EditText) inflate.findViewById(R.id.et_search);
        gvHistoryCity = (MyGridView) inflate.findViewById(R.id.gv_history_city);
        gvHotCity = (MyGridView) inflate.findViewById(R.id.gv_hot_city);
        allHistory = (AutoLinearLayout) inflate.findViewById(R.id.all_history);

        tvClearHistory = (TextView) inflate.findViewById(R.id.tv_clear_history);
        tvLocationCity = (TextView) inflate.findViewById(R.id.tv_location_city);
        TextView tvCurrent = (TextView) inflate.findViewById(R.id.tv_current);
        String loadPrefString = PrefsUtils.loadPrefString(getContext(), "home_current_city", "北京市");
        tvCurrent.setText(loadPrefString);
        elvCityList.addHeaderView(inflate);
        etSearch.addTextChangedListener(mWatcher);

        // With permission already granted, the last stored city, or LOCATING_TEXT if none is
        // stored, is shown while a new session starts. Without permission the label becomes the
        // entry point that onClick turns into a permission request.
        if (hasLocationPermission(getContext())) {
            String locationCity = PrefsUtils.loadPrefString(getContext(), LOCATION_CITY, LOCATING_TEXT);
            tvLocationCity.setText(locationCity);
            PermisionUtils.newInstance().checkLocationPermission(getContext(), new PermisionUtils.OnPermissionGrantedLintener() {
                @Override
                public void permissionGranted() {
                    startLocationSession();
                }
            });
        } else {
            tvLocationCity.setText(LOCATE_ENTRY_TEXT);
        }
    }

    private HotCityAdapter mHotCityAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflator = inflater;
        mParser = CharacterParser.getInstance();
        View inflate = inflater.inflate(R.layout.fragment_domestic, null);
        ButterKnife.bind(this, inflate);
        initViews();
        netWork();
        initListener();
        return inflate;
    }

    private void initListener() {
        gvHistoryCity.setOnItemClickListener(mHistoryItemClick);
        gvHotCity.setOnItemClickListener(mHotItemClick);
        elvCityList.setOnScrollListener(mOnScrollListener);
        tvClearHistory.setOnClickListener(this);
        tvLocationCity.setOnClickListener(this);
    }

    /**
     * The two location permissions are requested only from the rationale's Runnable, and isAdded
     * skips the request if the fragment was detached while the rationale was up. The result
     * arrives in onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        if (locationRequestInFlight || getContext() == null) {
            return;
        }
        locationRequestInFlight = true;
        PermissionUtil.showLocationRationale(getActivity(), new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_LOCATION_PERMISSION);
            }
        });
    }

    private void startLocationSession() {
        // At most one session runs; tvLocationCity is null only before initHeader has run.
        if (locationSessionActive || tvLocationCity == null) {
            return;
        }
        locationSessionActive = true;
        mLocationSession = LocaUtils.newInstance().location(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                onLocationResult(bdLocation);
            }
        }, 0, true);
    }

    /**
     * A null location counts as failure: the session is cancelled and the flag cleared, so a later
     * tap can start a new session. A successful result leaves locationSessionActive true, so
     * startLocationSession does nothing until onDestroyView. The label shows a fixed default name
     * when the city is empty, but the raw getCity value is what is stored.
     */
    void onLocationResult(BDLocation bdLocation) {
        if (bdLocation == null) {
            locationSessionActive = false;
            if (mLocationSession != null) {
                mLocationSession.cancel();
                mLocationSession = null;
            }
            if (tvLocationCity != null) {
                tvLocationCity.setText(LOCATE_ENTRY_TEXT);
            }
            return;
        }
        if (tvLocationCity == null || bdLocation == null) {
            return;
        }
        String city = bdLocation.getCity();
        if (TextUtils.isEmpty(city)) {
            city = "北京市";
        }
        tvLocationCity.setText(city);
        PrefsUtils.savePrefString(getContext(), LOCATION_CITY, bdLocation.getCity());
    }

    /**
     * Either fine or coarse location counts as granted; a null context counts as not granted.
     */
    private boolean hasLocationPermission(Context context) {
        return context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The in-flight flag is cleared whatever the outcome, so a denied request can be retried
        // with another tap. The grant is re-checked rather than read from grantResults, and either
        // permission is enough.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            PermissionPurpose.dismiss(getActivity());
            locationRequestInFlight = false;
            if (!hasLocationPermission(getContext())) {
                if (tvLocationCity != null) {
                    tvLocationCity.setText(LOCATE_ENTRY_TEXT);
                }
                return;
            }
            startLocationSession();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any running session and resets both flags before unbinding, so a recreated view
        // starts location afresh.
        if (mLocationSession != null) {
            mLocationSession.cancel();
            mLocationSession = null;
        }
        PermissionPurpose.dismiss(getActivity());
        locationSessionActive = false;
        locationRequestInFlight = false;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Scans the groups in order for one whose title equals the letter and jumps to the first
     * match; a letter with no group does nothing.
     */
    @Override
    public void onLetterChanged(String letter) {
        int groupCount = mDomesticCitys.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            String group = mDomesticCitys.getGroup(i);
            if (TextUtils.equals(group, letter)) {
                elvCityList.setSelectedGroup(i);
                break;
            }
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning true consumes the click, so groups cannot be collapsed.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // postCity runs before saveHistory; the activity is finished, but saveHistory still runs
        // within this same call.
        CityBean child = mDomesticCitys.getChild(groupPosition, childPosition);
        postCity(child);
        saveHistory(child);
        return true;
    }

    /**
     * The bean is posted on the default EventBus, the host activity is finished, and the name is
     * stored as home_current_city, which initHeader shows the next time the fragment is created.
     */
    private void postCity(CityBean bean) {
        EventBus.getDefault().post(bean);
        getActivity().finish();
        L.e("postCity: " + bean.toString());
        PrefsUtils.savePrefString(getContext(), "home_current_city", bean.getName());

    }

    private LinkedList<CityBean> mHistory = new LinkedList<>();

    /**
     * A city whose name is already in history is ignored, so it keeps its old position. A new city
     * goes to the front, and the whole list is rewritten by joining each bean's toString with
     * commas inside brackets, which relies on toString giving a JSON object; entries A then B
     * become "[A,B]".
     */
    public void saveHistory(CityBean cityBean) {
        boolean alreadySaved = false;
        for (CityBean c : mHistory) {
            if (TextUtils.equals(c.getName(), cityBean.getName())) {
                return;
            }
        }
        if (!alreadySaved) {
            mHistory.addFirst(cityBean);
            // serialize the history list as a JSON array
            mBuilder.setLength(0);
            int sum = mHistory.size();
            mBuilder.append("[");
            for (int i = 0; i < sum; i++) {
                CityBean bean = mHistory.get(i);
                mBuilder.append(bean.toString()).append(i == sum - 1 ? "]" : ",");
            }
            PrefsUtils.savePrefString(getContext(), HISTORY, mBuilder.toString());
        }

    }

    private AdapterView.OnItemClickListener mHistoryItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
            // Picks from history without saving it again, so the history order does not change.
            CityBean cityBean = mHistory.get(postion);
            postCity(cityBean);
        }
    };
    private AdapterView.OnItemClickListener mHotItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
            // Hot picks are added to history before postCity finishes the activity.
            CityBean cityBean = mHotCitys.get(postion);
            saveHistory(cityBean);
            postCity(cityBean);
        }
    };
    private AbsListView.OnScrollListener mOnScrollListener = new OnScrollListenerAdapter() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Position 0 is the header, so the sticky title shows only once the header has
            // scrolled off. A String item is shown as it is; a city's letter is taken from the
            // first letter of its name's pinyin, built by mParser and PinyinUtils.
            if (firstVisibleItem >= 1) {
                Object itemAtPosition = elvCityList.getItemAtPosition(firstVisibleItem);
                String currentLetter;
                if (itemAtPosition instanceof String) {
                    tvTitle.setText((String) itemAtPosition);
                } else if (itemAtPosition instanceof CityBean) {
                    currentLetter = PinyinUtils.getFirstLetter(mParser.getSelling(((CityBean) itemAtPosition).getName()));
                    tvTitle.setText(currentLetter);
                }
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.INVISIBLE);
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_history:
                clearHistoryCity();
                break;
            case R.id.tv_location_city:
                // Without permission, the label switches to LOCATING_TEXT and a request starts.
                if (!hasLocationPermission(getContext())) {
                    tvLocationCity.setText(LOCATING_TEXT);
                    requestLocationPermission();
                } else {
                    // With permission, a placeholder or empty label means no city is known yet, so
                    // a session starts. Otherwise the first domestic city whose name contains the
                    // label is picked; if none contains it, nothing happens.
                    String locatedCity = tvLocationCity.getText().toString().trim();
                    if (TextUtils.isEmpty(locatedCity) || TextUtils.equals(locatedCity, LOCATE_ENTRY_TEXT)
                            || TextUtils.equals(locatedCity, LOCATING_TEXT)) {
                        tvLocationCity.setText(LOCATING_TEXT);
                        startLocationSession();
                        break;
                    }
                    for (CityBean datum : mDomesticDatas) {
                        String name = datum.getName();
                        if (name.contains(locatedCity)) {
                            postCity(datum);
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Clears the stored and in-memory history and hides the row with GONE, undoing what
     * loadHistory shows.
     */
    private void clearHistoryCity() {
        PrefsUtils.savePrefString(getContext(), HISTORY, "");
        mHistory.clear();
        mHistoryAdapter.notifyDataSetChanged();
        allHistory.setVisibility(View.GONE);
    }
}
