/*
 * Lists the user's entries of entrusts_type sale or rent page by page, with pull-to-refresh and
 * load-more. Tapping an entry opens a detail screen and a long press deletes it. onResume loads
 * page 1 behind a progress dialog whenever flag is 0, while onRefresh and onLoadMore share the
 * page counter and go through loadMoreData, which stops the list's refresh state when done.
 * listData is owned here and shared with MyDelegAdapter, so each change is followed by
 * notifyDataSetChanged. A confirmed delete posts the entry's id and, on success, refreshes from
 * page 1.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MyDelegAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DeleteDelegParam;
import com.ralsaza.adoor.thefirstdoor.entity.MyDelegEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

public class MyDelegActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {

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
    @Bind(R.id.black_list)
    PullToRefreshSwipeMenuListView mPulltofreshlistview;

    /**
     * Last page requested; load-more raises it before fetching and a failed or rejected fetch
     * lowers it again.
     */
    private int page = 1;
    private MyDelegAdapter myDelegAdapter;

    private List<MyDelegEntity.DataBean> listData = new ArrayList<>();

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Resetting flag makes onResume reload page 1 when the user comes back from the detail
            // screen, picking up any changes made there.
            flag = 0;
            // The list reports positions one above the listData index, so a tap at position 1
            // reads listData[0]. Any entrusts_type other than "sale" opens the rent detail screen.
            if (listData.get(position - 1).entrusts_type.equals("sale")) {
                Bundle bundle = new Bundle();
                bundle.putString("entrusts_house_id", ""+listData.get(position - 1).id);
                openActivityWithResult(SaleDelegDetailActivity.class, 1000, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("entrusts_house_id", ""+listData.get(position - 1).id);
                openActivityWithResult(RentDelegDetailActivity.class, 1000, bundle);
            }
        }
    };

    @Bind(R.id.empty_layout)
    LinearLayout empty_layout;

    @Bind(R.id.emptyText)
    TextView mEmptyText;

    // 0: the list is reloaded on the next onResume
    private int flag = 0;
    /**
     * Set in initVariables and used for the dialog, the toasts and refresh-time storage; it is
     * null until then.
     */
    private MyDelegActivity mContext;

    private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            final DeleteDelegParam house_idParam = new DeleteDelegParam();
            // The id is captured now, before the dialog shows, so the delete targets this entry
            // even if the list reloads while the dialog is open.
            house_idParam.setEntrusts_house_id(listData.get(position - 1).id);
            new AlertDialog.Builder(mContext).setTitle("确定删除此条委托")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteHttp(house_idParam.toString());
                        }
                    }).setNegativeButton("取消", null)
                    .create().show();
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            return true;
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mydeleg_task;
    }

    @Override
    protected void initViews() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void loadData() {
        mMainTitle.setText("我的委托");
        mRText.setText("");
        myDelegAdapter = new MyDelegAdapter(listData, this);
        mPulltofreshlistview.setAdapter(myDelegAdapter);
        mPulltofreshlistview.setOnItemLongClickListener(longClickListener);
    }

    private void deleteHttp(String parms) {
        getData("1179/android", parms, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only status "100000" counts as success and triggers a reload from page 1.
                    // Any other status shows the server's msg, and malformed JSON is only logged.
                    if (dataJson.getString("status").equals("100000")) {
                        onRefresh();
                        ToastMessage.showToast(mContext, "删除成功");
                    } else {
                        ToastMessage.showToast(mContext, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPulltofreshlistview.setPullRefreshEnable(true);
        mPulltofreshlistview.setPullLoadEnable(true);
        mPulltofreshlistview.setXListViewListener(this);
        mPulltofreshlistview.setEmptyView(empty_layout);
        mPulltofreshlistview.setOnItemClickListener(itemClickListener);
        mEmptyText.setText(R.string.deleg);
    }

    @Override
    protected void initVariables() {
        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // flag is 0 on the first resume and after an item tap, so the list reloads only then and
        // not on every return to the screen.
        if (flag == 0) {
            flag = 1;
            page = 1;
            // The list is cleared before the request and getMyDelegData only appends, so a failed
            // or rejected load leaves it empty.
            listData.clear();
            getMyDelegData(page);
            Log.e("onResume","onResume");
        }
    }

    private void getMyDelegData(int page) {
        initProgressDialog(true,"加载中...");
        getMoccaApi().getMyDeleg(page, new GenericsCallback<MyDelegEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(MyDelegEntity response, int id) {
                if (response.status.equals("100000")) {
                    listData.addAll(response.data);
                    myDelegAdapter.notifyDataSetChanged();
                }
                dissmissProgress();
            }
        });
    }

    /**
     * The page parameter shadows the field. The callbacks compare the requested value with the
     * field, so a rollback only happens if no later refresh or load-more has moved the field on.
     * For example, the field is 2, load-more sets it to 3, the request for 3 fails and the field
     * returns to 2, so the next load-more asks for 3 again.
     */
    private void loadMoreData(final int page) {
        getMoccaApi().getMyDeleg(page, new GenericsCallback<MyDelegEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (page > 1 && MyDelegActivity.this.page == page) {
                    MyDelegActivity.this.page--;
                }
                netError();
                stopRefresh();
            }

            @Override
            public void onResponse(MyDelegEntity response, int id) {
                if (response.status.equals("100000")) {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1 && listData.size() > 0) {
                        listData.clear();
                    }
                    listData.addAll(response.data);
                    myDelegAdapter.notifyDataSetChanged();
                } else if (page > 1 && MyDelegActivity.this.page == page) {
                    MyDelegActivity.this.page--;
                }
                stopRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Records the current month-day and hour:minute so stopRefresh can show it as the last
        // refresh time.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(mContext, df.format(new Date()));
        page = 1;
        loadMoreData(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadMoreData(page);
    }

    private void stopRefresh() {
        mPulltofreshlistview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
        mPulltofreshlistview.stopRefresh();
        mPulltofreshlistview.stopLoadMore();
    }
}
