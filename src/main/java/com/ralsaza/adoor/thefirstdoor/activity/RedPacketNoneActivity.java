/*
 * Shows the empty red packet screen with the sender's avatar and nickname. onCreate binds the
 * views, attaches the click listener and then posts the "red_packet_id" from the launching intent
 * to "1190/android". A reply with status "100000" is parsed with Gson and passed to showData. It
 * extends a plain Activity, so the request carries the app version and the bearer token itself.
 * The check-luck link opens OpenRedPaketCustomerNoneActivity with the same id and closes this
 * screen.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RedPacketStateParam;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketKaiEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.RoundCornerImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 用来展示空的红包页面
 */

public class RedPacketNoneActivity extends Activity {

    @Bind(R.id.iv_open_bg)
    RoundCornerImageView mIvOpenBg;
    @Bind(R.id.layout_closed)
    RelativeLayout mLayoutClosed;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.nike_name)
    TextView mNikeName;
    @Bind(R.id.layout_avatar)
    LinearLayout mLayoutAvatar;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_open_title)
    TextView mTvOpenTitle;
    @Bind(R.id.tv_greeting)
    TextView mTvGreeting;
    @Bind(R.id.btn_open_money)
    ImageView mBtnOpenMoney;
    @Bind(R.id.tv_check_lucky)
    TextView mTvCheckLucky;
    /**
     * Filled only by a reply with status "100000"; null before that.
     */
    RedPacketKaiEntity mRedPacketKaiEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_none);
        ButterKnife.bind(this);
        // The listener is attached before the request starts, so the link works even if the
        // request fails.
        initEven();
        initDate();
    }

    private void initDate() {
        getData();
    }

    private void initEven() {
        mTvCheckLucky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RedPacketNoneActivity.this, OpenRedPaketCustomerNoneActivity.class);
                // The id is read from the launching intent at click time; a missing extra gives 0,
                // which is passed on as is.
                int red_packet_id = getIntent().getIntExtra("red_packet_id", 0);
                intent.putExtra("red_packet_id", red_packet_id);
                startActivity(intent);
                // Finishing here means going back from the next screen skips this one.
                finish();
            }
        });
    }

    private void getData() {
        RedPacketStateParam mRedPacketParam = new RedPacketStateParam();
        // A missing extra is sent to the server as id 0.
        int red_packet_id = getIntent().getIntExtra("red_packet_id", 0);
        mRedPacketParam.setRed_packet_id(red_packet_id);
        // The request carries app_version from the installed version code, a "Bearer " header
        // built from the saved "app_token" preference, and the parameter object's toString() text
        // as "data".
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1190/android")
                .addParams("data", mRedPacketParam.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged; the user gets no message and the avatar and
                // nickname stay empty.
                Log.i("1190/android", e.toString());

            }

            @Override
            public void onResponse(String response, int id) {

                Log.i("1190/android", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any other status shows the server's "msg" as a toast. All exceptions,
                    // including a missing key or a Gson parse error, are caught, printed and shown as a toast.
                    if (jsonObject.getString("status").equals("100000")) {
                        mRedPacketKaiEntity = new Gson().fromJson(response, RedPacketKaiEntity.class);
                        showData(mRedPacketKaiEntity);
                    } else {
                        ToastMessage.showToast(RedPacketNoneActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastMessage.showToast(RedPacketNoneActivity.this, "数据加载失败");
                }


            }
        });
    }

    /**
     * Reads data.appuser from the reply: Glide loads the avatar URL into the round image and the
     * nickname goes into its text view. The other bound texts are not set here.
     */
    private void showData(RedPacketKaiEntity redPacketKaiEntity) {
        Glide.with(this)
                .load(redPacketKaiEntity.getData().getAppuser().getAvatar())
                .into(mIvAvatar);
        mNikeName.setText(redPacketKaiEntity.getData().getAppuser().getNickname());

    }
}
