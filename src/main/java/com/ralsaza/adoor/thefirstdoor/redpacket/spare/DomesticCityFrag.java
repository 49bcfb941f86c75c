/*
 * Shows a pickable list of domestic cities grouped by letter, with a header above it that holds
 * grids of recently picked and popular cities. On view creation it first fills every list from
 * strings cached in preferences, then requests fresh hot and domestic lists over the network and
 * replaces the data as each reply arrives. Picking a city records it in a newest-first history
 * saved as a string, marks it checked in both grids and reports it to the registered
 * OnCitySelectedListener. The side letter bar jumps to the matching group, and the scroll listener
 * keeps a floating title showing the letter of the topmost row.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.CharacterParser;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.utils.PinyinUtils;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.view.SideLetterBar;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DomesticCityFrag extends Fragment
        implements View.OnClickListener, SideLetterBar.OnLetterChangedListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener {
    /**
     * These are the preference keys for the cached domestic list, the history and the hot list;
     * TYPE is the request parameter that carries DOMESTIC_TYPE.
     */
    private static final String DOMESTIC_CITY = "domestic_city";
    private static final String HISTORY = "history_domestic";
    private static final String HOT_CITY = "hot_city";
    private static final String DOMESTIC_TYPE = "domestic";
    private static final String TYPE = "type";
    @Bind(R.id.elv_city_list)
    ExpandableListView elvCityList;
    @Bind(R.id.slb_letter)
    SideLetterBar slbLetter;
    @Bind(R.id.tv_letter)
    TextView tvLetter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private StringBuilder mBuilder = new StringBuilder();
    /**
     * Recent picks, newest at index 0. The list is given to mHistoryAdapter and changed in place,
     * followed by notifyDataSetChanged.
     */
    private LinkedList<CityBean> mHistory = new LinkedList<>();
    private List<CityBean> mHotCitys = new ArrayList<>();
    /**
     * Its groups are letter strings and its children are CityBean entries, filled from
     * mDomesticDatas.
     */
    private CityExpandeAdapter mDomesticCitys;
    private List<CityBean> mDomesticDatas = new ArrayList<>();

    // 获取ListView对应的Header
    private View headerView;
    private MyGridView gvHistoryCity;
    private MyGridView gvHotCity;
    private AutoLinearLayout allHistory;
    private TextView tvClearHistory;
    private HotCityAdapter mHistoryAdapter;
    private HotCityAdapter mHotCityAdapter;
    private OnCitySelectedListener mOnCitySelectedListener;
    private CharacterParser mParser;
    LayoutInflater mInflator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is kept because initHeader, reached through initViews, inflates the header
        // with it.
        mInflator = inflater;
        mParser = CharacterParser.getInstance();
        View inflate = inflater.inflate(R.layout.frag_domestic_city, null);
        // Order matters: bind fills the view fields that initViews reads, and initViews creates
        // the header views and adapters that the network callbacks and initListener then use.
        ButterKnife.bind(this, inflate);
        initViews();
        netWork();
        initListener();
        return inflate;
    }

    private void initListener() {
        elvCityList.setOnGroupClickListener(this);
        elvCityList.setOnChildClickListener(this);
        tvClearHistory.setOnClickListener(this);
        gvHistoryCity.setOnItemClickListener(mHistoryItemClick);
        gvHotCity.setOnItemClickListener(mHotItemClick);
        elvCityList.setOnScrollListener(mOnScrollListener);
    }

    private void netWork() {
        NetUtils.request("1244/android", new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String data) {
                List<CityBean> list = JsonUtils.toList(data, CityBean.class);
                if (list != null && list.size() > 0) {
                    PrefsUtils.savePrefString(getContext(), HOT_CITY, data);
                    mHotCitys.clear();
                    mHotCitys.addAll(list);
                    mHotCityAdapter.notifyDataSetChanged();
                }
            }
        });
        // The hot list and the domestic list are requested independently, so either reply may
        // arrive first.
        requestCityList(DOMESTIC_TYPE);
    }

    // 发送国内城市列表请求
    private void requestCityList(final String type) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put(TYPE, type);
        NetUtils.request("1250/android", parmas, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                List<CityBean> list = JsonUtils.toList(data, CityBean.class);
                if (list != null && list.size() > 0) {
                    // The cache is written under DOMESTIC_CITY whatever type was sent, and only
                    // for a non-empty reply, so an empty reply keeps the earlier cache.
                    PrefsUtils.savePrefString(getContext(), DOMESTIC_CITY, data);
                }
                // Only the domestic type updates the screen: the data is replaced, handed to the
                // adapter, and every group is expanded again.
                switch (type) {
                    case DOMESTIC_TYPE:
                        mDomesticDatas.clear();
                        mDomesticDatas.addAll(list);
                        mDomesticCitys.addDatas(mDomesticDatas);
                        mDomesticCitys.notifyDataSetChanged();
                        expand();
                        break;
                }
            }
        });
    }

    protected void initViews() {
        // 给ListView添加head
        initHeader();

        // 热门城市
        String hotCity = PrefsUtils.loadPrefString(getContext(), HOT_CITY, "");
        // Cached strings let the grids and list show data before any reply arrives; when parsing
        // yields null or nothing, the list stays empty.
        List<CityBean> list = JsonUtils.toList(hotCity, CityBean.class);
        if (list != null && list.size() > 0) {
            mHotCitys.addAll(list);
        }
        mHotCityAdapter = new HotCityAdapter(getContext(), mHotCitys, R.layout.item_city);
        gvHotCity.setAdapter(mHotCityAdapter);

        // 国内城市
        String domestic_city = PrefsUtils.loadPrefString(getContext(), DOMESTIC_CITY, "");
        List<CityBean> cityBeen = JsonUtils.toList(domestic_city, CityBean.class);
        if (cityBeen != null && cityBeen.size() > 0) {
            mDomesticDatas.addAll(cityBeen);
        }
        mDomesticCitys = new CityExpandeAdapter(getContext(), mDomesticDatas);
        elvCityList.setAdapter(mDomesticCitys);
        // Groups are expanded at once because onGroupClick consumes every group click, so the user
        // could never open them.
        expand();

        // 初始化历史纪录
        mHistoryAdapter = new HotCityAdapter(getContext(), mHistory, R.layout.item_city);
        gvHistoryCity.setAdapter(mHistoryAdapter);
        // loadHistory needs mHistoryAdapter to exist, otherwise it neither notifies the grid nor
        // shows the history block.
        loadHistory();

        slbLetter.setOverlay(tvLetter);
        slbLetter.setOnLetterChangedListener(this);
    }

    private void initHeader() {
        headerView = mInflator.inflate(R.layout.header_view, null);
        gvHistoryCity = (MyGridView) headerView.findViewById(R.id.gv_history_city);
        gvHotCity = (MyGridView) headerView.findViewById(R.id.gv_hot_city);
        allHistory = (AutoLinearLayout) headerView.findViewById(R.id.all_history);
        tvClearHistory = (TextView) headerView.findViewById(R.id.tv_clear_history);

        // The header is added before setAdapter is called in initViews. It takes list position 0,
        // which the scroll listener relies on.
        elvCityList.addHeaderView(headerView);
    }

    private void expand() {
        for (int i = 0; i < mDomesticCitys.getGroupCount(); i++) {
            // unbind in onDestroyView nulls elvCityList, so a reply arriving after that point does
            // not touch the view.
            if (elvCityList != null) {
                elvCityList.expandGroup(i);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLetterChanged(String letter) {
        // This is a linear scan over the group titles: the first group equal to the letter is
        // selected, and a letter with no group leaves the list where it is.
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
        // Returning true consumes the click, so groups never collapse.
        return true;
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View v, int groupPosition,
                                final int childPosition, long id) {
        CityBean child = mDomesticCitys.getChild(groupPosition, childPosition);
        // The history is saved even when no listener is set; the grids are checked only when one
        // is.
        saveHistory(child);
        if (mOnCitySelectedListener != null) {
            mOnCitySelectedListener.onCitySelected(child);
            setCheckedCity(child);
        }
        return true;
    }

    private AbsListView.OnScrollListener mOnScrollListener = new OnScrollListenerAdapter() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Position 0 is the header, so the title is hidden while the header is the top row.
            // Below it, a group row yields its letter string, and a city row yields a CityBean
            // whose name goes through mParser.getSelling and then PinyinUtils.getFirstLetter.
            if (firstVisibleItem >= 1) {
                Object itemAtPosition = elvCityList.getItemAtPosition(firstVisibleItem);
                if (itemAtPosition instanceof String) {
                    tvTitle.setText((String) itemAtPosition);
                } else if (itemAtPosition instanceof CityBean) {
                    String currentLetter = PinyinUtils.getFirstLetter(mParser.getSelling(((CityBean) itemAtPosition)
                            .getName()));
                    tvTitle.setText(currentLetter);
                }
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.INVISIBLE);
            }
        }
    };

    private AdapterView.OnItemClickListener mHistoryItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
            if (mOnCitySelectedListener != null) {
                // History clicks do not call saveHistory, because the city is already in mHistory.
                CityBean cityBean = mHistory.get(postion);
                mOnCitySelectedListener.onCitySelected(cityBean);
                setCheckedCity(cityBean);
            }
        }
    };

    private AdapterView.OnItemClickListener mHotItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
            CityBean cityBean = mHotCitys.get(postion);
            if (mOnCitySelectedListener != null) {
                mOnCitySelectedListener.onCitySelected(cityBean);
                setCheckedCity(cityBean);
            }
            // Unlike history clicks, hot picks are saved even when no listener is set.
            saveHistory(cityBean);
        }
    };

    /**
     * Skips a city whose name already appears in mHistory; otherwise inserts it at the front and
     * writes the whole list to preferences. Example: history [B, C] plus A becomes [A, B, C],
     * stored as "[" + A + "," + B + "," + C + "]", built from each bean's toString.
     */
    public void saveHistory(CityBean cityBean) {
        // 执行存放历史纪录操作
        boolean alreadySaved = false;
        for (CityBean city : mHistory) {
            if (TextUtils.equals(city.getName(), cityBean.getName())) {
                alreadySaved = true;
            }
        }

        if (!alreadySaved) {
            //不存在，存入历史
            mHistory.add(0, cityBean);
            mBuilder.setLength(0);
            int sum = mHistory.size();
            mBuilder.append("[");
            for (int i = 0; i < sum; i++) {
                CityBean bean = mHistory.get(i);
                // The closing bracket takes the place of the comma after the last entry; sum is at
                // least 1 here because an entry was just added.
                mBuilder.append(bean.toString()).append(i == sum - 1 ? "]" : ",");
            }

            PrefsUtils.savePrefString(getContext(), HISTORY, mBuilder.toString());
        }
    }

    /**
     * Replaces mHistory with the parsed stored list and returns that list. The history block is
     * shown only when at least one entry loads, and it is hidden only by clearHistoryCity.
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

    private void clearHistoryCity() {
        // Clears both the stored string and the in-memory list, then hides the history block.
        PrefsUtils.savePrefString(getContext(), HISTORY, "");
        mHistory.clear();
        mHistoryAdapter.notifyDataSetChanged();
        allHistory.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the clear-history label is registered with this listener, in initListener.
        switch (view.getId()) {
            case R.id.tv_clear_history:
                clearHistoryCity();
                break;
            default:
                break;
        }
    }

    public interface OnCitySelectedListener {
        void onCitySelected(CityBean checkedCity);
    }

    /**
     * Without a listener, picks from the list and the hot grid are still saved to history but are
     * neither reported nor checked, and history clicks do nothing.
     */
    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        mOnCitySelectedListener = listener;
    }

    /**
     * Marks the city by name in both grids, so a city listed in both shows as checked in each.
     */
    private void setCheckedCity(CityBean checkedCity) {
        mHistoryAdapter.setCheckedBox(checkedCity.getName());
        mHotCityAdapter.setCheckedBox(checkedCity.getName());
    }
}
