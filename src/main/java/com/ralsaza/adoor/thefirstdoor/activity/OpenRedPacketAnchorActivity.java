/*
 * Shows who claimed a red packet. It posts the packet id from the launching intent to the server
 * with the app version and a bearer token. On success it fills a list with the claim entries, and
 * fills a header from the first entry: the sender's avatar and name, the packet description, and
 * the claimed-to-total count. A non-success status shows the server's message. A network error is
 * only logged.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.OpenRedPacketAuthorAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RedPacketStateParam;
import com.ralsaza.adoor.thefirstdoor.entity.OpenRedPacketAuthorEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class OpenRedPacketAnchorActivity extends Activity {
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @Bind(R.id.rank)
    ImageView mRank;
    @Bind(R.id.tv_money_sender)
    TextView mTvMoneySender;
    @Bind(R.id.tv_money_amount)
    TextView mTvMoneyAmount;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.people_show)
    ListView mPeopleShow;
    @Bind(R.id.finsh)
    View mFinsh;
    /**
     * Replaced wholesale by the response's list rather than appended to.
     */
    private List<OpenRedPacketAuthorEntity.DataBean> mDataBeen = new ArrayList<>();
    private OpenRedPacketAuthorAdapter mOpenRedPacketAuthorAdapter;
    OpenRedPacketAuthorEntity mOpenRedPacketAuthorEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_red_packet_anchor);
        ButterKnife.bind(this);
        // The request starts as soon as the views are bound, so the screen opens empty and fills
        // in when the response arrives.
        initData();
        initEven();
    }


    private void initData() {
        getHtttp();
    }

    private void initEven() {
        mFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 获取红包领取详情
     */
    private void getHtttp() {
        // Integer.valueOf throws NumberFormatException if the "red_packet_id" extra is missing or
        // not a decimal integer. Because this runs from onCreate, the activity would fail to
        // start.
        final RedPacketStateParam mRedPacketParam = new RedPacketStateParam();
        mRedPacketParam.setRed_packet_id(Integer.valueOf(getIntent().getStringExtra("red_packet_id")));
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1192/android")
                .addParams("data", mRedPacketParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1192/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1192/android", response);
                        try {
                            // The status is checked on a raw JSONObject first, so the full Gson
                            // parse into the entity only happens for status "100000".
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                mOpenRedPacketAuthorEntity = new Gson().fromJson(response, OpenRedPacketAuthorEntity.class);
                                mDataBeen = mOpenRedPacketAuthorEntity.getData();
                                mOpenRedPacketAuthorAdapter = new OpenRedPacketAuthorAdapter(OpenRedPacketAnchorActivity.this, mDataBeen);
                                mPeopleShow.setAdapter(mOpenRedPacketAuthorAdapter);
                                showData(mOpenRedPacketAuthorEntity);
                            } else {
                                ToastMessage.showToast(OpenRedPacketAnchorActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * All header values come from the first entry of the data list. For example, 3 packets claimed
     * out of 10 shows "已领取3/10".
     */
    private void showData(OpenRedPacketAuthorEntity openRedPacketAuthorEntity) {
        Glide.with(this).load(openRedPacketAuthorEntity.getData().get(0).getAppuser().getAvatar()).into(mIvItemPortrait);
        mTvMoneySender.setText(openRedPacketAuthorEntity.getData().get(0).getAppuser().getNickname() + "的红包");
        mTvMoneyAmount.setText(openRedPacketAuthorEntity.getData().get(0).getDescribe());
        mTvMoney.setText("已领取" + openRedPacketAuthorEntity.getData().get(0).getPackets_got_number() + "/" + openRedPacketAuthorEntity.getData().get(0).getPackets_number());
    }
}
