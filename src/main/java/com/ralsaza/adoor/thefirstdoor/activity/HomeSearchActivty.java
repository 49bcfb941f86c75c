/*
 * Runs a search screen. It shows hot keyword tags and a local search history, sends a keyword with
 * a house type filter to the server, and lists the matching live or replay items with a
 * recommendation list below them. initViews binds the views and attaches the grid and
 * recommendation adapters, initEvents opens the history database and wires the listeners, and
 * loadData fetches the hot keywords. The keyboard search key, hot tags, history items, suggestion
 * items and the type popup all call getSearchData. A non-empty result then triggers
 * getrecommendData, and tapping an item opens PayPlayPopsWindows or enters the item through
 * getComeLive or a replay screen; strings posted under the popup's two tags return through
 * EventBus subscribers.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.PayPlayPopsWindows;
import com.ralsaza.adoor.thefirstdoor.adpter.HomeSearchAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.MyRecommendAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.SearchHistoryAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.SearchTitleAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HomeSearchParams;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeSearchBean;
import com.ralsaza.adoor.thefirstdoor.entity.KeyWordEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ReCommendBean;
import com.ralsaza.adoor.thefirstdoor.entity.SearchTitleEntity;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.IniviteAllZhiBoActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.listener.NoDoubleItemClickListener;
import com.ralsaza.adoor.thefirstdoor.view.CustomListView;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.DatabaseHelper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeSearchActivty extends BaseActivity {

    @Bind(R.id.search_et_input)
    EditText mSearchEtInput;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.invite_btn)
    TextView mInviteBtn;
    @Bind(R.id.divier_view)
    View mDivier_view;
    @Bind(R.id.recommend)
    CustomListView mRecommend;
    @Bind(R.id.search_list)
    ScroListview mSearchList;
    @Bind(R.id.unSearch)
    RelativeLayout mUnSearch;
    @Bind(R.id.invitell)
    LinearLayout mInvitell;
    @Bind(R.id.tuijian_title)
    RelativeLayout mTuijianTitle;
    @Bind(R.id.house_type)
    TextView mHouseType;
    @Bind(R.id.search_btn_back)
    TextView mSearchBtnBack;
    @Bind(R.id.history_clear)
    TextView mHistoryClear;
    @Bind(R.id.linear_history)
    LinearLayout mLinearHistory;
    @Bind(R.id.linear_search)
    LinearLayout mLinearSearch;
    @Bind(R.id.image_type)
    ImageView mImageType;
    @Bind(R.id.key_word)
    TextView mKeyWord;
    @Bind(R.id.describe)
    TextView mDescribe;
    @Bind(R.id.search_info)
    AutoLinearLayout mSearchInfo;
    @Bind(R.id.gvLive)
    MyGridView mGvLive;
    @Bind(R.id.hot_search)
    TagFlowLayout mHotSearch;
    @Bind(R.id.history_list)
    ScroListview mHistoryList;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.linear_nowantsearch)
    LinearLayout mLinearNowantsearch;
    @Bind(R.id.relave_nosearch)
    RelativeLayout mRelaveNosearch;
    @Bind(R.id.hiht_img)
    ImageView mHihtImg;
    @Bind(R.id.textView17)
    TextView mTextView17;
    @Bind(R.id.tv_paly_start)
    TextView mTvPalyStart;
    @Bind(R.id.linear_paly_start)
    LinearLayout mLinearPalyStart;
    @Bind(R.id.sv_click)
    ScrollView svClick;

    /**
     * Adapter over mDataBeen for the suggestion list mSearchList. A new keyboard search clears
     * that list before searching.
     */
    SearchTitleAdapter mSearchTitleAdapter;
    private View mView;
    TextView tv_new;
    TextView tv_rent;
    TextView tv_old;
    boolean flag;
    LinearLayout linear_pop;
    private PopupWindow pop;
    private TextView mWhole;
    private TextView mBroker;
    /**
     * Trimmed keyword of the latest search. It is read back from the input field before each
     * getSearchData call that uses it.
     */
    private String mGetKeyWord;
    private String Search_type;
    private int obj_id;
    /**
     * Hot keywords filled by getKeyWord. The array starts empty, so a tag tap before the response
     * arrives fails the length check and does nothing.
     */
    private String[] keyword = {};
    private List<SearchTitleEntity.DataBean> mDataBeen = new ArrayList<>();
    /**
     * The helper and the database are opened in initEvents and closed in onDestroy. Every history
     * query, insert and delete goes through db.
     */
    private DatabaseHelper database_helper;
    private SQLiteDatabase db;
    private List<ReCommendBean.DataBean> mRecommendData = new ArrayList<>();
    MyRecommendAdapter recommendAdapter;
    /**
     * Names from searchhistorytable, newest first. mSearchHistoryAdapter holds this same list, so
     * it is cleared and refilled in place, never replaced.
     */
    private List<String> history_list = new ArrayList<>();
    SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * Filter sent to the server as obj_type. The popup sets it to all, new, rent, second or
     * broker, and mInviteBtn forwards it only for the three house kinds.
     */
    String house_type = "all";
    private HomeSearchBean mHomeSearchBean;
    /**
     * Results of the latest search, shared by reference with mHomeAdapter. Grid positions index
     * straight into this list.
     */
    private List<HomeSearchBean.DataBeanX.DataBean> mSearchListBean = new ArrayList<>();
    private HomeSearchAdapter mHomeAdapter;
    /**
     * The content root and its layout listener are kept as fields so that onDestroy can remove the
     * same listener instance.
     */
    private View mRootView;
    private ViewTreeObserver.OnGlobalLayoutListener mGloballListener1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_homesearch;
    }

    @Override
    protected void loadData() {
        getKeyWord();
    }

    @Override
    protected void initViews() {
        // Registering with EventBus lets the two @Subscriber methods below receive posts;
        // onDestroy unregisters. The adapters created here must exist before any search or
        // recommendation response arrives, because those callbacks only notify them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        MyApplication.addActivity(this);
        setListenerToRootView();

        mHomeAdapter = new HomeSearchAdapter(this, mSearchListBean);
        mGvLive.setAdapter(mHomeAdapter);

        recommendAdapter = new MyRecommendAdapter(this, mRecommendData);
        mRecommend.setAdapter(recommendAdapter);
    }

    public void showPopHouseType() {
        // Builds a new popup below mHouseType on each call, from a freshly inflated layout. Each
        // of the five options sets house_type and the label text, dismisses the popup, and repeats
        // the search under the new filter if the box holds text. setOutsideTouchable together with
        // a background drawable lets a touch outside the popup close it.
        mView = LayoutInflater.from(this).inflate(R.layout.pop_search_house, null);
        linear_pop = (LinearLayout) mView.findViewById(R.id.linear_pop);
        tv_new = (TextView) mView.findViewById(R.id.tv_new);
        tv_rent = (TextView) mView.findViewById(R.id.tv_rent);
        tv_old = (TextView) mView.findViewById(R.id.tv_old);
        mWhole = (TextView) mView.findViewById(R.id.whole);
        mBroker = (TextView) mView.findViewById(R.id.broker);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x0000000));
        pop.showAsDropDown(mHouseType);
        //新房
        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                house_type = "new";
                mHouseType.setText("新房");
                if (mSearchEtInput.getText().toString() != null && !mSearchEtInput.getText().toString().equals("") && !house_type.isEmpty()) {
                    // The keyword is trimmed only after the non-empty check, and the search then
                    // runs with the filter that was just chosen.
                    mGetKeyWord = mSearchEtInput.getText().toString().trim();
                    getSearchData(mGetKeyWord, house_type);
                }
            }
        });
        //租房
        tv_rent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                house_type = "rent";
                mHouseType.setText("租房");
                if (mSearchEtInput.getText().toString() != null && !mSearchEtInput.getText().toString().equals("") && !house_type.isEmpty()) {
                    mGetKeyWord = mSearchEtInput.getText().toString().trim();
                    getSearchData(mGetKeyWord, house_type);
                }
            }
        });
        //二手房
        tv_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                house_type = "second";
                mHouseType.setText("二手房");
                if (mSearchEtInput.getText().toString() != null && !mSearchEtInput.getText().toString().equals("") && !house_type.isEmpty()) {
                    mGetKeyWord = mSearchEtInput.getText().toString().trim();
                    getSearchData(mGetKeyWord, house_type);
                }
            }
        });
        //全部
        mWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                house_type = "all";
                mHouseType.setText("全部");
                if (mSearchEtInput.getText().toString() != null && !mSearchEtInput.getText().toString().equals("") && !house_type.isEmpty()) {
                    mGetKeyWord = mSearchEtInput.getText().toString().trim();
                    getSearchData(mGetKeyWord, house_type);
                }
            }
        });
        mBroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                house_type = "broker";
                mHouseType.setText("经纪人");
                if (mSearchEtInput.getText().toString() != null && !mSearchEtInput.getText().toString().equals("") && !house_type.isEmpty()) {
                    mGetKeyWord = mSearchEtInput.getText().toString().trim();
                    getSearchData(mGetKeyWord, house_type);
                }
            }
        });
        // Tapping linear_pop only closes the popup and leaves house_type as it was.
        linear_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();//隐藏
            }
        });
    }

    @Override
    protected void initEvents() {
        // The history database is opened here, so getHistory and the history writes in the
        // listeners below depend on this line running first.
        database_helper = new DatabaseHelper(this, "searchhistory.db");
        db = database_helper.getWritableDatabase();
        mLinearSearch.setVisibility(View.VISIBLE);
        mSearchTitleAdapter = new SearchTitleAdapter(this, mDataBeen);
        mSearchList.setAdapter(mSearchTitleAdapter);
        // getHistory also creates and attaches mSearchHistoryAdapter, which the clear button below
        // notifies.
        getHistory();
        // Quoted label: input longer than 10 characters shows its first 10 followed by an
        // ellipsis. For example, the 12-character "abcdefghijkl" shows as "abcdefghij…" in quotes.
        // Input of 10 characters or fewer shows whole.
        if(mSearchEtInput.getText().toString().length()>10){
            mProjectName.setText("\""+mSearchEtInput.getText().toString().substring(0, 10)+"…"+"\"");
        }else {
            mProjectName.setText("\"" + mSearchEtInput.getText().toString() +"\"");
        }

        //点击上方，弹出pop
        mHouseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopHouseType();
            }
        });
        //清除数据库的搜索记录
        mHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null where clause deletes all rows. The list is cleared in place so the
                // attached adapter redraws as empty.
                db.delete("searchhistorytable", null, null);
                history_list.clear();
                mSearchHistoryAdapter.notifyDataSetChanged();
            }
        });

        //点击搜索关键词
        mHotSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("keywords", "keywords==" + position);
                // Skips taps that arrive before keywords load. The tags are built over this same
                // array, so position is within its bounds.
                if (keyword.length > 0) {
                    mSearchEtInput.setText("" + keyword[position]);
                    Editable etext = mSearchEtInput.getText();
                    // Places the cursor at the end of the inserted keyword.
                    Selection.setSelection(etext, etext.length());
                    getSearchData(keyword[position], house_type);
                }
                return true;
            }
        });

        //返回按钮
        mSearchBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索框的监听
        mSearchEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed. Returning false leaves any
                // other editor action to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mSearchEtInput.getText().toString())) {
                        if (mDataBeen.size() > 0) {
                            mDataBeen.clear();
                        }
                        mGetKeyWord = mSearchEtInput.getText().toString().trim();
                        // The text is trimmed after the emptiness test, so this second check stops
                        // input made only of spaces.
                        if (!mGetKeyWord.equals("")) {
                            flag = true;
                            // An existing row with the same name is deleted before the insert, so
                            // each keyword is stored once and its new row gets the highest id,
                            // which puts it first under the "id desc" order. For example, history
                            // b, a becomes a, b after searching a.
                            Cursor cursor = db.query("searchhistorytable", null, "name=?", new String[]{mGetKeyWord}, null, null, null);
                            if (cursor.getCount() > 0) {
                                db.delete("searchhistorytable", "name= ?", new String[]{mGetKeyWord});//也可以在第二个参数加上其他的查询条件
                            }
                            cursor.close();
                            ContentValues values = new ContentValues();
                            values.put("name", mGetKeyWord);
                            db.insert("searchhistorytable", null, values);
                            getSearchData(mGetKeyWord, house_type);
                        }
                    } else {
                        // Empty input resets to the pre-search view: suggestions are cleared, the
                        // grid, suggestion list and recommendation title are hidden, and the hot
                        // tags are shown.
                        mDataBeen.clear();
                        mLinearSearch.setVisibility(View.VISIBLE);
                        mGvLive.setVisibility(View.GONE);
                        mHotSearch.setVisibility(View.VISIBLE);
                        mSearchList.setVisibility(View.GONE);
                        mTuijianTitle.setVisibility(View.GONE);
                        if (mSearchTitleAdapter != null) {
                            mSearchTitleAdapter.notifyDataSetChanged();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        mGvLive.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, int position, long id) {
                if (mSearchListBean.size() > 0) {
                    // A fee item not yet paid opens PayPlayPopsWindows with its amount, id and
                    // position, under the tag postSuccess listens on. Any other item is entered
                    // directly.
                    if (mSearchListBean.get(position).isIs_fee() && !mSearchListBean.get(position).isIs_pay()) {
                        PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(),
                                mSearchListBean.get(position).getAmount()
                                , mSearchListBean.get(position).getId()
                                , position
                                , "HomeSearchActivtyList");
                        payPlayPopsWindows.show(mGvLive);
                    } else {
                        mEnterPlayAct(position);
                    }
                }
            }
        });
        //精选推荐
        mRecommend.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, int position, long id) {
                // Same flow for recommendations, keyed by live_record_id and posting under the tag
                // postSucces listens on. This popup is also anchored on mGvLive.
                if (mRecommendData.get(position).isIs_fee() && !mRecommendData.get(position).isIs_pay()) {
                    PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(),
                            mRecommendData.get(position).getAmount()
                            , mRecommendData.get(position).getLive_record_id()
                            , position
                            , "HomeSearchActivty");
                    payPlayPopsWindows.show(mGvLive);
                } else {
                    mEnterPlayActs(position);
                }
            }
        });

        //点击Searchlist列表
        mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the item's describe and search_type in preferences, where getSearchData
                // reads them back for the result header's text and icon. The item's keyword is
                // then searched and moved to the top of history, as on the search-key path.
                obj_id = mDataBeen.get(position).getObj_id();
                Search_type = mDataBeen.get(position).getSearch_type();
                PreferencesUtils.putString(HomeSearchActivty.this, "describe", "" + mDataBeen.get(position).getDescribe());
                PreferencesUtils.putString(HomeSearchActivty.this, "search_type", "" + mDataBeen.get(position).getSearch_type());
                flag = true;
                mSearchEtInput.setText(mDataBeen.get(position).getKey_word());
                mGetKeyWord = mSearchEtInput.getText().toString().trim();
                getSearchData(mGetKeyWord, house_type);
                Cursor cursor = db.query("searchhistorytable", null, "name=?", new String[]{mSearchEtInput.getText().toString()}, null, null, null);
                if (cursor.getCount() > 0) {
                    db.delete("searchhistorytable", "name= ?", new String[]{mSearchEtInput.getText().toString()});//也可以在第二个参数加上其他的查询条件
                }
                cursor.close();
                ContentValues values = new ContentValues();
                values.put("name", mSearchEtInput.getText().toString());
                db.insert("searchhistorytable", null, values);
            }
        });

        //搜索记录的点击监听
        mHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Searches the stored keyword exactly as saved and does not write history again.
                mSearchEtInput.setText(history_list.get(i));
                getSearchData(history_list.get(i), house_type);
            }
        });

        mInviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), IniviteAllZhiBoActivity.class);
                String input = mSearchEtInput.getText().toString().trim();
                // The keyword and type are forwarded only for second, rent and new. For all or
                // broker, an empty keyword is sent and no type extra is added.
                switch (house_type) {
                    case "second":
                    case "rent":
                    case "new":
                        intent.putExtra("input_sreach", input);
                        intent.putExtra("sreach_type", house_type);
                        break;
                    default:
                        intent.putExtra("input_sreach", "");
                }
                startActivity(intent);
            }
        });
        mLinearPalyStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same invite screen with no extras.
                Intent intent = new Intent(getApplicationContext(), IniviteAllZhiBoActivity.class);
                startActivity(intent);
            }
        });
    }

    public void mEnterPlayAct(int position) {
        // Reads the item at position in mSearchListBean, which must be valid for the current list.
        // A live item goes through getComeLive to fetch its room details; any other item opens
        // replay through AppUtils with its id, avatar and replay URL.
        if (mSearchListBean.get(position).isIs_live()) {//是直播
            getComeLive(String.valueOf(mSearchListBean.get(position).getId()));
        } else {//看回放
            AppUtils.getHistoryPlayAct(this, "" + mSearchListBean.get(position).getId(), mSearchListBean.get(position).getAvatar_url(), mSearchListBean.get(position).getReplay_url());
        }
    }

    public void mEnterPlayActs(int position) {
        // Same split as mEnterPlayAct, over mRecommendData and keyed by live_record_id.
        if (mRecommendData.get(position).isIs_live()) {//是直播
            getComeLive(String.valueOf(mRecommendData.get(position).getLive_record_id()));
        } else {//看回放
            AppUtils.getHistoryPlayAct(this, "" + mRecommendData.get(position).getLive_record_id(), mRecommendData.get(position).getAvatar_url(), mRecommendData.get(position).getReplay_url());
        }
    }

    /**
     * Receives a String posted under the grid popup's tag and parses it back into a list position;
     * a non-numeric string throws NumberFormatException. The item must be entered before the list
     * is cleared, because mEnterPlayAct reads the list at that position. The search then reruns to
     * refresh the results.
     */
    @Subscriber(tag = "HomeSearchActivtyList")
    private void postSuccess(String position) {
        mEnterPlayAct(Integer.parseInt(position));
        mSearchListBean.clear();
        mGetKeyWord = mSearchEtInput.getText().toString().trim();
        getSearchData(mGetKeyWord, house_type);
    }

    @Subscriber(tag = "HomeSearchActivty")
    private void postSucces(String position) {
        mEnterPlayActs(Integer.parseInt(position));
        getrecommendData();
    }

    @Override
    protected void initVariables() {

    }

    private void getHistory() {
        // Clears the list, attaches a fresh adapter that receives mHandler, and hides the history
        // list when the table has no rows.
        history_list.clear();//防止重复添加同一数据到列表
        mSearchHistoryAdapter = new SearchHistoryAdapter(HomeSearchActivty.this, history_list, mHandler);
        mHistoryList.setAdapter(mSearchHistoryAdapter);
        Cursor cursor = db.query("searchhistorytable", null, null, null, null, null, "id desc");//通过排序实现搜索历史记录以搜索时间倒序排序
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            history_list.add(name);
        }
        cursor.close();
        if (history_list.size() > 0) {
            mHistoryList.setVisibility(View.VISIBLE);
        } else {
            mHistoryList.setVisibility(View.GONE);
        }
    }

    /**
     * This handler is passed to SearchHistoryAdapter. A message with what equal to 1000 reloads
     * history from the database, and any other value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                getHistory();
            }
        }
    };

    /**
     * 获取搜索关键词
     */
    private void getKeyWord() {
        // A status of "100000" is the success path, and any other status shows the server's msg as
        // a toast. A network error is ignored, so the tags simply stay empty.
        getData("1209/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        KeyWordEntity entity = new Gson().fromJson(response, KeyWordEntity.class);
                        // Each entry's toString goes into a new array sized to the data. The tag
                        // adapter is set only when at least one keyword arrived.
                        keyword = new String[entity.getData().size()];
                        for (int i = 0; i < entity.getData().size(); i++) {
                            keyword[i] = entity.getData().get(i).toString();
                        }
                        if (keyword.length > 0) {
                            mHotSearch.setAdapter(new TagAdapter<String>(keyword) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // Inflating with mHotSearch as parent but without attaching
                                    // keeps the layout params from R.layout.tv, and the flow
                                    // layout adds the view itself.
                                    TextView tv = (TextView) LayoutInflater.from(HomeSearchActivty.this)
                                            .inflate(R.layout.tv, mHotSearch, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                        }
                    } else {
                        ToastMessage.showToast(HomeSearchActivty.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 搜索结果接口
     */
    private void getSearchData(String key_word, String house_type) {
        // Shows a progress dialog and sends key_word with obj_type. A "100000" response switches
        // from the pre-search view to results; any other status shows the server's msg. The dialog
        // is dismissed on a network error and after a response is parsed.
        initProgressDialog(true, "加载中...");
        HomeSearchParams homeSearchParams = new HomeSearchParams();
        homeSearchParams.key_word = key_word;
        homeSearchParams.obj_type = house_type;
        getData("1248/android", homeSearchParams.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        mSearchList.setVisibility(View.GONE);
                        mGvLive.setVisibility(View.VISIBLE);
                        mTuijianTitle.setVisibility(View.VISIBLE);
                        mInvitell.setVisibility(View.VISIBLE);
                        mRecommend.setVisibility(View.VISIBLE);
                        mSearchInfo.setVisibility(View.GONE);
                        mRecommend.setVisibility(View.VISIBLE);
                        mHistoryList.setVisibility(View.GONE);
                        mDivier_view.setVisibility(View.GONE);
                        mLinearSearch.setVisibility(View.GONE);
                        mHomeSearchBean = new Gson().fromJson(response, HomeSearchBean.class);
                        // Non-empty results fill the header from the typed text and the saved
                        // describe and search_type: "house" picks the house icon, and any other
                        // value picks the broker icon. They then replace the grid data and fetch
                        // recommendations. Null or empty results hide the grid and show mUnSearch
                        // with the quoted keyword, shortened as in initEvents.
                        if (mHomeSearchBean.getData().getData() != null && mHomeSearchBean.getData().getData().size() > 0) {
                            mUnSearch.setVisibility(View.GONE);
                            mSearchInfo.setVisibility(View.GONE);
                            mKeyWord.setText(mSearchEtInput.getText().toString());
                            mDescribe.setText(PreferencesUtils.getString(HomeSearchActivty.this, "describe", ""));
                            if (PreferencesUtils.getString(HomeSearchActivty.this, "search_type", "").equals("house")) {
                                Glide.with(HomeSearchActivty.this).load(R.mipmap.search_house).into(mImageType);
                            } else {
                                Glide.with(HomeSearchActivty.this).load(R.mipmap.search_broker).into(mImageType);
                            }
                            // clear followed by addAll keeps the same list instance that
                            // mHomeAdapter holds.
                            mSearchListBean.clear();
                            mSearchListBean.addAll(mHomeSearchBean.getData().getData());
                            mHomeAdapter.notifyDataSetChanged();
                            mLinearNowantsearch.setVisibility(View.VISIBLE);
                            mUnSearch.setVisibility(View.GONE);
                            getrecommendData();
                        } else {
                            mGvLive.setVisibility(View.GONE);
                            mLinearNowantsearch.setVisibility(View.GONE);
                            mUnSearch.setVisibility(View.VISIBLE);
                            if(mSearchEtInput.getText().toString().length()>10){
                                mProjectName.setText("\""+mSearchEtInput.getText().toString().substring(0,10)+"…"+"\"");
                            }else{
                                mProjectName.setText("\""+mSearchEtInput.getText().toString()+"\"");
                            }
                        }
                    } else {
                        ToastMessage.showToast(HomeSearchActivty.this, dataJson.getString("msg"));
                    }
                    dissmissProgress();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 推荐接口
     */
    private void getrecommendData() {
        // The dialog is dismissed before parsing, so it closes even when the body is not valid
        // JSON. The results replace mRecommendData in place so recommendAdapter sees them.
        initProgressDialog(true, "加载中...");
        getData("1232/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ReCommendBean reCommendBean = new Gson().fromJson(response, ReCommendBean.class);
                        mRecommendData.clear();
                        mRecommendData.addAll(reCommendBean.getData());
                        recommendAdapter.notifyDataSetChanged();
                    } else {
                        ToastMessage.showToast(HomeSearchActivty.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取进入直播间的条件
     *
     * @param record_id
     */
    private void getComeLive(final String record_id) {
        // Fetches the room details for record_id and opens PlayActivity with them. A data object
        // that is null shows a toast, and a non-success status shows the server's msg.
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // The two PlayActivity calls differ only in the child stream argument:
                            // the server's list when one is present, an empty list otherwise. The
                            // broad catch also covers Gson parse failures.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {//有连麦的id
                                PlayActivity.actionStart(HomeSearchActivty.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        comeLiveEntity.getData().getChild_stream_id(),
                                        "",
                                        "",
                                        comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());//广告rand_id
                            } else {
                                PlayActivity.actionStart(HomeSearchActivty.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        new ArrayList<String>(),
                                        "",
                                        "",
                                        comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());//广告rand_id
                            }
                        } else {
                            ToastMessage.showToast(HomeSearchActivty.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(HomeSearchActivty.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setListenerToRootView() {
        // The content frame under the decor view, whose height shrinks when the window resizes
        // around the keyboard.
        mRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        mGloballListener1 = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the root view's height with the content frame's height; a gap over 100
                // counts as the keyboard being open, and svClick is shown. For example, a root of
                // 1920 with content of 1100 gives a gap of 820, so svClick is shown; content of
                // 1850 gives 70, so it is hidden.
                boolean isShow = (mRootView.getRootView().getHeight() - mRootView.getHeight()) > 100;
                if (isShow) {//键盘打开
                    svClick.setVisibility(View.VISIBLE);
                } else {//键盘隐藏
                    svClick.setVisibility(View.GONE);
                }
            }
        };
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGloballListener1);
    }

    @Override
    protected void onDestroy() {
        // Removes the same listener instance that was added, unregisters from EventBus to match
        // initViews, and closes the database opened in initEvents. The null checks cover an
        // activity destroyed before those steps ran.
        if (mRootView != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGloballListener1);
        }
        EventBus.getDefault().unregister(this);
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }
}
