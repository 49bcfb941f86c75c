/*
 * Shows one broker's profile. The uid comes from the constructor or, after recreation, from the
 * saved state under the key "str". loadData sends it to the "1236/android" endpoint through
 * getData, and a success reply is parsed with Gson and written into the bound text views by
 * showView. Clicking the uid row copies the displayed broker id to the clipboard and shows a
 * toast. The bound fields are valid only between binding in view creation and unbinding in
 * onDestroyView.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUid;
import com.ralsaza.adoor.thefirstdoor.entity.InfoBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 他的资料
 */
@SuppressLint("ValidFragment")
public class PeopleInfoFragment extends BaseFaragment {
    @Bind(R.id.broker_id)
    TextView mBrokerId;
    @Bind(R.id.fans)
    TextView mFans;
    @Bind(R.id.shangyin_num)
    TextView mShangyinNum;
    @Bind(R.id.get_like)
    TextView mGetLike;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.iwanttosay)
    TextView mIwanttosay;
    @Bind(R.id.linear_uuid)
    LinearLayout mLinearUuid;
    private InfoBrokerEntity mInfoBrokerEntity;
    /**
     * Stays 0 when the no-argument constructor is used and no saved state restores it; in that
     * case 0 is what the request sends.
     */
    private int broker_uid;



    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // A recreated fragment is built through the no-argument constructor, so the uid written by
        // onSaveInstanceState is read back here.
        if (savedInstanceState != null) {
            broker_uid = savedInstanceState.getInt("str");
        }
    }

    public PeopleInfoFragment() {
    }

    public PeopleInfoFragment(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    /**
     * 加载布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_peopleinfo;
    }

    @Override
    protected void loadData() {
        info(broker_uid);

    }

    @Override
    protected void initViews() {
        mLinearUuid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.text.ClipboardManager cm = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the broker id view shows at the moment of the click: the uuid
                // set by showView, or the view's earlier text if no reply has been shown yet.
                cm.setText(mBrokerId.getText());
                ToastMessage.showToast(getActivity(),"复制成功");
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("str", broker_uid);
    }

    /**
     * 获取用户详情
     */
    private void info(int broker_uid) {
        BrokerUid param = new BrokerUid();
        param.setBroker_uid(broker_uid);
        getData("1236/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1236/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1236/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only the status string "100000" counts as success. Any other status shows
                    // the reply's msg field as a toast, and a parse error or a missing key is
                    // caught and only printed.
                    if (dataJson.getString("status").equals("100000")) {
                        mInfoBrokerEntity = new Gson().fromJson(response, InfoBrokerEntity.class);
                        if (mInfoBrokerEntity != null) {
                            showView(mInfoBrokerEntity);
                        }
                    }else{
                        ToastMessage.showToast(getActivity(),dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void showView(InfoBrokerEntity infoBrokerEntity) {
        // The address falls back to the placeholder when the province name is null. Otherwise it
        // shows the city and area joined by a space, so city "A" and area "B" give "A B".
        if (infoBrokerEntity.getData().getPro_name()==null){
            mAddress.setText("暂无");
        }else{
            mAddress.setText(infoBrokerEntity.getData().getCity_name()+" "+infoBrokerEntity.getData().getArea_name());
        }
        mBrokerId.setText(infoBrokerEntity.getData().getUuid());
        mFans.setText(infoBrokerEntity.getData().getFollow_num()+"");
        mShangyinNum.setText(infoBrokerEntity.getData().getTotal_silver()+"");
        mGetLike.setText(infoBrokerEntity.getData().getClap_num()+"");
        mIwanttosay.setText(infoBrokerEntity.getData().getSignature());
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
