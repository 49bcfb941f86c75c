/*
 * Shows one rental entrustment: a header with its fields and a list of brokers it can be entrusted
 * to. Loading is a chain: getDelegSaleDetail stores the detail, getBroker then fetches the broker
 * list, and setData fills the header and builds a fresh list adapter. Popups and the list adapter
 * all receive mHandler. Its messages either entrust a broker, which reruns the whole chain on
 * success, close the entrustment, or show the three-broker limit. Every request is keyed by the
 * entrusts_house_id intent extra.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.DelegSaleDetailAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.DelegSaleHeadAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DelegOperateParam;
import com.ralsaza.adoor.thefirstdoor.entity.CanDelegBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.DelegSaleDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.pop.PopDelegSale;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;
import com.ralsaza.adoor.thefirstdoor.view.pop.CloseDelegPop;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RentDelegDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.tvTopBarRightText)
    TextView tvTopBarRightText;

    /**
     * Same instance as this, kept so anonymous callbacks can pass the activity as a context.
     */
    private RentDelegDetailActivity mContext;
    private TextView commission, commission_name, tvArea, village, detailAddress, expectPrice, tvLayout, tvRemarks;
    private ImageView ivItemPortrait;
    private ImageView imgSex;
    private TextView nickname, date, delegNum;
    private ScroListview headListView;
    /**
     * Read from the intent in initViews; loadData uses it, so loadData depends on running after
     * initViews.
     */
    private String entrusts_house_id;
    /**
     * One list shared with every DelegSaleDetailAdapter built in setData. getBroker clears and
     * refills it in place, and handler message 1000 indexes into it by position.
     */
    private List<CanDelegBrokerEntity.DataBean.BrokerBean> listBroker = new ArrayList<>();
    private DelegSaleDetailAdapter delegSaleDetailAdapter;
    /**
     * The detail from the last successful load. getBroker passes it to setData once brokers
     * arrive.
     */
    private DelegSaleDetailEntity.DataBean listBean;
    private PopDelegSale mPopDelegSale;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rent_deleg;
    }

    @Override
    protected void loadData() {
        // Starts the detail, broker and setData chain.
        getDelegSaleDetail(entrusts_house_id);

        // 添加到队列中
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        setTopBarTitle("租房委托");
        ButterKnife.bind(this);
        mContext = this;
        // The header is inflated without a parent, so its views are found through it rather than
        // the activity. It is added before any adapter is set; the adapter comes later in setData.
        View view = getLayoutInflater().inflate(R.layout.head_rent_deleg, null);
        commission = (TextView) view.findViewById(R.id.commission);
        commission_name = (TextView) view.findViewById(R.id.commission_name);
        tvArea = (TextView) view.findViewById(R.id.tvArea);
        village = (TextView) view.findViewById(R.id.village);
        detailAddress = (TextView) view.findViewById(R.id.detailAddress);
        expectPrice = (TextView) view.findViewById(R.id.expectPrice);
        ivItemPortrait = (ImageView) view.findViewById(R.id.ivItemPortrait);
        imgSex = (ImageView) view.findViewById(R.id.imgSex);
        nickname = (TextView) view.findViewById(R.id.nickname);
        date = (TextView) view.findViewById(R.id.date);
        delegNum = (TextView) view.findViewById(R.id.delegNum);
        headListView = (ScroListview) view.findViewById(R.id.saleHeadLv);
        tvLayout = (TextView) view.findViewById(R.id.tvLayout);
        tvRemarks = (TextView) view.findViewById(R.id.tvRemarks);
        mListView.addHeaderView(view);
        // Must stay in initViews, ahead of loadData, which sends this id.
        entrusts_house_id = getIntent().getStringExtra("entrusts_house_id");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    /**
     * Handles clicks for views given this activity as their listener, as setData does for the
     * top-bar right text. The popup gets mHandler; the handler's 2000 case is what actually closes
     * the entrustment.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTopBarRightText:
                CloseDelegPop pop = new CloseDelegPop(mContext, getWindow(), tvArea, mHandler);
                pop.showPopupWindow();
                break;
        }
    }

    /**
     * 关闭委托
     */
    private void closeDeleg(String entrusts_house_id) {
        // On status "100000" it confirms and finishes the screen. Any other status shows the
        // server msg, and a network error goes to netError.
        getMoccaApi().getCloseDeleg(entrusts_house_id, new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(SaveSuccessEntity response, int id) {
                if (response.status.equals("100000")) {
                    ToastMessage.showToast(mContext, "关闭成功");
                    finish();
                } else {
                    ToastMessage.showToast(mContext, response.msg);
                }
            }
        });
    }

    /**
     * Empties the shared list and refreshes any existing adapter before the request, so old
     * brokers are not shown while the new list loads. A non-success status leaves the list empty
     * and the header unfilled.
     */
    private void getBroker(String entrusts_house_id) {
        if (listBroker.size() > 0) {
            listBroker.clear();
            if (delegSaleDetailAdapter != null) {
                delegSaleDetailAdapter.notifyDataSetChanged();
            }
        }
        getMoccaApi().getCanDelegBroker(entrusts_house_id, new GenericsCallback<CanDelegBrokerEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(CanDelegBrokerEntity response, int id) {
                if (response.status.equals("100000")) {
                    //可委托经纪人
                    if (response.data.broker != null) {
                        listBroker.addAll(response.data.broker);
                        setData(listBean);
                    } else {
                        // With no broker list, the header fields are still filled from the detail.
                        setData(listBean);
                        // Runs after setData, which writes the three-broker hint, so this
                        // zero-broker text replaces it.
                        delegNum.setText("0位经纪人（可多选）");
                    }

                }
            }
        });
    }

    private void getDelegSaleDetail(String entrusts_house_id) {
        // The progress dialog is dismissed on both error and response. A non-success status leaves
        // the screen without data and does not call getBroker.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getDelegSaleDetail(entrusts_house_id, new GenericsCallback<DelegSaleDetailEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(DelegSaleDetailEntity response, int id) {
                if (response.status.equals("100000")) {
                    listBean = response.data;
                    getBroker(entrusts_house_id);
                }
                dissmissProgress();
            }
        });
    }

    /**
     * 数据显示
     *
     * @param listData
     */

    private void setData(DelegSaleDetailEntity.DataBean listData) {
        //委托已关闭时右上角按钮不可点击
        if (listData.entrust.is_close) {
            // setData runs again after every detail reload, so this top-bar text follows the
            // latest closed state.
            setTopBarRightViewBackground("已关闭", this);
            tvTopBarRightText.setClickable(false);
        } else {
            setTopBarRightViewBackground("关闭委托", this);
        }
        tvArea.setText(listData.entrust.layout);
        village.setText(listData.entrust.project_name);
        detailAddress.setText(listData.entrust.address);
        expectPrice.setText(listData.entrust.price);
        tvLayout.setText(listData.entrust.area);
        // A commission_type of 1 is labelled fixed commission; any other value is labelled
        // proportional. The amount text is shown unchanged either way.
        if (listData.entrust.commission_type == 1) {
            commission.setText(listData.entrust.commission);
            commission_name.setText("固定佣金");
        } else {
            commission.setText(listData.entrust.commission);
            commission_name.setText("比例佣金");
        }
        // Null or empty remarks both show "无" instead of a blank line.
        if (listData.entrust.remarks != null && !listData.entrust.remarks.equals("")) {
            tvRemarks.setText(listData.entrust.remarks);
        } else {
            tvRemarks.setText("无");
        }
        // The header list shows the detail's own broker entries and is hidden when they are null
        // or empty.
        if (listData.broker != null && listData.broker.size() > 0) {
            DelegSaleHeadAdapter delegSaleHeadAdapter = new DelegSaleHeadAdapter(listData.broker, this);
            headListView.setAdapter(delegSaleHeadAdapter);
            headListView.setVisibility(View.VISIBLE);
        } else {
            headListView.setVisibility(View.GONE);
        }
        delegNum.setText("（最多可选3人）");
        // A new adapter is built on every call. It gets the shared listBroker, mHandler and the
        // detail's brokers, so later changes to listBroker show up through notifyDataSetChanged.
        delegSaleDetailAdapter = new DelegSaleDetailAdapter(listBroker, mContext, mHandler, listData.broker);
        mListView.setAdapter(delegSaleDetailAdapter);
    }

    /**
     * Created in a field initializer, so it uses the looper of the thread that constructs the
     * activity, the main thread, and each case runs there. Message 1000 expects an int "position"
     * in its data that is a valid index into listBroker. Message 2000 closes the entrustment.
     * Message 3000 shows the three-broker limit in a popup.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    int position = msg.getData().getInt("position");
                    // The broker_uid is turned into text to fill the string broker_id field.
                    delegOPeerate(entrusts_house_id, listBroker.get(position).broker_uid + "");
                    break;
                case 2000:
                    closeDeleg(entrusts_house_id);
                    break;
                case 3000:
                    mPopDelegSale = new PopDelegSale(RentDelegDetailActivity.this, getWindow());
                    mPopDelegSale.showPopupWindow();
                    mPopDelegSale.setContent("最多可委托3位经纪人哦");
                    break;
            }
        }
    };

    /**
     * 委托
     *
     * @param house_id
     * @param broker_id
     */
    private void delegOPeerate(String house_id, String broker_id) {
        // Sends the entrust request to endpoint 1137/android. Only status "100000" reacts,
        // confirming and reloading the detail and broker chain; any other status is ignored
        // without a message.
        DelegOperateParam param = new DelegOperateParam();
        param.entrusts_house_id = house_id;
        param.broker_id = broker_id;
        getData("1137/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optString yields an empty string when status is absent, so a missing status
                    // counts as failure rather than throwing.
                    String status = object.optString("status");
                    if (status.equals("100000")) {
                        ToastMessage.showToast(mContext, "委托成功");
                        getDelegSaleDetail(entrusts_house_id);
                        // Runs at once on the current adapter, before the reload started above has
                        // finished. The rebuilt adapter from setData shows the new data later.
                        delegSaleDetailAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
