/*
 * Shows the details of one house sale entrustment, whose id comes from the "entrusts_house_id"
 * intent extra. The details and the brokers already chosen sit in a header view, and below them is
 * a list of brokers who can still be chosen. Loading runs as a chain: getDelegSaleDetail stores
 * the details in listBean and then calls getBroker, which fills listBroker and calls setData to
 * build both adapters. The broker adapter and the close popup report back through mHandler:
 * message 1000 entrusts a broker, 2000 closes the entrustment and 3000 shows the three-broker
 * limit. A successful entrustment runs the whole chain again.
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

public class SaleDelegDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.tvTopBarRightText)
    TextView tvTopBarRightText;

    private ScroListview headListView;
    private DelegSaleDetailAdapter delegSaleDetailAdapter;
    /**
     * Shared with DelegSaleDetailAdapter, which is built on this same list; getBroker clears it
     * and then refills it.
     */
    private List<CanDelegBrokerEntity.DataBean.BrokerBean> listBroker = new ArrayList<>();
    private TextView tvArea, commission_name, village, detailAddress, expectPrice, commission, nickname, date, delegNum,tvRemarks;
    private ImageView ivItemPortrait, imgSex;
    /**
     * Set only when the detail request returns status "100000"; setData reads it, so getBroker
     * must run after the details have arrived.
     */
    private DelegSaleDetailEntity.DataBean listBean;
    private SaleDelegDetailActivity mContext;
    DelegSaleHeadAdapter delegSaleHeadAdapter;
    /**
     * Read from the intent in initViews; loadData and the handler use it, so it is null until
     * initViews has run.
     */
    private String entrusts_house_id;
    private PopDelegSale mPopDelegSale;
    /**
     * Runs on the thread that creates the activity, so the adapter and the popup can send messages
     * that end up changing the screen or starting requests here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // The "position" value indexes listBroker, so it has to be a row of the list
                    // as last loaded.
                    int position = msg.getData().getInt("position");
                    // broker_uid + "" turns the broker id into the string that delegOPeerate
                    // sends.
                    delegOPeerate(entrusts_house_id, listBroker.get(position).broker_uid + "");
                    break;
                case 2000:
                    closeDeleg(entrusts_house_id);
                    break;
                case 3000:
                    mPopDelegSale = new PopDelegSale(SaleDelegDetailActivity.this, getWindow());
                    mPopDelegSale.showPopupWindow();
                    mPopDelegSale.setContent("最多可委托3位经纪人哦");
                    break;
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sale_deleg;
    }

    @Override
    protected void loadData() {
        getDelegSaleDetail(entrusts_house_id);
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        setTopBarTitle("卖房委托");
        ButterKnife.bind(this);
        mContext = this;
        // The header is inflated with no parent and added to the list here, before setData gives
        // the list an adapter.
        View view = getLayoutInflater().inflate(R.layout.head_sale_deleg, null);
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
        tvRemarks=(TextView)view.findViewById(R.id.tvRemarks);
        mListView.addHeaderView(view);

        entrusts_house_id = getIntent().getStringExtra("entrusts_house_id");
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Only the top bar's right text is handled; the popup it opens reports a confirmed close back
     * as message 2000.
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

    private void getBroker(final String entrusts_house_id) {
        // The old rows are cleared, and the adapter is told, before the request is sent, so stale
        // brokers are not shown while it runs.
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
                // Any status other than "100000" is ignored, so the screen keeps its cleared list
                // and the old header values.
                if (response.status.equals("100000")) {
                    if (response.data.broker != null) {
                        listBroker.addAll(response.data.broker);
                        setData(listBean);
                    } else {
                        // no brokers available
                        setData(listBean);
                        // This runs after setData, which has just set the text without a count, so
                        // with no brokers the text becomes "0（最多可选3人）".
                        delegNum.setText(0 + "（最多可选3人）");
                    }

                }

            }
        });
    }

    private void getDelegSaleDetail(final String entrusts_house_id) {
        // The progress dialog is closed on an error and on every response, including ones whose
        // status is not "100000".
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
                    // The brokers are fetched only after the details succeed, so setData never
                    // runs with a null listBean from this chain.
                    getBroker(entrusts_house_id);
                }
                dissmissProgress();
            }
        });
    }

    private void closeDeleg(String entrusts_house_id) {
        getMoccaApi().getCloseDeleg(entrusts_house_id, new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(SaveSuccessEntity response, int id) {
                // On success the activity finishes; otherwise the server's msg is shown as a toast
                // and the screen stays open.
                if (response.status.equals("100000")) {
                    finish();
                } else
                    ToastMessage.showToast(mContext, response.msg);
            }
        });
    }

    private void setData(DelegSaleDetailEntity.DataBean listData) {
        // A closed entrustment shows "已关闭" and its label stops taking clicks; an open one shows
        // "关闭委托" with this activity as the click listener.
        if (listData.entrust.is_close) {
            setTopBarRightViewBackground("已关闭", this);
            tvTopBarRightText.setClickable(false);
        } else {
            setTopBarRightViewBackground("关闭委托", this);
        }

        tvArea.setText(listData.entrust.area);
        village.setText(listData.entrust.project_name);
        detailAddress.setText(listData.entrust.address);
        expectPrice.setText(listData.entrust.price);
        // commission_type 1 is labelled as a fixed commission and every other value as a
        // percentage; the commission text is shown the same way in both cases.
        if (listData.entrust.commission_type == 1) {
            commission.setText(listData.entrust.commission);
            commission_name.setText("固定佣金");
        } else {
            commission.setText(listData.entrust.commission);
            commission_name.setText("比例佣金");
        }

        // A null or empty remark is shown as "无".
        if(listData.entrust.remarks!=null&&!listData.entrust.remarks.equals("")){
            tvRemarks.setText(listData.entrust.remarks);
        }else{
            tvRemarks.setText("无");
        }


        // The brokers already chosen fill the header list, which is hidden when there are none.
        if (listData.broker != null) {
            headListView.setVisibility(View.VISIBLE);
            delegSaleHeadAdapter = new DelegSaleHeadAdapter(listData.broker, this);
            headListView.setAdapter(delegSaleHeadAdapter);
        } else {
            headListView.setVisibility(View.GONE);
        }

        delegNum.setText("（最多可选3人）");

        // A new adapter is built on each call, and it gets both the candidate list and the chosen
        // brokers along with mHandler for messages 1000 and 3000.
        delegSaleDetailAdapter = new DelegSaleDetailAdapter(listBroker, mContext, mHandler, listData.broker);
        mListView.setAdapter(delegSaleDetailAdapter);


    }

    private void delegOPeerate(String house_id, String broker_id) {
        DelegOperateParam param = new DelegOperateParam();
        param.entrusts_house_id = house_id;
        param.broker_id = broker_id;
        // The request body is the param's toString() output, sent to endpoint "1137/android", and
        // the reply is read as raw JSON.
        getData("1137/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.optString("status");
                    if (status.equals("100000")) {
                        ToastMessage.showToast(mContext, "委托成功");
                        // After success the details and brokers are reloaded, and setData then
                        // replaces both adapters; a reply that fails to parse is only logged.
                        getDelegSaleDetail(entrusts_house_id);
                        if (delegSaleHeadAdapter != null) {
                            delegSaleHeadAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
