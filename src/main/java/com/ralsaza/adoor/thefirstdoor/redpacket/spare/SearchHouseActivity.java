/*
 * Search screen that queries houses by name as the user types and keeps a list of past picks. Each
 * text change runs searchHouse, which sends key_word and the selected house_type through NetUtils.
 * If the reply still matches the current box text and type, showResult displays it; an empty box
 * shows the history panel instead. Picking a result opens the detail screen, saves the project
 * name to the history and closes this screen. mHistory is stored under SP_KEY in its List.toString
 * form and parsed back in loadData. loadData needs mAdapter, which initEvents creates, so
 * initEvents must run first.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.UIUtils;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchHouseActivity extends BaseActivity implements View.OnClickListener,SearchHistoryAdapter.OnDeleteItemListener,AdapterView.OnItemClickListener  {
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.et_sreach)
    EditText etSreach;
    @Bind(R.id.tv_clear_history)
    TextView tvClearHistory;
    @Bind(R.id.lv_history)
    ListView lvHistory;
    @Bind(R.id.tv_no_history)
    TextView tvNoHistory;
    @Bind(R.id.all_history)
    AutoLinearLayout allHistory;
    @Bind(R.id.lv_houses)
    ListView lvHouses;
    @Bind(R.id.tv_no_result)
    TextView tvNoResult;
    @Bind(R.id.afl_result)
    AutoFrameLayout aflResult;

    /**
     * City passed in under city_search; it is forwarded unchanged to the detail screen.
     */
    private String mCity;
    private Toast mToast;
    private PopupWindow mPopHouseTypePop;
    private MapSearchHouseListAdapter mHousesAdapter;
    private SearchHistoryAdapter mAdapter;
    /**
     * Selected house type sent with each query: 1 for tv_new, 2 for tv_old, 3 for tv_rent, as the
     * detail screen reads it. It starts at 1.
     */
    private int house_type = 1;
    /**
     * Request parameters reused across searches; searchHouse clears and refills them on every
     * call.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected int getContentViewId() {
        // This method also reads the city extra and sets the status bar colour, so both happen
        // whenever the layout id is requested.
        mCity = getIntent().getStringExtra("city_search");
        UIUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.black));
        return R.layout.activity_sreach_house;
    }

    @Override
    protected void loadData() {
        // Rebuilds mHistory from the saved string. Example: "[b, a]" loses its first and last
        // characters to give "b, a", which splits into "b" and " a" and trims to b and a. A saved
        // "[]" yields one empty piece, which the isEmpty check drops. An entry that itself
        // contains a comma comes back as separate entries.
        String hitory = PrefsUtils.loadPrefString(this, SP_KEY, "");
        if (!TextUtils.isEmpty(hitory)) {
            // stored as List.toString(): strip the surrounding brackets
            String substring = hitory.substring(1);
            String[] split = substring.substring(0, substring.length() - 1).split(",");
            for (int i=0;i<split.length;i++){
                String item = split[i].trim();
                if (!TextUtils.isEmpty(item)) {
                    mHistory.add(item);
                }
            }
            // mAdapter must exist here; it is created in initEvents.
            mAdapter.notifyDataSetChanged();
        }
        isShowHistory();
    }

    @Override
    protected void initViews() {
        mHousesAdapter = new MapSearchHouseListAdapter(this,mDatas,R.layout.item_poi_search);
        lvHouses.setAdapter(mHousesAdapter);
        etSreach.addTextChangedListener(mTextWatcher);
        tvCancel.setOnClickListener(this);
        tvType.setOnClickListener(this);
        tvClearHistory.setOnClickListener(this);
        lvHistory.setOnItemClickListener(this);
    }

    /**
     * Every edit, setText calls included, triggers a search with the whole current text.
     */
    private TextWatcher mTextWatcher = new TextWatcherAdapter(){
        @Override
        public void afterTextChanged(Editable editable) {
            String input = editable.toString();
            searchHouse(input);
        }
    };
    private static final String SP_KEY = "history";
    /**
     * Newest entry first and without duplicates; addToHistory keeps that order.
     */
    private List<String> mHistory = new ArrayList<>();
    /**
     * Backing list shared with mHousesAdapter and read by position in mHousesOnItemClick; any
     * change to it must be followed by a notify on that adapter.
     */
    private List<MapSearchHouseBean> mDatas = new ArrayList<>();
    private void searchHouse(final String input) {
        // An empty box sends no request and switches back to the history panel.
        if (!TextUtils.isEmpty(input)) {
            params.clear();
            params.put("key_word", input);
            params.put("house_type", String.valueOf(house_type));
            // Captures the type at send time so that the reply can be checked against later type
            // changes.
            final int type = house_type;
            // The JSON string is only logged; the request itself is sent with the params map.
            String jsonParmas = new JSONObject(params).toString();
            L.e("jsonParmas: " + jsonParmas);
            NetUtils.request("1242/android", params, new CustomStringCallBack() {
                @Override
                public void onError() {
                    L.e("用户输入楼盘名称: onError");
                }

                @Override
                public void onSucess(String data) {
                    // Drops stale replies: if the box text or the house type changed after this
                    // request was sent, a newer request owns the result. Example: typing "a" and
                    // then "ab" sends two requests, and a late reply for "a" is ignored because
                    // the box now reads "ab".
                    if (!TextUtils.equals(input, etSreach.getText().toString()) || type != house_type) {
                        return;
                    }
                    List<MapSearchHouseBean> mapSearchHouseBeen = JsonUtils.toList(data, MapSearchHouseBean.class);
                    showResult(mapSearchHouseBeen,input);
                }
            });
            // The result panel appears at once, before any reply, so it shows the previous list
            // until showResult runs.
            aflResult.setVisibility(View.VISIBLE);
            allHistory.setVisibility(View.INVISIBLE);
        } else {
            aflResult.setVisibility(View.INVISIBLE);
            allHistory.setVisibility(View.VISIBLE);
        }
    }

    private void showResult(List<MapSearchHouseBean> mapSearchHouseBeen,String input) {
        // Clearing first means a null or empty reply leaves no old rows. The adapter learns of the
        // change through notifyDataChange, which also receives the query text.
        mDatas.clear();
        if(mapSearchHouseBeen != null && mapSearchHouseBeen.size() > 0){
            mDatas.addAll(mapSearchHouseBeen);
            mHousesAdapter.notifyDataChange(input);
            lvHouses.setVisibility(View.VISIBLE);
            tvNoResult.setVisibility(View.INVISIBLE);
        }else{
            mHousesAdapter.notifyDataChange(input);
            lvHouses.setVisibility(View.INVISIBLE);
            tvNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {
        initSreachTypePop();
        mAdapter = new SearchHistoryAdapter(mHistory, this);
        lvHistory.setAdapter(mAdapter);
        mAdapter.setOnDeleteItemListener(this);
        lvHouses.setOnItemClickListener(mHousesOnItemClick);
    }

    /**
     * Moves text to the front. An equal entry is removed first, so the list never holds the text
     * twice, and then the whole list is saved. The loop stops right after remove because advancing
     * the iterator after changing the list would throw ConcurrentModificationException. The list
     * has no size limit.
     */
    private void addToHistory(String text) {
        Iterator<String> iterator = mHistory.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (TextUtils.equals(text, next)) {
                mHistory.remove(next);
                break;
            }
        }
        mHistory.add(0, text);
        PrefsUtils.savePrefString(this, SP_KEY, mHistory.toString());
    }

    private void initSreachTypePop() {
        View mView = LayoutInflater.from(this).inflate(R.layout.pop_search_three, null);
        TextView tv_new = (TextView) mView.findViewById(R.id.tv_new);
        TextView tv_rent = (TextView) mView.findViewById(R.id.tv_rent);
        TextView tv_old = (TextView) mView.findViewById(R.id.tv_old);
        // Making the popup outside-touchable and focusable, with a background drawable, lets a tap
        // outside close it. The three options report to onClick.
        mPopHouseTypePop = new PopupWindow(mView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopHouseTypePop.setOutsideTouchable(true);
        mPopHouseTypePop.setFocusable(true);
        mPopHouseTypePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_new.setOnClickListener(this);
        tv_rent.setOnClickListener(this);
        tv_old.setOnClickListener(this);
    }

    private void closePop() {
        // Does nothing if the popup was never built or is already closed.
        if (mPopHouseTypePop != null && mPopHouseTypePop.isShowing()) {
            mPopHouseTypePop.dismiss();
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // Each type option closes the popup, updates the label, stores the type code and
            // reruns the search with the current text, so the results follow the new type at once.
            // The stale check in searchHouse discards replies for the old type.
            case R.id.tv_new:
                closePop();
                tvType.setText("新房");
                house_type = 1;
                searchHouse(etSreach.getText().toString());
                break;
            case R.id.tv_rent:
                closePop();
                tvType.setText("租房");
                house_type = 3;
                searchHouse(etSreach.getText().toString());
                break;
            case R.id.tv_type:
                // Opens the type list under the label, offset 10 px to the left and 8 px down, but
                // only if it is not already open.
                if (mPopHouseTypePop != null && !mPopHouseTypePop.isShowing()) {
                    mPopHouseTypePop.showAsDropDown(v,-10,8);
                }
                break;
            case R.id.tv_clear_history:
                clearHistory();
                break;
            case R.id.tv_old:
                closePop();
                tvType.setText("二手房");
                house_type = 2;
                searchHouse(etSreach.getText().toString());
                break;
        }
    }

    private void clearHistory() {
        mHistory.clear();
        mAdapter.notifyDataSetChanged();
        // Writes an empty string, which loadData skips without parsing.
        PrefsUtils.savePrefString(this, SP_KEY, "");
        isShowHistory();
    }

    /**
     * One Toast is created and reused, so a new message replaces the one on screen instead of
     * queueing behind it.
     */
    private void showToast(String toast) {
        if (mToast == null) {
            mToast = Toast.makeText(this, toast, Toast.LENGTH_SHORT);
        }
        mToast.setText(toast);
        mToast.show();
    }

    @Override
    public void deleteItem(int position) {
        mHistory.remove(position);
        PrefsUtils.savePrefString(this, SP_KEY, mHistory.toString());
        mAdapter.notifyDataSetChanged();
        isShowHistory();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
        // The setText below fires mTextWatcher, which runs searchHouse with this text before the
        // explicit call does.
        String input = mHistory.get(postion);
        etSreach.setText(input);
        searchHouse(input);
        UIUtils.hiddenSoftKey(this);
    }

    /**
     * Shows the no-history message when mHistory is empty and the list otherwise; call this after
     * every change to mHistory.
     */
    private void isShowHistory() {
        if (mHistory.size()==0){
            tvNoHistory.setVisibility(View.VISIBLE);
            lvHistory.setVisibility(View.GONE);
        }else{
            tvNoHistory.setVisibility(View.GONE);
            lvHistory.setVisibility(View.VISIBLE);
        }
    }

    private AdapterView.OnItemClickListener mHousesOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Passes the tapped bean, the city and the current house_type to the detail screen. It
            // then records the project name in the history and closes the search screen.
            Intent intent = new Intent(SearchHouseActivity.this, MapSearchHouseResultDetailActivity.class);
            MapSearchHouseBean mapSearchHouseBean = mDatas.get(position);
            intent.putExtra("to_latlng", mapSearchHouseBean);
            intent.putExtra("city_search", mCity);
            intent.putExtra("house_type", house_type);
            startActivity(intent);
            addToHistory(mapSearchHouseBean.getProject_name());
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are bound after the base onCreate; initViews, initEvents and loadData all use
        // them.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
