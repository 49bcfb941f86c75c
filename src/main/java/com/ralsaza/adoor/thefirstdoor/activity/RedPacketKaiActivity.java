/*
 * Shows a packet's sender and greeting, and lets the user claim it by sharing a live-room link to
 * WeChat Moments. onCreate binds the views and calls getData, which fetches the packet for the
 * red_packet_id extra and fills in the avatar, nickname and greeting. Tapping the open button runs
 * show_pengyouq, and only a successful share reaches umShareListener.onResult, which calls
 * getHtttp to claim the packet. getHtttp then moves to RedPacketNoneActivity or
 * OpenRedPaketCustomerActivity depending on the result, and closes this screen either way.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RedPacketStateParam;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketKaiEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketResultEntity;
import com.ralsaza.adoor.thefirstdoor.share.ShareGateway;
import com.ralsaza.adoor.thefirstdoor.share.ShareLinks;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.RoundCornerImageView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONObject;

public class RedPacketKaiActivity extends Activity {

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
    @Bind(R.id.target_layout)
    LinearLayout mTargetLayout;
    /**
     * Stays null until the 1190 request succeeds. show_pengyouq reads it and returns without
     * sharing while it is null.
     */
    RedPacketKaiEntity mRedPacketKaiEntity;
    /**
     * Set only by a successful 1188 response and read straight away to choose the next screen.
     */
    RedPacketResultEntity mRedPacketResultEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_open_packet_dialog);
        ButterKnife.bind(this);
        // The listeners are set before the fetch, so the close area already works while the
        // request is pending.
        initEven();
        initDate();
    }

    private void initDate() {
        getData();
    }

    private void initEven() {
        mLayoutClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnOpenMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // This registration is the one in effect. A tap only starts the share; the packet itself
        // is claimed later, from the share listener's success callback.
        mBtnOpenMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_pengyouq();
            }
        });
    }

    private void getData() {
        RedPacketStateParam mRedPacketParam = new RedPacketStateParam();
        // When the extra is missing, id 0 is sent.
        mRedPacketParam.setRed_packet_id(getIntent().getIntExtra("red_packet_id", 0));
        // The request posts the app version code, a Bearer token read from the stored "app_token"
        // and the id packed into the "data" parameter. The reply arrives in the callback below.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1190/android")
                .addParams("data", mRedPacketParam.toString())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged. The screen keeps its empty
                        // placeholders, and sharing stays unavailable because the entity is still
                        // null.
                        Log.i("1190/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1190/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // A status of "100000" means success, and any other status shows the
                            // server's "msg". A body that isn't JSON or lacks "status" throws, and
                            // the catch below swallows the exception.
                            if (dataJson.getString("status").equals("100000")) {
                                mRedPacketKaiEntity = new Gson().fromJson(response, RedPacketKaiEntity.class);
                                showData(mRedPacketKaiEntity);
                            } else {
                                ToastMessage.showToast(RedPacketKaiActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    private void showData(RedPacketKaiEntity redPacketKaiEntity) {
        // Glide loads the avatar URL asynchronously into the circular image view.
        Glide.with(this).load(redPacketKaiEntity.getData().getAppuser().getAvatar()).into(mIvAvatar);
        mNikeName.setText(redPacketKaiEntity.getData().getAppuser().getNickname());
        mTvGreeting.setText(redPacketKaiEntity.getData().getDescribe());
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only this outcome goes on to claim the packet. Error and cancel just show a toast
            // and leave the screen open, so the user can tap again.
            Toast.makeText(RedPacketKaiActivity.this, "分享成功了", Toast.LENGTH_SHORT).show();
            getHtttp();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(RedPacketKaiActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(RedPacketKaiActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Shares a live-room link to WeChat Moments. It reads mRedPacketKaiEntity, so it does
     * nothing until getData has succeeded. With nickname "A" and housename "B", the title becomes
     * "A在B项目直播，邀请你来看房！". A missing "housename" extra shows up as the text "null".
     */
    private void show_pengyouq() {
        if (mRedPacketKaiEntity == null) {
            return;
        }
        String nickname = mRedPacketKaiEntity.getData().getAppuser().getNickname();
        String projectName = getIntent().getStringExtra("housename");
        String mTitle = nickname + "在" + projectName + "项目直播，邀请你来看房！";
        // The link is built from the "live_record_id" extra and the stored "share_uid" number as
        // text. The longer sentence repeats the nickname and house name, and the sender's avatar
        // URL is wrapped as the share image.
        ShareGateway.shareWeb(this, SHARE_MEDIA.WEIXIN_CIRCLE,
                ShareLinks.liveWeChatUrl(getIntent().getStringExtra("live_record_id"), String.valueOf(PreferencesUtils.getInt(this, "share_uid"))),
                "你与房子只有一扇门的距离," + mRedPacketKaiEntity.getData().getAppuser().getNickname() + "在" + getIntent().getStringExtra("housename") + "项目直播，邀请你来看房!",
                mTitle, new UMImage(this, mRedPacketKaiEntity.getData().getAppuser().getAvatar()), mTitle, umShareListener);
    }

    private void getHtttp() {
        RedPacketStateParam mRedPacketParam = new RedPacketStateParam();
        mRedPacketParam.setRed_packet_id(getIntent().getIntExtra("red_packet_id", 0));
        // Uses the same request shape as getData, with the same id, version and token, but goes to
        // the "1188/android" endpoint.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1188/android")
                .addParams("data", mRedPacketParam.toString())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged, so the user stays on this screen with no
                        // feedback beyond the share toast already shown.
                        Log.i("1188/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1188/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                mRedPacketResultEntity = new Gson().fromJson(response, RedPacketResultEntity.class);
                                // When the result's snatch_over flag is set, the user goes to
                                // RedPacketNoneActivity. Otherwise a "share_type" broadcast
                                // carrying "红包" is sent first, and then
                                // OpenRedPaketCustomerActivity opens. Both routes pass the same
                                // red_packet_id on and finish this activity.
                                if (mRedPacketResultEntity.getData().isSnatch_over()) {
                                    Intent intent = new Intent(RedPacketKaiActivity.this, RedPacketNoneActivity.class);
                                    intent.putExtra("red_packet_id", getIntent().getIntExtra("red_packet_id", 0));
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent3 = new Intent("share_type");
                                    intent3.putExtra("share_type", "红包");
                                    sendBroadcast(intent3);
                                    Intent intent2 = new Intent(RedPacketKaiActivity.this, OpenRedPaketCustomerActivity.class);
                                    intent2.putExtra("red_packet_id", getIntent().getIntExtra("red_packet_id", 0));
                                    startActivity(intent2);
                                    finish();
                                }
                            } else {
                                // A status other than success leaves this screen open with the
                                // message shown, so another successful share can retry the claim.
                                ToastMessage.showToast(RedPacketKaiActivity.this, dataJson.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


}
