/*
 * Screen for entering a deposit order for a client, or viewing an existing one. loadData reads the
 * client's id, nickname, user id, optional project name and optional order id from the launching
 * intent. With an order id, it fetches that order through getData and, on a matching status, fills
 * the form and locks it. Otherwise the release button runs submitOrder, which checks the required
 * fields and posts them as a BrokerOrderParam; on success it returns result code 4 with the new
 * order id and closes. The userid field carries the intent value from loadData to submitOrder.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerOrderParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.IdParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerOrderEntity;
import com.ralsaza.adoor.thefirstdoor.entity.DingJinBrokerDetailEntity;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.TimeChoose;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokerOrderActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.time_xia)
    ImageView mTimeXia;
    @Bind(R.id.release)
    Button mRelease;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.app_uid)
    TextView mAppUid;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.project_name)
    EditText mProjectName;
    @Bind(R.id.room_number)
    EditText mRoomNumber;
    @Bind(R.id.price)
    EditText mPrice;
    @Bind(R.id.preorder_money)
    EditText mPreorderMoney;
    @Bind(R.id.remark)
    EditText mRemark;
    @Bind(R.id.rl_release)
    RelativeLayout mRlRelease;
    @Bind(R.id.build_are)
    EditText mBuildAre;
    /**
     * Set in loadData from the userid extra and sent as app_uid by submitOrder. It is separate
     * from the rong_userId shown in mAppUid, and a null or empty value blocks submission.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because binding looks up the ids in the
        // layout set here; a layout missing any bound id fails at this point.
        setContentView(R.layout.activity_broker_order);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void initViews() {
        mMainTitle.setText("订金订单");
        mRText.setVisibility(View.GONE);

        mLImage.setOnClickListener(this);
        mTime.setOnClickListener(this);
        mTimeXia.setOnClickListener(this);
        mRelease.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);

        // Missing extras come back as null, and the string concatenation below turns a null id or
        // nickname into the literal text null on screen.
        String rong_userId = getIntent().getStringExtra("rong_userId");
        String nickname = getIntent().getStringExtra("nickname");
        userid = getIntent().getStringExtra("userid");

        String orderid = getIntent().getStringExtra("orderid");

        mAppUid.setText("" + rong_userId);
        mNickname.setText("" + nickname);
        String projectname = getIntent().getStringExtra("house_name");
        // With no project name from the intent, the field stays empty and shows a hint, so
        // submitOrder rejects the form until a name is typed.
        if (TextUtil.isEmpty(projectname)) {
            mProjectName.setHint("请输入项目名称");
        } else {
            mProjectName.setText("" + projectname);
        }


        // Only an intent carrying an order id switches the screen to viewing an existing order;
        // without one, the form stays editable for a new order.
        if (!TextUtil.isEmpty(orderid)) {
            putDataForUI(orderid);
        }

    }

    /**
     * Loads one order by id and, on success, writes its values into the form with TextUtil.unEdit
     * and hides the time arrow and the release row. Failures are only logged, and the form then
     * stays as loadData left it.
     */
    private void putDataForUI(String orderid) {
        IdParam param = new IdParam();
        param.setId(orderid);
        Log.i("1088/android", "orderid=" + orderid + "param=" + param.toString());
        getData("1088/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1088/android", e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1088/android", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // getString throws JSONException when status is absent, which lands in the
                    // catch below. Any other status value leaves the form untouched.
                    if (jsonObject.getString("status").equals("100000")) {
                        // Show the existing order read-only
                        DingJinBrokerDetailEntity dingJinBrokerDetailEntity = new Gson().fromJson(response, DingJinBrokerDetailEntity.class);
                        TextUtil.unEdit(mProjectName, dingJinBrokerDetailEntity.getData().getProject_name());
                        TextUtil.unEdit(mRoomNumber, dingJinBrokerDetailEntity.getData().getRoom_number());
                        TextUtil.unEdit(mPrice, dingJinBrokerDetailEntity.getData().getPrice());
                        TextUtil.unEdit(mPreorderMoney, dingJinBrokerDetailEntity.getData().getPreorder_money());
                        TextUtil.unEdit(mRemark, dingJinBrokerDetailEntity.getData().getRemark());
                        TextUtil.unEdit(mTime, dingJinBrokerDetailEntity.getData().getKeep_time());
                        TextUtil.unEdit(mAppUid, dingJinBrokerDetailEntity.getData().getAppuser().getUuid());
                        TextUtil.unEdit(mNickname, dingJinBrokerDetailEntity.getData().getAppuser().getNickname());
                        TextUtil.unEdit(mBuildAre, dingJinBrokerDetailEntity.getData().getBuild_are());
                        // Disabling mTime also stops its click listener from opening the picker,
                        // since Android does not deliver clicks to a disabled view.
                        mTime.setEnabled(false);
                        mRlRelease.setVisibility(View.GONE);
                        mTimeXia.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No break here: a tap on the time text falls through to the arrow's case, so both
            // open the same TimeChoose writing into mTime.
            case R.id.time:

            case R.id.time_xia:
                new TimeChoose(this, mTime);
                break;

            case R.id.release:
                submitOrder();
                break;

            case R.id.l_image:
                finish();
                break;
        }
    }

    /**
     * Reads the form and rejects it if any field except remark is empty. Otherwise it posts the
     * form and shows a progress dialog until the call returns.
     */
    private void submitOrder() {
        String project_name = mProjectName.getText().toString();
        String room_number = mRoomNumber.getText().toString();
        String price = mPrice.getText().toString();
        String preorder_money = mPreorderMoney.getText().toString();
        // keep_time is whatever text TimeChoose wrote into mTime, so it is sent exactly as
        // displayed.
        String keep_time = mTime.getText().toString();
        String remark = mRemark.getText().toString();
        String app_uid = userid;
        String build_are = mBuildAre.getText().toString();

        // For example, a form with everything filled in but an empty price stops here with a toast
        // and sends no request; remark alone may be blank.
        if (TextUtil.isEmpty(project_name) || TextUtil.isEmpty(room_number)
                || TextUtil.isEmpty(price) || TextUtil.isEmpty(preorder_money)
                || TextUtil.isEmpty(keep_time) || TextUtil.isEmpty(app_uid)
                || TextUtil.isEmpty(build_are)) {
            ToastMessage.showToast(this, "请完善信息");
            return;
        }

        BrokerOrderParam param = new BrokerOrderParam();
        param.setApp_uid(app_uid);
        param.setPreorder_money(preorder_money);
        param.setPrice(price);
        param.setRoom_number(room_number);
        param.setProject_name(project_name);
        param.setBuild_area(build_are);
        param.setKeep_time(keep_time);
        param.setRemark(remark);

        Log.i("1041/android", param.toString());

        // The dialog opened here is closed in both callbacks, so every exit from the request must
        // call dissmissProgress.
        initProgressDialog(true, "提交中...");

        getData("1041/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


                Log.i("1041/android", e.toString());
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {

                // Dismissed before parsing, so the dialog also closes when the body is not valid
                // JSON and the catch below runs.
                dissmissProgress();


                Log.i("1041/android", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {

                        BrokerOrderEntity data = new Gson().fromJson(response, BrokerOrderEntity.class);
                        // DingFangInfoActivity sends the new order to the client on this result.
                        setResult(4, new Intent().putExtra("result", "success")
                                .putExtra("project_name", project_name).putExtra("orderid", data.getData().getId()));
                        finish();
                    } else {
                        // optString yields an empty string when msg is missing, which selects the
                        // fixed failure text instead.
                        String msg = jsonObject.optString("msg");
                        Toast.makeText(BrokerOrderActivity.this, TextUtil.isEmpty(msg) ? "提交失败，请稍后重试" : msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }
}
