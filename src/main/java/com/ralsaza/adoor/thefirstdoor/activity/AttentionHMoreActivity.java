/*
 * Shows a paged, searchable list of followed houses and opens a detail screen when a row is
 * tapped. `loadData` requests page 1. Later requests come from three places: pull-to-refresh,
 * scrolling to the bottom and each edit of the search box. All of them go through `getHttp`. In
 * the response, page 1 replaces the list and adapter, while later pages are appended. `page` and
 * `mPageStringParam` are shared by all of these paths, so the request sent depends on which
 * listener ran last.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.AttentionHMoreAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionPMoreParam;
import com.ralsaza.adoor.thefirstdoor.entity.AttentionHMoreEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class AttentionHMoreActivity extends BaseActivity {

    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.house_more)
    ListView mHouseMore;

    /**
     * Next page number to request. It starts at 1, is reset to 1 by refresh and by every search
     * edit, and is incremented only after a response that actually replaced or added rows. For
     * example, after the first load it is 2, so the next bottom scroll requests page "2".
     */
    private int page = 1;

    /**
     * Request parameters whose `toString()` is sent as the body. It is created in `loadData`. The
     * refresh and scroll listeners only update its page, so they assume it already exists. The
     * search listener replaces it with a fresh instance.
     */
    private AttentionPMoreParam mPageStringParam;

    private AttentionHMoreAdapter mAttentionHMoreAdapter;

    /**
     * Rows currently shown. The adapter is built on this same list object, and item clicks index
     * into it by position, so appended rows must go into this list rather than a copy.
     */
    private List<AttentionHMoreEntity.DataBean> mDataBeanList = new ArrayList<>();

    @Bind(R.id.search_search)
    EditText mSearchSearch;
    @Bind(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @Bind(R.id.refresh_data)
    SwipeRefreshLayout mRefreshData;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_hmore;
    }

    @Override
    protected void loadData() {
        mPageStringParam = new AttentionPMoreParam();
        mPageStringParam.setPage(page + "");
        getHttp(mPageStringParam.toString());
    }

    @Override
    protected void initViews() {
        // Binding must happen before any `@Bind` field is used below.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);

        mMainTitle.setText("关注房屋列表");
        mSearchSearch.setHint("输入楼盘名称");
    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the list instead of appending. The
                // existing param, including any search text, is kept; only its page changes.
                page = 1;

                mPageStringParam.setPage(page + "");
                getHttp(mPageStringParam.toString());
            }
        });
        mHouseMore.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    /**当不滚动时**/
                    case SCROLL_STATE_IDLE:
                        /**判断是滚动到底部**/
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {

                            // Sends the `page` value left by the last successful response, which
                            // is the next unseen page.
                            mPageStringParam.setPage(page + "");
                            getHttp(mPageStringParam.toString());
                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mSearchSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke resets to the first page, so the result replaces the list.
                page = 1;
                if (!TextUtils.isEmpty(mSearchSearch.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.VISIBLE);

                    // A non-empty query builds a new param that carries only the search text.
                    mPageStringParam = new AttentionPMoreParam();
                    mPageStringParam.setSearch(mSearchSearch.getText().toString());
                    getHttp(mPageStringParam.toString());
                } else {
                    mSearchIvDelete.setVisibility(View.GONE);

                    // Clearing the text builds a new param for page 1 without a search, which
                    // reloads the unfiltered list.
                    mPageStringParam = new AttentionPMoreParam();
                    mPageStringParam.setPage(page + "");
                    getHttp(mPageStringParam.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also triggers `onTextChanged` above, so this click reloads
                // the unfiltered first page as well.
                mSearchSearch.setText("");
                mSearchIvDelete.setVisibility(View.GONE);
                mSearchSearch.setHint("输入楼盘名称");
            }
        });
        mHouseMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes `mDataBeanList` directly because the adapter displays that
                // same list.
                houseType(mDataBeanList.get(position).getHouse_type(), position);
            }
        });
    }

    /**
     * House type "1", "2" and "3" each open a different detail activity with the row's `house_id`
     * passed as a string extra. Any other value does nothing, and a null type throws a
     * `NullPointerException` from the string switch.
     */
    private void houseType(String type, int position) {
        switch (type) {
            case "1":
                Intent intent1 = new Intent(this, AttendNewInfoActivity.class);
                intent1.putExtra("house_id", mDataBeanList.get(position).getHouse_id() + "");
                startActivity(intent1);
                break;
            case "2":
                Intent intent2 = new Intent(this, AttendOldInfoActivity.class);
                intent2.putExtra("house_id", mDataBeanList.get(position).getHouse_id() + "");
                startActivity(intent2);
                break;
            case "3":
                Intent intent3 = new Intent(this, AttendRentInfoActivity.class);
                intent3.putExtra("house_id", mDataBeanList.get(position).getHouse_id() + "");
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void initVariables() {

    }

    private void getHttp(String data) {
        // The dialog is shown for every request and is dismissed in both callbacks.
        initProgressDialog(true, "加载中...");
        String mUrl = "1122" + "/android";
        getData(mUrl, data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(mUrl, e.toString());
                netError();
                dissmissProgress();
                // The refresh spinner is also stopped on failure, so it does not keep spinning
                // after a failed pull.
                if (mRefreshData != null) {
                    mRefreshData.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                if (mRefreshData != null) {
                    mRefreshData.setRefreshing(false);
                }
                Log.i(mUrl, response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only status "100000" is handled as success; any other status shows the
                    // server's msg.
                    if (dataJson.getString("status").equals("100000")) {
                        AttentionHMoreEntity attentionHMoreEntity = new Gson().fromJson(response, AttentionHMoreEntity.class);
                        if (attentionHMoreEntity.getData() != null) {
                            // On page 1 the list, adapter and `ListView` binding are all replaced.
                            // On later pages rows are appended. Either way `page` is advanced only
                            // when rows were placed.
                            if (page == 1) {
                                mDataBeanList = attentionHMoreEntity.getData();
                                mAttentionHMoreAdapter = new AttentionHMoreAdapter(AttentionHMoreActivity.this, mDataBeanList);
                                mHouseMore.setAdapter(mAttentionHMoreAdapter);

                                page++;
                            } else {
                                // An empty later page leaves `page` unchanged, so the next bottom
                                // scroll asks for the same page again.
                                if (attentionHMoreEntity.getData().size() == 0) {
                                    ToastMessage.showToast(AttentionHMoreActivity.this, "没有更多数据了");
                                } else {
                                    for (AttentionHMoreEntity.DataBean dataBean : attentionHMoreEntity.getData()) {
                                        mDataBeanList.add(dataBean);
                                    }
                                    // The adapter shares `mDataBeanList`, so notifying it is
                                    // enough to show the appended rows.
                                    mAttentionHMoreAdapter.notifyDataSetChanged();

                                    page++;
                                }
                            }
                        } else {
                            // Null data leaves the current list and `page` untouched.
                            ToastMessage.showToast(AttentionHMoreActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(AttentionHMoreActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
