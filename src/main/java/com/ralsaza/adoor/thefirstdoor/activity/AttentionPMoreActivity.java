/*
 * Shows the followed-people list in a paged, searchable ListView backed by one remote endpoint.
 * Every load goes through getHttp, which sends the current parameter object's string form. On
 * success it either replaces the list for page 1 or appends to it for later pages, and page
 * advances after each non-empty result. Pull-to-refresh and each search edit reset page and issue
 * a request, and scrolling to the bottom while a search term is present reuses page for the next
 * request. A sequence counter lets only the newest request's reply update the list, and tapping a
 * row opens one of two detail screens depending on the row's broker flag.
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
import com.ralsaza.adoor.thefirstdoor.adpter.AttentionPMoreAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionPMoreParam;
import com.ralsaza.adoor.thefirstdoor.entity.AttentionPMoreEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class AttentionPMoreActivity extends BaseActivity {


    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.search_search)
    EditText mSearchSearch;
    @Bind(R.id.more_people)
    ListView mMorePeople;
    @Bind(R.id.refresh_data)
    SwipeRefreshLayout mRefreshData;
    @Bind(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    private AttentionPMoreAdapter mAttentionPMoreAdapter;
    /**
     * Backing list of the current adapter. Item clicks index into it by position, so it must stay
     * the same object the adapter was built with.
     */
    private List<AttentionPMoreEntity.DataBean> mAttentionPListdata = new ArrayList<>();
    private AttentionPMoreParam mAttentionPMoreParam;
    /**
     * Next page to request. It starts at 1, refresh and each search edit reset it to 1, and it
     * rises by one after every non-empty reply.
     */
    private int page = 1;
    /**
     * Sequence number of the most recent request; replies to older requests are ignored.
     */
    private int mRequestSeq;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pmore;
    }

    @Override
    protected void loadData() {
        // Builds the first parameter object. The refresh and scroll listeners reuse it later, so
        // it must exist before either of them fires.
        mAttentionPMoreParam = new AttentionPMoreParam();
        mAttentionPMoreParam.setPage(String.valueOf(page));
        getHttp(mAttentionPMoreParam.toString());
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        mMainTitle.setText("关注列表");
        mSearchSearch.setHint("请输入要查询的联系人");

    }

    @Override
    protected void initEvents() {

        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMorePeople.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // load the next page once the list is scrolled to the bottom while searching
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {

                            // At the bottom with no search text, nothing is requested, so
                            // scrolling does not page the unfiltered list any further.
                            if (!TextUtils.isEmpty(mSearchSearch.getText().toString())) {
                                mAttentionPMoreParam.setPage(String.valueOf(page));
                                getHttp(mAttentionPMoreParam.toString());
                            }
                        }

                        break;

                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mRefreshData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and reuses the current parameter object, so it keeps
                // any search term already set. The reply replaces the list instead of appending to
                // it.
                page = 1;
                mAttentionPMoreParam.setPage(String.valueOf(page));
                getHttp(mAttentionPMoreParam.toString());
            }
        });
        mMorePeople.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows not flagged as brokers open UserDetailActivity and broker rows open
                // BNBorkerDetailActivity. Both pass the row's follow uid under the same broker_id
                // extra.
                if (!mAttentionPListdata.get(position).isIs_broker()) {
                    Intent intent = new Intent(AttentionPMoreActivity.this, UserDetailActivity.class);
                    intent.putExtra("broker_id", mAttentionPListdata.get(position).getFollow_app_uid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AttentionPMoreActivity.this, BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", mAttentionPListdata.get(position).getFollow_app_uid());
                    startActivity(intent);
                }

            }
        });

        mSearchSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit resets to page 1 and fires a request. With text present, a fresh
                // parameter object carries only the search term; when the box is cleared, a fresh
                // one asks for unfiltered page 1. Fast typing sends one request per keystroke, and
                // the sequence check keeps only the last reply.
                page = 1;
                if (!TextUtils.isEmpty(mSearchSearch.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                    mAttentionPMoreParam = new AttentionPMoreParam();
                    mAttentionPMoreParam.setSearch(mSearchSearch.getText().toString());
                    getHttp(mAttentionPMoreParam.toString());
                } else {
                    mSearchIvDelete.setVisibility(View.GONE);
                    mAttentionPMoreParam = new AttentionPMoreParam();
                    mAttentionPMoreParam.setPage(String.valueOf(page));
                    getHttp(mAttentionPMoreParam.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which itself hides this icon and reloads
                // the unfiltered first page.
                mSearchSearch.setText("");
                mSearchIvDelete.setVisibility(View.GONE);
                mSearchSearch.setHint("请输入要查询的联系人");
            }
        });

    }

    @Override
    protected void initVariables() {

    }

    private void getHttp(String data) {
        // Numbers this request. The callback keeps its own copy to compare with the counter when
        // the reply arrives.
        final int seq = ++mRequestSeq;
        getData("1121/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors stop the refresh spinner and show a toast whatever the sequence number,
                // and the list is left as it was.
                if (mRefreshData != null) {
                    mRefreshData.setRefreshing(false);
                }
                ToastMessage.showToast(AttentionPMoreActivity.this, "网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1121/android", response);
                // For example, typing two characters sends requests 3 and 4. If reply 3 arrives
                // after request 4 was issued, seq 3 no longer equals mRequestSeq 4, so the reply
                // is dropped before any parsing.
                if (seq != mRequestSeq) {
                    return;
                }
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only a status equal to the compared string counts as success. Any other
                    // status shows the server's msg text.
                    if (dataJson.getString("status").equals("100000")) {
                        if (mRefreshData != null) {

                            mRefreshData.setRefreshing(false);
                        }
                        AttentionPMoreEntity mAtttionPMoreEntity = new Gson().fromJson(response, AttentionPMoreEntity.class);
                        if (mAtttionPMoreEntity.getData() != null) {
                            // Page 1 replaces the list and builds a new adapter around it, then
                            // page becomes 2. The next bottom-scroll therefore asks for page 2 and
                            // appends to the list.
                            if (page == 1) {

                                mAttentionPListdata = mAtttionPMoreEntity.getData();
                                mAttentionPMoreAdapter = new AttentionPMoreAdapter(AttentionPMoreActivity.this, mAttentionPListdata);
                                mMorePeople.setAdapter(mAttentionPMoreAdapter);
                                page++;
                            } else {

                                // An empty later page only shows a toast and leaves page
                                // unchanged, so scrolling again requests the same page number.
                                if (mAtttionPMoreEntity.getData().size() == 0) {
                                    ToastMessage.showToast(AttentionPMoreActivity.this, "没有更多数据了");
                                } else {
                                    for (AttentionPMoreEntity.DataBean dataBean : mAtttionPMoreEntity.getData()) {
                                        mAttentionPListdata.add(dataBean);
                                    }
                                    mAttentionPMoreAdapter.notifyDataSetChanged();
                                    page++;
                                }
                            }
                        } else {
                            ToastMessage.showToast(AttentionPMoreActivity.this, "数据为空");
                        }
                    } else {
                        if (mRefreshData != null) {
                            mRefreshData.setRefreshing(false);
                        }
                        ToastMessage.showToast(AttentionPMoreActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }
}
