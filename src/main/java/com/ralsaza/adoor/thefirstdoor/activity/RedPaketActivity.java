/*
 * Collects a red packet order paid in diamonds: a packet count, a diamond total and an optional
 * wish. Two text watchers enable the send button only while both number fields hold text. A click
 * then checks the total against the stored balance and requires the count to be no larger than the
 * total. Only after both checks does getdata post the order. On a success status the screen closes
 * and broadcasts the new red packet id. The balance is read from preferences under "accpintNum" at
 * creation and again on every resume.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class RedPaketActivity extends Activity {
    @Bind(R.id.et_redpacket_num)
    EditText mEtRedpacketNum;
    @Bind(R.id.et_diamond_num)
    EditText mEtDiamondNum;
    @Bind(R.id.content)
    EditText mContent;
    @Bind(R.id.send_diamond)
    Button mSendDiamond;
    @Bind(R.id.no)
    ImageView mNo;
    @Bind(R.id.textView9)
    TextView mTextView9;
    @Bind(R.id.diamond_num)
    TextView mDiamondNum;
    @Bind(R.id.zhuanshi)
    TextView mZhuanshi;
    @Bind(R.id.congzhi)
    RelativeLayout mCongzhi;
    /**
     * Written only by the two text watchers. It is true while neither number field is empty, and
     * the send click does nothing while it is false.
     */
    private boolean button_enable = false;
    /**
     * Filled by the send click just before getdata, which reads it as the packet description.
     */
    private String wish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_send_packet_dialog);
        // Binding must follow setContentView so that the ids can be found, and it must precede
        // initEvents, which uses every bound field.
        ButterKnife.bind(this);
        initEvents();
    }

    private void initEvents() {

        // The balance is kept as text and parsed only at click time. A stored value that is not a
        // number makes that parse throw, and the click is then only logged.
        mDiamondNum.setText(PreferencesUtils.getString(this, "accpintNum"));
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSendDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button_enable == true) {
                    // A text that does not parse as an integer leaves the click without effect. The balance shown in mDiamondNum is
                    // compared with the requested total, so a total above the balance stops here.
                    try {
                    if (Integer.valueOf(mDiamondNum.getText().toString()) < Integer.valueOf(mEtDiamondNum.getText().toString())) {
                        ToastMessage.showToast(RedPaketActivity.this, "您的钻石不足，请去充值");
                    } else {
                        // An empty wish is replaced by a fixed thank-you text, so the description
                        // sent is never empty.
                        if ("".equals(mContent.getText().toString())) {
                            wish = "感谢小伙伴们一直以来的支持!";
                        } else {
                            wish = mContent.getText().toString();
                        }
                        // Each packet must hold at least one diamond, so the count may not exceed
                        // the total. For example, 5 packets with 5 diamonds pass to getdata, while
                        // 6 packets with 5 diamonds show the toast.
                        if (Integer.valueOf(mEtRedpacketNum.getText().toString()) <= Integer.valueOf(mEtDiamondNum.getText().toString())) {
                            getdata();
                        } else {
                            ToastMessage.showToast(RedPaketActivity.this, "单个红包不低于1钻，请重新填写");
                        }
                    }
                    } catch (NumberFormatException e) {
                        Log.i("RedPaketActivity", e.toString());
                    }
                }
            }
        });
        mZhuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After this screen returns to the front, onResume shows the stored balance again.
                startActivity(new Intent(RedPaketActivity.this, MyZhanghuActivity.class));
            }
        });
        mEtRedpacketNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watchers test both fields, so editing either field re-evaluates the pair.
                // Non-numeric text still enables the button, and the click's catch absorbs the
                // parse failure.
                if (!TextUtil.isEmpty(mEtRedpacketNum.getText().toString()) && !TextUtil.isEmpty(mEtDiamondNum.getText().toString())) {
                    mSendDiamond.setBackgroundResource(R.drawable.orange_shi_bg_xiao);
                    button_enable = true;
                } else {
                    mSendDiamond.setBackgroundResource(R.drawable.gray_shi_bg_xiao);
                    button_enable = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtDiamondNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the packet-count watcher, so the button state never depends on
                // which field changed last.
                if (!TextUtil.isEmpty(mEtRedpacketNum.getText().toString()) && !TextUtil.isEmpty(mEtDiamondNum.getText().toString())) {
                    mSendDiamond.setBackgroundResource(R.drawable.orange_shi_bg_xiao);
                    button_enable = true;
                } else {
                    mSendDiamond.setBackgroundResource(R.drawable.gray_shi_bg_xiao);
                    button_enable = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored balance every time the screen comes back to the front, so the click
        // check compares against the latest stored value rather than the one read in onCreate.
        if (mDiamondNum != null) {
            mDiamondNum.setText(PreferencesUtils.getString(this, "accpintNum"));
        }
    }

    /**
     * Runs only from the send click, after the same field texts have already parsed there, so the
     * parses below see valid integers.
     */
    private void getdata() {
        RedPacketParam mRedPackerParam = new RedPacketParam();
        mRedPackerParam.setDescribe(wish);
        mRedPackerParam.setAccount_number(Integer.valueOf(mEtDiamondNum.getText().toString()));
        // A missing extra becomes 0, as does house_id below. The request is sent either way.
        mRedPackerParam.setLive_record_id(getIntent().getIntExtra("live_record_id",0));
        mRedPackerParam.setAccount_type("diamond");
        mRedPackerParam.setHouse_id(getIntent().getIntExtra("house_id",0));
        mRedPackerParam.setPackets_number(Integer.valueOf(mEtRedpacketNum.getText().toString()));
        mRedPackerParam.setPackets_type("luck");

        // The order travels as the param's toString under "data" to endpoint 1185/android. The app
        // version code goes as a form field, and the stored app_token goes as a bearer
        // Authorization header.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1185/android")
                .addParams("data", mRedPackerParam.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged: the user gets no message and the screen stays
                // open for another try.
                Log.i("1014/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1014/android", response);
                try{
                    JSONObject dataJson = new JSONObject(response);
                    // Status "100000" marks success; any other status shows the server's msg text
                    // as a toast.
                    if(dataJson.getString("status").equals("100000")){

                        RedPacketEntity mRedPackEntity = new Gson().fromJson(response, RedPacketEntity.class);

                        // The activity finishes first, then the packet id is sent as a broadcast
                        // with action "Living:SendRedPacketMessage" for any receiver registered
                        // for that action.
                        finish();
                        Intent intent = new Intent("Living:SendRedPacketMessage");
                        intent.putExtra("red_packet_id",mRedPackEntity.getData().getRed_packet_id());
                        sendBroadcast(intent);

                    }else {
                        ToastMessage.showToast(RedPaketActivity.this,dataJson.getString("msg"));
                    }

                }catch(Exception e){
                    // Unparseable JSON, a missing status field or a missing data object all end
                    // here with only a stack trace.
                    e.printStackTrace();
                }

            }
        });

    }
}
