/*
 * Shows a paged, pull-to-refresh list of broker live tasks fetched through getMoccaApi, and lets
 * the user open or delete an entry. listData is the one list shared by the adapter and every
 * network callback, and page tracks the last page requested. The first load goes through loadData
 * and getLiveTaskData. Pull-down and pull-up go through onRefresh and onLoadMore into getLoadMore,
 * which replaces the list on page 1, appends on later pages and rolls page back when a later page
 * fails. Row taps open BrokerLiveTaskDetailAct, and long presses ask for confirmation and then
 * send a delete through deleteHttp.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BrokerLiveTaskAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.InviteLiveParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveTaskEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

public class BrokerTaskPeopleActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {

    private Context mContext;
    @Bind(R.id.ivTopBarLeft)
    ImageView mIvTopBarLeft;
    @Bind(R.id.tvAddress)
    TextView mTvAddress;
    @Bind(R.id.tvTopBarTitle)
    TextView mTvTopBarTitle;
    @Bind(R.id.imageTopRight)
    ImageView mImageTopRight;
    @Bind(R.id.tvTopBarRightText)
    TextView mTvTopBarRightText;
    @Bind(R.id.llTopBarRight)
    LinearLayout mLlTopBarRight;
    @Bind(R.id.title)
    RelativeLayout mTitle;
    @Bind(R.id.lvNewHouse)
    PullToRefreshSwipeMenuListView mLvNewHouse;
    @Bind(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @Bind(R.id.my_ally_item_icon)
    CircleImageView mMyAllyItemIcon;
    @Bind(R.id.id)
    TextView mId;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.phone_img)
    ImageView mPhoneImg;
    @Bind(R.id.MyDelegLayout)
    LinearLayout mMyDelegLayout;
    @Bind(R.id.emptyText)
    TextView mEmptyText;

    /**
     * One-based number of the most recent list request; onLoadMore raises it before sending, and
     * the getLoadMore callbacks may lower it back.
     */
    private int page = 1;
    /**
     * Backing list of the adapter; it changes only in network callbacks, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<BrokerLiveTaskEntity.DataBean> listData = new ArrayList<>();
    private BrokerLiveTaskAdapter brokerLiveTaskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and bound here rather than through getContentViewId, which returns 0.
        setContentView(R.layout.activity_broker_task_people);
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {
        // The request is sent before the adapter below is created, and its response handler calls
        // notifyDataSetChanged on brokerLiveTaskAdapter, so that field must be set before a
        // response arrives. Results from this path are appended without clearing listData.
        page = 1;
        getLiveTaskData(page);
        brokerLiveTaskAdapter = new BrokerLiveTaskAdapter(listData, this);
        mLvNewHouse.setAdapter(brokerLiveTaskAdapter);
        // The list view shows mEmptyLayout while the adapter has no rows.
        mLvNewHouse.setEmptyView(mEmptyLayout);
        mEmptyText.setText(R.string.deal_deleg);
    }
    @Override
    protected void initViews() {
        mContext = this;
        mMyDelegLayout.setVisibility(View.GONE);
        mTvTopBarTitle.setText("抢客户");

    }

    @Override
    protected void initEvents() {
        mLvNewHouse.setOnItemClickListener(itemListener);
        mLvNewHouse.setPullRefreshEnable(true);
        mLvNewHouse.setPullLoadEnable(true);
        mLvNewHouse.setXListViewListener(this);
        mLvNewHouse.setOnItemLongClickListener(longClickListener);
    }

    @Override
    protected void initVariables() {

    }
    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // List positions run one ahead of listData indexes, so a tap at position 1 reads
            // listData.get(0). The task's id and house type go to the detail screen under the keys
            // "id" and "houseType".
            bundle.putInt("id",listData.get(position-1).id);
            bundle.putInt("houseType",listData.get(position-1).house_type);
            openActivity(BrokerLiveTaskDetailAct.class,bundle);
        }
    };
    private AdapterView.OnItemLongClickListener longClickListener=new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
            final InviteLiveParam idParam=new InviteLiveParam();
            // The same one-off mapping applies here. The tapped task's id is put into the
            // parameter before the dialog opens, so the confirm handler only has to serialise it.
            idParam.setInvite_house_wait_id(listData.get(position-1).id);
            new AlertDialog.Builder(BrokerTaskPeopleActivity.this).setTitle("确定删除此条直播需求").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The index position-1 is captured at long-press time, and the row is removed
                    // only after the server reports success.
                    deleteHttp(idParam.toString(),position-1);
                }
            }).setNegativeButton("取消",null).create().show();
            // Returning true consumes the long press, so the normal item click does not also fire.
            return true;
        }
    };
    /**
     * Posts the serialised parameter to "1180/android". A status of "100000" counts as success and
     * removes the row at postion from listData; any other status shows the server's msg text. A
     * response that is not valid JSON or has no status is caught and only logged, which leaves the
     * list unchanged.
     */
    private void deleteHttp(String parms, final int postion){
        getData("1180/android", parms, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        listData.remove(postion);
                        brokerLiveTaskAdapter.notifyDataSetChanged();
                        ToastMessage.showToast(BrokerTaskPeopleActivity.this,"删除成功");
                    } else {
                        ToastMessage.showToast(mContext, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }
    /**
     * Shows the progress dialog and requests the given page, and on success appends that page's
     * data to listData. The dialog is dismissed on both success and error, but a status other than
     * "100000" adds nothing and shows no message.
     */
    private void getLiveTaskData(int page){
        initProgressDialog(true, getString(R.string.progress_show));
        getMoccaApi().getBrokerLiveTask(page, new GenericsCallback<BrokerLiveTaskEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(BrokerLiveTaskEntity response, int id) {
                if (response.status.equals("100000")){
                    listData.addAll(response.data);
                    brokerLiveTaskAdapter.notifyDataSetChanged();
                }
                dissmissProgress();
            }
        });

    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Stores the month-day hour:minute of this refresh so stopRefresh can pass it to the list
        // view.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(this, df.format(new Date()));
        // A refresh always restarts from page 1, and getLoadMore replaces the list rather than
        // appending when that page succeeds.
        page=1;
        getLoadMore(page);
    }
    @Override
    public void onLoadMore(){
        // page is raised before the request so that getLoadMore, if the request fails, can tell
        // whether it is still the newest one.
        page++;
        getLoadMore(page);
    }
    /**
     * Ends both the pull-down and the pull-up animation, whichever of them started the request.
     */
    private void stopRefresh() {
        mLvNewHouse.setRefreshTime(RefreshTime.getRefreshTime(this));
        mLvNewHouse.stopRefresh();
        mLvNewHouse.stopLoadMore();
    }
    private void getLoadMore(final int page){
        getMoccaApi().getBrokerLiveTask(page, new GenericsCallback<BrokerLiveTaskEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // Rolls back only a failed later page that is still the current one. If page 3
                // fails while page is 3, page returns to 2 and the next pull-up asks for 3 again.
                // If a refresh has since reset page to 1, nothing changes.
                if (page > 1 && BrokerTaskPeopleActivity.this.page == page) {
                    BrokerTaskPeopleActivity.this.page--;
                }
                stopRefresh();
            }

            @Override
            public void onResponse(BrokerLiveTaskEntity response, int id) {
                if (response.status.equals("100000")) {
                    // A successful page 1 replaces the list instead of adding to it, so a refresh
                    // does not duplicate rows.
                    if (page==1&&listData.size()>0){
                        listData.clear();
                    }
                    listData.addAll(response.data);
                } else if (page > 1 && BrokerTaskPeopleActivity.this.page == page) {
                    BrokerTaskPeopleActivity.this.page--;
                }
                stopRefresh();
                brokerLiveTaskAdapter.notifyDataSetChanged();
                dissmissProgress();
            }
        });
    }
}
