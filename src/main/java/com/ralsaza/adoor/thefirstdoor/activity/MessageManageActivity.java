/*
 * Shows two notification toggles and keeps them in step with flags held by the server.
 * getMessagemanage reads stranger_flag and live_flag and checks a box when its flag is 0. Tapping
 * a box sends its stored flag through privateLetter or liveMessage. Each of these sets the box
 * from the reply's data field and then re-reads both flags. The two int fields are the state
 * shared between the read path and the click handler.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PrivateLetterparam;
import com.ralsaza.adoor.thefirstdoor.entity.MessageManagerEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageManageActivity extends BaseActivity implements View.OnClickListener {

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
    // toggle bound to stranger_flag
    @Bind(R.id.accept)
    CheckBox accept;
    // toggle bound to live_flag
    @Bind(R.id.attention)
    CheckBox attention;

    /**
     * Holds the last values read from the server: 0 shows as checked, any other value as
     * unchecked. Both stay 0 until the first successful read.
     */
    private int stranger_flag;
    private int live_flag;

    @Override
    protected int getContentViewId() {
        return R.layout.activty_messagemanage;
    }

    @Override
    protected void loadData() {
        mMainTitle.setText("新消息提醒");

        getMessagemanage();

        MyApplication.addActivity(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        accept.setOnClickListener(this);
        attention.setOnClickListener(this);
    }

    private void getMessagemanage(){
        getMoccaApi().getMessageManager(new GenericsCallback<MessageManagerEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                netError();
            }

            @Override
            public void onResponse(MessageManagerEntity response, int i) {
                // Flags and boxes change only on status "100000". After an error or another
                // status, a box keeps the state the user's click left it in.
                if (response.status.equals("100000")){
                    stranger_flag = response.data.stranger_flag;
                    live_flag = response.data.live_flag;
                    // The mapping is inverted: stranger_flag 0 checks accept, and for example a
                    // value of 1 leaves it unchecked.
                    if (stranger_flag == 0){
                        accept.setChecked(true);
                    }else {
                        accept.setChecked(false);
                    }
                    if (live_flag == 0){
                        attention.setChecked(true);
                    }else {
                        attention.setChecked(false);
                    }
                }
            }
        });
    }

    // sends the stranger message setting and updates the checkbox from the reply
    private void privateLetter(String code, String data){
        getData(code, data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                netError();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString returns an empty string for a missing key, so a missing status or
                    // data skips or falls through without throwing.
                    String status = jsonObject.optString("status");
                    String data = jsonObject.optString("data");
                    if (status.equals("100000")){
                        // Here data "0" unchecks the box, the reverse of how getMessagemanage maps
                        // a flag of 0. Any other value checks it.
                        if (data.equals("0")){
                            accept.setChecked(false);
                        }else {
                            accept.setChecked(true);
                        }
                        // Re-reading refreshes stranger_flag, so the next click sends the current
                        // value. It may also reset the box again from that flag.
                        getMessagemanage();
                    }
                } catch (JSONException e) {
                    // If the reply is not valid JSON, it is only logged and the box keeps its
                    // clicked state.
                    e.printStackTrace();
                }
            }
        });
    }

    // sends the live message setting and updates the checkbox from the reply
    private void liveMessage(String code, String data){
        getData(code, data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                netError();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.optString("status");
                    String data = jsonObject.optString("data");
                    if (status.equals("100000")){
                        if (data.equals("0")){
                            // As in privateLetter, data "0" unchecks the box, which is the reverse
                            // of getMessagemanage's mapping.
                            attention.setChecked(false);
                        }else {
                            attention.setChecked(true);
                        }
                        getMessagemanage();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only accept and attention register this listener, so these two cases cover every call.
        switch (v.getId()){
            case R.id.accept:
                PrivateLetterparam param = new PrivateLetterparam();
                // stranger_flag is set only by getMessagemanage, which runs again after each
                // successful reply.
                param.flag = stranger_flag;
                // The request carries the stored flag, not the box's new checked state.
                // param.toString() supplies the body string passed to getData.
                privateLetter("1092/android", param.toString());
                break;
            case R.id.attention:
                PrivateLetterparam param1 = new PrivateLetterparam();
                param1.flag = live_flag;
                // Same pattern as the stranger toggle, but with its own request code, live_flag,
                // and the attention box.
                liveMessage("1093/android", param1.toString());
                break;
        }
    }
}
