/*
 * Shows the status entries of one preorder in a list, with a fixed footer below the rows. The
 * preorder id and a flag come from the hosting activity's intent. loadData fetches the entries for
 * that id into listData, which the adapter displays. The adapter is handed mHandler, and a message
 * with code 1000 on that handler sends an update request for the same id and then reloads the
 * whole list.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.OrderStatusAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PreorderInfoParam;
import com.ralsaza.adoor.thefirstdoor.entity.CReservationOrderInfoEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单状态。
 */

public class DingDanZhuangTaiFragment extends BaseFaragment {


    @Bind(R.id.listView)
    ListView mListView;
    private OrderStatusAdapter orderStatusAdapter;
    /**
     * Shared by the adapter and both callbacks; it is cleared and refilled in place, so the
     * adapter keeps working on the same list instance.
     */
    private List<CReservationOrderInfoEntity.DataBean> listData = new ArrayList<>();
    /**
     * Read from the intent's "flag" extra in initViews, defaulting to 0, and passed once to the
     * adapter when loadData creates it.
     */
    private int flag = 0;
    /**
     * Set in loadData before the adapter is created, and read again by the handler when an update
     * is requested.
     */
    private String house_preorder_id;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dingdanzhuangtai;
    }

    @Override
    protected void loadData() {
        // Taken from the activity's "id" extra; if that extra is absent the value is null and is
        // still passed on to the requests.
        house_preorder_id = getActivity().getIntent().getStringExtra("id");
        // getOrderInfo touches the adapter up front only when listData is non-empty, and it is
        // empty on this first call, so starting the request before the adapter exists does not
        // reach a null adapter there.
        getOrderInfo(house_preorder_id);
        orderStatusAdapter = new OrderStatusAdapter(listData, getActivity(), mHandler, flag);
        mListView.setAdapter(orderStatusAdapter);
        // The footer is inflated without a parent and appended below all rows of the list.
        View view = View.inflate(getActivity(),R.layout.include_order_status_bottom,null);
        mListView.addFooterView(view);
    }

    @Override
    protected void initViews() {
        flag = getActivity().getIntent().getIntExtra("flag", 0);
        Log.e("stustsFlag", flag + "");
    }

    /**
     * Clears any rows already shown and refreshes the adapter first, so a reload never appends to
     * old entries. It then requests the entries for the id and adds them only when the reply's
     * status equals "100000"; any other status leaves the list empty, and a network error is
     * passed to netError.
     */
    private void getOrderInfo(String house_preorder_id) {
        if (listData.size() > 0) {
            listData.clear();
            orderStatusAdapter.notifyDataSetChanged();
        }
        getMoccaApi().getCReservationOrdeerInfo(house_preorder_id, new GenericsCallback<CReservationOrderInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(CReservationOrderInfoEntity response, int id) {
                if (response.status.equals("100000")) {
                    listData.addAll(response.data);
                    orderStatusAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // Binds the views on the root view built by the base class; initView binds the same field
        // as well, and both assign mListView from the same layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets mListView back to null once the view has been destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Receives messages from the adapter: code 1000 starts an update for the stored preorder id,
     * and every other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    updataOrder(house_preorder_id);
                    break;
                default:
                    break;
            }
        }
    };
    private boolean mHasLoadedOnce = false;

    /**
     * Sends the preorder id to the "1032/android" endpoint and reloads the list only when the JSON
     * reply's status equals "100000". optString yields an empty string when status is missing, so
     * that case does nothing; a reply that is not JSON only prints a stack trace.
     */
    private void updataOrder(String preorderId) {
        PreorderInfoParam param = new PreorderInfoParam();
        param.house_preorder_id = preorderId;
        getData("1032/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("100000")) {
                        // Reloads with the field, which holds the same id the handler passed in as
                        // preorderId.
                        getOrderInfo(house_preorder_id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
