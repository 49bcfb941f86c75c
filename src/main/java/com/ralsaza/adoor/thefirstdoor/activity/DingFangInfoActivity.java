/*
 * Shows one reservation fetched by its id, lets the user dial its contact, and lets the user pass
 * the reservation on to BrokerOrderActivity to place an order. loadData posts to "1040/android"
 * through getData, and a response with status "100000" is parsed into entity, fills the text views
 * and sets user_id and user_name. In onClick, submit does nothing until entity is set and
 * otherwise opens BrokerOrderActivity for a result. onActivityResult sends an OrderMessage to
 * user_id in a private RongIM conversation and closes the page once the send succeeds.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ReidParam;
import com.ralsaza.adoor.thefirstdoor.entity.DingFangInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.rong.OrderMessage;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.DingFangSubmitPop;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DingFangInfoActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;

    /**
     * Stays null until a successful response is parsed, and onClick's submit branch checks it for
     * that reason.
     */
    private DingFangInfoEntity entity;
    private String id;
    @Bind(R.id.house_name)
    TextView mHouseName;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.phone)
    TextView mPhone;
    @Bind(R.id.remark)
    TextView mRemark;
    @Bind(R.id.img_phone)
    ImageView mImgPhone;
    @Bind(R.id.tishi)
    TextView mTishi;
    @Bind(R.id.tishi_content)
    TextView mTishiContent;
    @Bind(R.id.submit)
    Button mSubmit;
    private DingFangSubmitPop mDingFangSubmitPop;
    private String live_record_id;
    private LiveRoomInfoEntity mLiveRoomInfoEntity;

    private String house_name;
    /**
     * Set from the response's app uid. It is then used as the chat target and as both user extras
     * for BrokerOrderActivity.
     */
    private String user_id;
    private String user_name;
    @Bind(R.id.title)
    LinearLayout mTitle;
    private Boolean is_show_btn;

    @Override
    protected int getContentViewId() {


        return R.layout.activity_ding_fang_info;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mMainTitle.setText("订房详情");
        mRText.setVisibility(View.GONE);

        // An absent extra reads as false. INVISIBLE hides the button but keeps its space in the
        // layout, unlike GONE.
        is_show_btn = getIntent().getBooleanExtra("is_show_btn", false);
        if(is_show_btn){
            mSubmit.setVisibility(View.VISIBLE);
        }else{
            mSubmit.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(this);
        mImgPhone.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        id = getIntent().getStringExtra("id");
        MyApplication.addActivity(this);
        // The reservation id travels inside ReidParam, and the text from its toString() is what
        // getData receives.
        ReidParam param = new ReidParam();
        param.setReservation_id(id);
        Log.i("1040/android", "=====param=====" + param.toString());
        getData("1040/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1040/android", "==========" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {

                Log.i("1040/android", "==========" + response);
                try {
                    // Status is checked before the Gson parse. A response lacking "status" throws
                    // a JSONException, which the catch below prints, and the views stay unchanged.
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    if (status.equals("100000")) {
                        // The full response is parsed again, this time into DingFangInfoEntity, to
                        // reach the data fields.
                        entity = new Gson().fromJson(response, DingFangInfoEntity.class);
                        mHouseName.setText(entity.getData().getHouse_name());
                        mName.setText(entity.getData().getContact_name());
                        mPhone.setText(entity.getData().getContact_mobile());
                        mRemark.setText(entity.getData().getRemark());


                        // String.valueOf gives the text form of the uid that later serves as the
                        // chat target and as extras.
                        user_id = String.valueOf(entity.getData().getApp_uid());
                        user_name = entity.getData().getContact_name();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.l_image:
                finish();
                break;
            case R.id.img_phone:
                // The number is read back from mPhone, which loadData fills. Before a response
                // arrives the text is empty, so this branch shows the empty-number toast.
                String phone_num = mPhone.getText().toString();
                if(phone_num!=null && !phone_num.equals("")){
                    RingUp.getInstance().callPhone(this, phone_num);
                }else{
                    ToastMessage.showToast(this,"电话号码为空！");
                }

                break;
            case R.id.submit:
                // Guards against a submit before loadData's response has been parsed, because the
                // extras below read from entity.
                if (entity == null) {
                    break;
                }
                Intent intent=new Intent(this,BrokerOrderActivity.class);
                // The order is the client's: the one who made the reservation loaded above.
                intent.putExtra("rong_userId", user_id);
                intent.putExtra("userid", user_id);
                intent.putExtra("nickname", user_name);
                intent.putExtra("house_name",""+entity.getData().getHouse_name());
                // Request code 4. onActivityResult tests the result code against 4 as well.
                startActivityForResult(intent, 4);
                break;

        }
    }

    // 发送订房结果
 @Override
 public void onActivityResult(int requestCode, int resultCode, Intent data) {
     // A message is sent only when the result code is 4 and the returned "result" extra equals
     // "success"; any other result just falls through to super.
     if (resultCode == 4) {
         if ("success".equals(data.getStringExtra("result"))) {

             // The message carries user_id together with the "project_name" and "orderid" extras
             // that come back from BrokerOrderActivity.
             final OrderMessage orderMessage = OrderMessage.obtain(user_id, data.getStringExtra("project_name"), data.getStringExtra("orderid"), null);

             // 发送自定义消息，成功后关闭页面，失败时提示
             RongIM.getInstance().getRongIMClient()
                     .sendMessage(Conversation.ConversationType.PRIVATE,user_id,
                             orderMessage, null, null, new RongIMClient.SendMessageCallback() {
                         @Override
                         public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                             // On failure the page stays open and shows a toast, so the user can
                             // see that nothing was delivered.
                             ToastMessage.showToast(DingFangInfoActivity.this,"发送失败");
                         }

                         @Override
                         public void onSuccess(Integer integer) {


                             Log.e("OrderProvider", "-----onSuccess--" + integer);
                             // The page closes only after the message is sent successfully.
                             finish();
                         }
                     });
         }
     }
     // Runs for every result, whether or not a message was sent.
     super.onActivityResult(requestCode, resultCode, data);
 }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
