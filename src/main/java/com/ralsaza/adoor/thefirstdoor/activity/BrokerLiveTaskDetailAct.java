/*
 * Shows one live broadcast task and lets the broker accept it with one of their houses. loadData
 * fetches the task by the id from the intent, fills the area, property, price, note and house-type
 * labels, and lists the broker's houses as selectable rows. Tapping a row makes it the single
 * selection and stores its id in house_id. The accept button then offers to add a house when the
 * list is empty, asks for a choice when none is made, or sends the task id and house_id and shows
 * the server's message. The add-house link opens the form matching the intent's houseType.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BrokerLiveTaskDetailAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AcceptLiveParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveTaskDetailEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pop.AddHousePop;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokerLiveTaskDetailAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tvArea) TextView mTvArea;
    @Bind(R.id.tvProperty) TextView mTvProperty;
    @Bind(R.id.tvPrice) TextView mTvPrice;
    @Bind(R.id.tvContent) TextView mTvContent;
    @Bind(R.id.lvHouse) ListView lvHouse;
    @Bind(R.id.btnAcceptLive) Button btnAcceptLive;
    @Bind(R.id.house_type) TextView mHouseType;
    @Bind(R.id.add_house) TextView mAddHouse; //新增房源
    private List<BrokerLiveTaskDetailEntity.DataBean.BrokerHouseListBean> listHouse =new ArrayList<>();//房源列表
    private BrokerLiveTaskDetailAdapter mBrokerLiveTaskDetailAdapter;
    private int invite_house_wait_id;
    private HashMap<Integer,Integer> map = new HashMap<>();
    private List mDatas=new ArrayList();
    /**
     * An empty string means no house is selected. The row click listener sets and clears it.
     */
    private String house_id="";
    /**
     * 1 opens the new-house form, 2 the second-hand form, and any other value the rental form.
     */
    private int houseType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_broker_live_task_detail;
    }

    @Override
    protected void initViews() {
        setTopBarTitle("直播详情");
        Intent intent=getIntent();
        // Both extras fall back to 0 when missing, so a missing houseType leads to the rental
        // form.
        invite_house_wait_id = intent.getIntExtra("id",0);
        houseType=intent.getIntExtra("houseType",0);
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvents() {
        lvHouse.setOnItemClickListener(itemClick);
        btnAcceptLive.setOnClickListener(this);
        mAddHouse.setOnClickListener(this);
    }

    /**
     * 初始化变量
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        getDetail(invite_house_wait_id);
        MyApplication.addActivity(this);
    }

    private void getDetail(int id) {
        // The dialog is dismissed in both callbacks, whatever the status.
        initProgressDialog(true,"加载中...");
        getMoccaApi().getBrokerLiveTaskDetail(id, new GenericsCallback<BrokerLiveTaskDetailEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(BrokerLiveTaskDetailEntity response, int id) {
                if (response.status.equals("100000")){
                    setData(response.data);
                    // Each successful response appends rows to listHouse and builds a new adapter
                    // over it.
                    listHouse.addAll(response.data.broker_house_list);
                    mBrokerLiveTaskDetailAdapter=new BrokerLiveTaskDetailAdapter(listHouse,BrokerLiveTaskDetailAct.this);
                    lvHouse.setAdapter(mBrokerLiveTaskDetailAdapter);
                }
                dissmissProgress();
            }
        });
    }

    private void setData(BrokerLiveTaskDetailEntity.DataBean detail) {
        mTvArea.setText(detail.location_name);//所在区域
        mTvProperty.setText(detail.property);//物业类型
        mTvPrice.setText(detail.price);//总价
        // A missing note is shown as "无" (none).
        if (detail.note==null){
            mTvContent.setText("无");
        }else{
            mTvContent.setText(detail.note);//补充说明
        }
        // This label follows the house type in the response, while the add-house button goes by
        // the intent's houseType.
        if (detail.getHouse_type()==1){
            mHouseType.setText("新房");
        }else if (detail.getHouse_type()==2){
            mHouseType.setText("二手房");
        }else{
            mHouseType.setText("租房");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_house://新增房源
                if (houseType==1){//新房
                    openActivity(AddNewHouseAct.class);
                }else if(houseType==2){//二手房
                    openActivity(AddOldHouseAct.class);
                }else{//租房
                    openActivity(AddRentHouseAct.class);
                }
                break;
            case R.id.btnAcceptLive:
                // With no houses to offer, a popup is shown and no request is sent.
                if (listHouse.size()==0){//没有房源
                    AddHousePop pop=new AddHousePop(this,getWindow());
                    pop.showPopupWindow();
                }else{//有房源
                    if (house_id==null||house_id.equals("")){//没有选择房源
                        ToastMessage.showToast(this,"请选择楼盘");
                    }else{
                        acceptLive(invite_house_wait_id+"",house_id);
                    }
                }
                break;
        }
    }

    /**
     * listView点击事件
     */
    private AdapterView.OnItemClickListener itemClick=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Each row keeps its ViewHolder as the view tag, which gives direct access to the
            // row's radio button.
            BrokerLiveTaskDetailAdapter.ViewHolder holder = (BrokerLiveTaskDetailAdapter.ViewHolder) view.getTag();
            // Toggling lets a second tap on the selected row unselect it, which resets house_id to
            // empty.
            holder.rbHouse.toggle();
            if (holder.rbHouse.isChecked()){
                house_id=listHouse.get(position).id+"";
            }else {
                house_id = "";
            }
            // Clearing every position before setting this one keeps at most one row selected.
            // Example: with row 0 selected, tapping row 2 marks all rows false, then marks row 2
            // true, and house_id becomes row 2's id.
            for (int i = 0; i < listHouse.size(); i++) {
                BrokerLiveTaskDetailAdapter.getIsSelected().put(i,false);
            }
            BrokerLiveTaskDetailAdapter.getIsSelected().put(position, holder.rbHouse.isChecked());
            mBrokerLiveTaskDetailAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 接受直播任务
     * @param invite_house_waiting_id
     * @param house_id
     */
    private void acceptLive(String invite_house_waiting_id, String house_id){
        AcceptLiveParam param=new AcceptLiveParam();
        param.invite_house_waiting_id=invite_house_waiting_id;
        param.house_id=house_id;
        // The request goes to path 2072/android, with the parameters serialized by
        // AcceptLiveParam.toString.
        getData("2072/android",param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.optString("status").equals("100000")){

                    }
                    // The server's msg is shown whatever the status.
                    String msg=jsonObject.optString("msg");
                    ToastMessage.showToast(BrokerLiveTaskDetailAct.this,msg);
                } catch (JSONException e) {
                    // A response that is not valid JSON shows no message at all.
                    e.printStackTrace();
                }
            }
        });
    }
}
