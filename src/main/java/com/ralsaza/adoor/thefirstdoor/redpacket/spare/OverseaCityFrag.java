/*
 * Shows a grid of overseas cities and a grid of recently picked cities, and reports a tapped city
 * to an optional listener. iniView fills the city grid from a preference cache and the history
 * grid from stored history. requestNet then refreshes the city list from the network and rewrites
 * the cache. Each tap moves the city to the front of the history and saves it. A runnable posted
 * on the root view marks the host activity's current city in both adapters once onCreateView has
 * returned.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OverseaCityFrag extends Fragment implements Runnable, View.OnClickListener {

    private static final String DOMESTIC_TYPE = "overseas";
    private static final String TYPE = "type";
    private static final String OVERSEA_HISTORY = "Oversea_history";
    /**
     * OVERSEA_CITY holds the raw response that requestNet caches and is the same key OverseaFrag
     * uses, while the history key is specific to this fragment.
     */
    private static final String OVERSEA_CITY = "oversea_city";
    @Bind(R.id.gv_hot_city)
    MyGridView gvOverCity;
    @Bind(R.id.tv_clear_history)
    TextView tvClearHistory;
    @Bind(R.id.gv_history_city)
    MyGridView gvHistoryCity;
    @Bind(R.id.all_history)
    AutoLinearLayout allHistory;
    @Bind(R.id.tv_hotcity)
    TextView tvHotcity;
    @Bind(R.id.tv_historycity)
    TextView tvHistorycity;
    private List<CityBean> mOverseaCitys = new ArrayList<>();
    /**
     * Most recently picked city comes first, and saveHistory keeps at most one entry per name.
     */
    private LinkedList<CityBean> mHistory = new LinkedList<>();
    private HotCityAdapter mOverseaAdpater;
    private DomesticCityFrag.OnCitySelectedListener mOnCitySelectedListener;
    private HotCityAdapter mHistoryAdapter;

    /**
     * Positions index mOverseaCitys, the list backing mOverseaAdpater, so a grid position maps
     * directly to its bean.
     */
    private AdapterView.OnItemClickListener mOverCityItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CityBean cityBean = mOverseaCitys.get(position);
            saveHistory(cityBean);
            if (mOnCitySelectedListener != null) {
                mOnCitySelectedListener.onCitySelected(cityBean);
            }
        }
    };
    private AdapterView.OnItemClickListener mHistoryCityItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CityBean cityBean = mHistory.get(position);
            saveHistory(cityBean);
            if (mOnCitySelectedListener != null) {
                mOnCitySelectedListener.onCitySelected(cityBean);
            }
        }
    };
    /**
     * Reused buffer for the serialized history; saveHistory resets its length before each use.
     */
    private StringBuilder mBuilder = new StringBuilder();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.frag_oversea_city, null);

        // Posting this before binding is harmless: run executes only after onCreateView returns,
        // and by then setChecked finds both adapters created.
        inflate.post(this);

        ButterKnife.bind(this, inflate);

        // iniView must come before requestNet, because the network callback notifies
        // mOverseaAdpater, which iniView creates.
        iniView();
        initListener();
        requestNet();

        return inflate;
    }

    private void iniView() {
        tvHotcity.setText("当前开通");
        tvHistorycity.setText("历史搜索");

        String prefString = PrefsUtils.loadPrefString(getContext(), OVERSEA_CITY, "");
        List<CityBean> cityBeen = JsonUtils.toList(prefString, CityBean.class);
        // If toList yields null, the grid starts empty until requestNet succeeds.
        if (cityBeen != null)
            mOverseaCitys.addAll(cityBeen);
        mOverseaAdpater = new HotCityAdapter(getContext(), mOverseaCitys, R.layout.item_city);
        gvOverCity.setAdapter(mOverseaAdpater);

        mHistoryAdapter = new HotCityAdapter(getContext(), mHistory, R.layout.item_city);
        gvHistoryCity.setAdapter(mHistoryAdapter);

        // Runs after the history adapter exists, so loadHistory's notify and visibility branch
        // take effect.
        loadHistory();
    }

    private void initListener() {
        gvOverCity.setOnItemClickListener(mOverCityItemClick);
        gvHistoryCity.setOnItemClickListener(mHistoryCityItemClick);

        tvClearHistory.setOnClickListener(this);
    }

    /**
     * 保存历史记录
     *
     * @param cityBean 要保存的cityBean
     */
    public void saveHistory(CityBean cityBean) {
        // Drops an earlier entry with the same name. Breaking right after remove keeps the
        // for-each iterator from advancing over the changed list. For example, history [Paris,
        // Rome] plus a pick of Rome gives [Rome, Paris].
        for (CityBean city : mHistory) {
            if (TextUtils.equals(city.getName(), cityBean.getName())) {
                mHistory.remove(city);
                break;
            }
        }
        mHistory.add(0, cityBean);
        if (mHistoryAdapter != null)
            mHistoryAdapter.notifyDataSetChanged();

        // Writes "[" followed by each bean's toString() separated by commas and closed with "]",
        // so two entries give "[b0,b1]". The list is never empty here because an entry was just
        // added.
        mBuilder.setLength(0);
        int sum = mHistory.size();
        mBuilder.append("[");
        for (int i = 0; i < sum; i++) {
            CityBean bean = mHistory.get(i);
            mBuilder.append(bean.toString())
                    .append(i == sum - 1 ? "]" : ",");
        }

        PrefsUtils.savePrefString(getContext(), OVERSEA_HISTORY, mBuilder.toString());
    }

    /**
     * 加载历史记录
     */
    public List<CityBean> loadHistory() {
        String historyJson = PrefsUtils.loadPrefString(getContext(), OVERSEA_HISTORY, "");
        List<CityBean> cityBeen = JsonUtils.toList(historyJson, CityBean.class);
        // Replaces rather than merges the in-memory history. The section is made visible when
        // entries exist, but only clearHistoryCity hides it.
        mHistory.clear();
        mHistory.addAll(cityBeen);
        if (mHistoryAdapter != null) {
            mHistoryAdapter.notifyDataSetChanged();
            if (mHistory.size() > 0)
                allHistory.setVisibility(View.VISIBLE);
        }
        // Refreshes the checked mark, since the history adapter now holds new rows.
        setChecked();
        return cityBeen;
    }

    private void clearHistoryCity() {
        // Clears the stored and the shown history together and hides the section.
        PrefsUtils.savePrefString(getContext(), OVERSEA_HISTORY, "");
        mHistory.clear();
        mHistoryAdapter.notifyDataSetChanged();
        allHistory.setVisibility(View.GONE);
    }

    /**
     * 请求网络获取网络数据
     */
    private void requestNet() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put(TYPE, DOMESTIC_TYPE);
        NetUtils.request("1250/android", parmas, new CustomStringCallBack() {
            @Override
            public void onSucess(String data) {
                List<CityBean> list = JsonUtils.toList(data, CityBean.class);
                // Only a non-empty parsed list replaces the current cities and gets cached, so an
                // empty response or onError keeps the list loaded by iniView.
                if (list != null && list.size() > 0) {
                    mOverseaCitys.clear();
                    mOverseaCitys.addAll(list);
                    mOverseaAdpater.notifyDataSetChanged();
                    PrefsUtils.savePrefString(getContext(), OVERSEA_CITY, data);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    public void setOnCitySelectedListener(DomesticCityFrag.OnCitySelectedListener onCitySelectedListener) {
        // Without a listener, taps are still recorded in history but reported nowhere.
        mOnCitySelectedListener = onCitySelectedListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void run() {
        setChecked();
    }

    /**
     * Builds a bean holding only the name the host activity reports and marks it in both grids. A
     * host of another type throws ClassCastException, which the empty catch swallows along with
     * any other failure.
     */
    private void setChecked() {
        try {
            LocationSreachActivity activity = (LocationSreachActivity) getActivity();
            if (activity != null) {
                String cityText = activity.getCityText();
                CityBean checkedCity = new CityBean();
                checkedCity.setName(cityText);
                setCheckedCity(checkedCity);
            }
        } catch (Exception e) {

        }
    }

    private void setCheckedCity(CityBean checkedCity) {
        mHistoryAdapter.setCheckedBox(checkedCity.getName());
        mOverseaAdpater.setCheckedBox(checkedCity.getName());
    }

    @Override
    public void onClick(View v) {
        // Only the clear-history label is registered with this listener, in initListener.
        switch (v.getId()) {
            case R.id.tv_clear_history:
                clearHistoryCity();
                break;
        }
    }
}
