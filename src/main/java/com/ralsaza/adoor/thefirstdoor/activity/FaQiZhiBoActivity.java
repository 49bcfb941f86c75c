/*
 * Screen for starting a house-viewing live broadcast: the user picks a house, types a line to say,
 * may pick one share platform, and presses start. On load it shows the saved city and district and
 * fires two requests. One fills the channel, stream and chatroom ids and the nickname; the other
 * loads the user info into mEntity. Start either shares to the chosen platform, whose listener
 * then requests the live session, or requests it directly. A successful reply stores session
 * values, opens PublishActivity and closes this screen; the chosen house arrives through
 * preferences read in onRestart.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.FaQiZhiBOParam;
import com.ralsaza.adoor.thefirstdoor.entity.FaQiZhiBoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FaQiZhiBoinitEntity;
import com.ralsaza.adoor.thefirstdoor.entity.UserInfoEntity;
import com.ralsaza.adoor.thefirstdoor.live.PublishActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FaQiZhiBoActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in initViews and stay null until it runs.
     */
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.add_house)
    ImageView mAddHouse;
    @Bind(R.id.start)
    Button mStart;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.conversation)
    EditText mConversation;
    @Bind(R.id.city)
    TextView mCity;
    @Bind(R.id.wb_share)
    ImageView mWbShare;
    @Bind(R.id.wx_share)
    ImageView mWxShare;
    @Bind(R.id.wxp_share)
    ImageView mWxpShare;
    @Bind(R.id.qq_share)
    ImageView mQqShare;
    @Bind(R.id.choose_house)
    LinearLayout mChoose_house;
    /**
     * Set only when the user info request returns the success status. The start button refuses to
     * go on while it is null, and every share method reads its avatar.
     */
    UserInfoEntity mEntity;
    /**
     * Taken from mConversation when start is pressed and sent as the want-say value.
     */
    private String publishTitle = "";
    /**
     * These three ids and the nickname come from the 1115/android reply and stay null until it
     * succeeds. They feed both the share links and the live request.
     */
    private String Channel_id;
    private String Chatroom_id;
    private String Stream_id;
    /**
     * Read from the launching intent in initEvents and passed on to the house list and to
     * getHtttp.
     */
    private String type;
    /**
     * Set in onRestart from preferences; houseid is refreshed only when a non-empty name is
     * stored.
     */
    private String houseid;
    private String housename;
    private String nickname;
    /**
     * At most one share flag is true at a time, because each click method clears the other three.
     * Moments starts selected, so start shares to WeChat Moments unless the user changes the
     * choice.
     */
    private boolean is_weixin = false;
    private boolean is_pengyou = true;
    private boolean is_qq = false;
    private boolean is_weibo = false;
    UMImage image;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fa_qi_zhi_bo;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        // The saved city and district are joined with no separator: city "A" and district "B" show
        // "AB". Missing keys fall back to empty strings.
        mCity.setText(PrefsUtils.loadPrefString(this, "city", "") + PrefsUtils.loadPrefString(this, "district", ""));
        // This placeholder text also serves as the no-house-chosen marker that the start button
        // and onRestart check.
        mProjectName.setText("请选择直播房屋");
        // faqi_pengyou is the selected look for moments, which matches is_pengyou starting true;
        // the other three icons show their unselected look.
        Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
        Glide.with(this).load(R.mipmap.faqi_pengyou).into(mWxpShare);
        Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
        Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
        // Both requests run asynchronously. Their callbacks fill the ids and mEntity, which the
        // start button depends on.
        getShareHtttp();
        getuserinfo();

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {
        type = getIntent().getStringExtra("type");

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mChoose_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the house list with the same type. The choice comes back through
                // preferences when this screen restarts.
                Intent intent = new Intent(FaQiZhiBoActivity.this, ZhiBoLouPanListActivity.class);
                intent.putExtra("type", type);
                Log.i("type", "=========" + getIntent().getStringExtra("type"));
                startActivity(intent);
            }
        });

        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishTitle = mConversation.getText().toString();
                String floor_name = mProjectName.getText().toString();
                // A house counts as chosen only when the label no longer shows the placeholder.
                if ("请选择直播房屋".equals(floor_name)) {
                    ToastMessage.showToast(FaQiZhiBoActivity.this, "请选择直播房屋");
                } else {
                    // A null mEntity means the user info request has not succeeded, and the share
                    // methods need its avatar.
                    if (mEntity != null) {

                        // Share first if a platform is selected; the share callback then starts the live
                        if (is_pengyou) {
                            show_pengyouq();
                        } else if (is_qq) {
                            show_qq();
                        } else if (is_weibo) {
                            show_sina();
                        } else if (is_weixin) {
                            show_weixin();
                        } else {
                            // With no platform chosen, the live is requested at once. Start stays
                            // disabled until a failure path in getHtttp re-enables it, which
                            // prevents a second request.
                            getHtttp();
                            mStart.setClickable(false);
                        }
                    } else {
                        ToastMessage.showToast(FaQiZhiBoActivity.this, "数据加载失败，请刷新页面");
                    }
                }
            }
        });

        mWbShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_weibo();

            }
        });

        mWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_weixin();
            }
        });

        mWxpShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_pengyou();
            }
        });

        mQqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_qq();
            }
        });


    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The house name and id are read from preferences, which is how a choice made on another
        // screen reaches this one. An empty name restores the placeholder and leaves houseid as it
        // was.
        housename = PreferencesUtils.getString(this, "livehouse_name");
        if (TextUtil.isEmpty(housename)) {
            mProjectName.setText("请选择直播房屋");
        } else {
            mProjectName.setText(housename);
            houseid = PreferencesUtils.getString(this, "livehouse_id");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the saved house name so a later restart does not show a house from this visit.
        PreferencesUtils.putString(this, "livehouse_name", "");
    }

    private void getShareHtttp() {
        // Has no request body. The reply's data object supplies the ids and nickname used by both
        // the share links and getHtttp.
        getData("1115/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1115/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1115/android", response);
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    // Only status "100000" is treated as success. Any other status shows the
                    // server's msg, and a parse failure is only logged, which leaves the ids null.
                    if (dataJson.getString("status").equals("100000")) {
                        if (dataJson.optJSONObject("data") != null) {
                            FaQiZhiBoinitEntity faQiZhiBoinitEntity = new Gson().fromJson(response, FaQiZhiBoinitEntity.class);
                            Channel_id = faQiZhiBoinitEntity.getData().getChannel_id();
                            Stream_id = faQiZhiBoinitEntity.getData().getStream_id();
                            Chatroom_id = faQiZhiBoinitEntity.getData().getChatroom_id();
                            nickname = faQiZhiBoinitEntity.getData().getNickname();
                            Log.i("Stream_id1115", Stream_id);
                        } else {
                            ToastMessage.showToast(FaQiZhiBoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(FaQiZhiBoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Builds the start-live request from the chosen house, the text to say and the ids from
     * getShareHtttp, then posts it to 1095/android.
     */
    private void getHtttp() {
        FaQiZhiBOParam faQiZhiBOParam = new FaQiZhiBOParam();
        faQiZhiBOParam.setHouse_id(houseid);
        faQiZhiBOParam.setWant_say(publishTitle);
        faQiZhiBOParam.setChannel_id(Channel_id);
        faQiZhiBOParam.setChatroom_id(Chatroom_id);
        faQiZhiBOParam.setStream_id(Stream_id);

        // Maps type to a live type: type "old" sends "second", "new" and "rent" pass through
        // unchanged, and a null or unknown type leaves the live type unset.
        if ("new".equals(type)) {
            faQiZhiBOParam.setLive_type("new");
        } else if ("old".equals(type)) {
            faQiZhiBOParam.setLive_type("second");
        } else if ("rent".equals(type)) {
            faQiZhiBOParam.setLive_type("rent");
        }

        getData("1095/android", faQiZhiBOParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1095/android", e.toString());
                // Every failure path re-enables start, which the callers disabled, so the user can
                // try again.
                mStart.setClickable(true);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1095/android", response);
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (dataJson.optJSONObject("data") != null) {
                            FaQiZhiBoEntity faQiZhiBoEntity = new Gson().fromJson(response, FaQiZhiBoEntity.class);

                            // The live id and house name are stored under the zego_ keys before
                            // PublishActivity starts. The chatroom id passed on comes from
                            // getShareHtttp, while the channel and stream ids come from this
                            // reply.
                            PreferencesUtils.putString(FaQiZhiBoActivity.this, "zego_uuid", String.valueOf(faQiZhiBoEntity.getData().getId()));
                            PreferencesUtils.putString(FaQiZhiBoActivity.this, "zego_nickname", faQiZhiBoEntity.getData().getHouse_name());
                            PublishActivity.actionStart(FaQiZhiBoActivity.this, faQiZhiBoEntity.getData().getHouse_name(),
                                    faQiZhiBoEntity.getData().getChannel_id(),
                                    faQiZhiBoEntity.getData().getStream_id(),
                                    Chatroom_id,
                                    String.valueOf(faQiZhiBoEntity.getData().getId()));

                            // Clears the chosen house so the next visit starts without one, then
                            // closes this screen.
                            PreferencesUtils.putString(FaQiZhiBoActivity.this, "livehouse_name", "");
                            PreferencesUtils.putString(FaQiZhiBoActivity.this, "livehouse_id", "");

                            finish();
                        } else {
                            ToastMessage.showToast(FaQiZhiBoActivity.this, "数据为空");
                            mStart.setClickable(true);
                        }
                    } else {
                        mStart.setClickable(true);
                        ToastMessage.showToast(FaQiZhiBoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mStart.setClickable(true);
                }
            }
        });
    }


    /**
     * Every outcome (success, error or cancel) shows a toast and then requests the live, so a
     * failed or cancelled share still starts the broadcast and disables start.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(FaQiZhiBoActivity.this, "分享成功了", Toast.LENGTH_SHORT).show();
            getHtttp();
            mStart.setClickable(false);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(FaQiZhiBoActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
            getHtttp();
            mStart.setClickable(false);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(FaQiZhiBoActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
            getHtttp();
            mStart.setClickable(false);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK, which needs them to deliver callbacks to
        // umShareListener after the platform app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    private void getuserinfo() {
        // Sends an empty body. On success it sets mEntity and saves the avatar under thumb_avatar;
        // any other status is ignored, which leaves mEntity null, so start shows the reload
        // message.
        getData("1065/android", "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1065/android", "==========" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1065/android", "==========" + response);
                JSONObject jsonObject;
                String status;
                try {
                    jsonObject = new JSONObject(response);
                    status = jsonObject.getString("status");
                    if (status.equals("100000")) {
                        mEntity = new Gson().fromJson(response, UserInfoEntity.class);
                        PreferencesUtils.putString(FaQiZhiBoActivity.this, "thumb_avatar", mEntity.getData().getAvatar());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * QQ and Weibo share a link to the share-web page with a fixed title. Both WeChat variants
     * link to the share-live page and put the nickname and house name in the title. All four put
     * Stream_id and the stored share_uid into the link and use the user's avatar as the thumbnail.
     */
    private void show_qq() {
        UMImage image = new UMImage(this, mEntity.getData().getAvatar());//网络图片
        // With Stream_id "s1" and share_uid 7, the link ends in /direct/s1?uid=7&type=init.
        UMWeb web = new UMWeb("http://share-web.example/#/direct/" + Stream_id + "?uid=" + PreferencesUtils.getInt(this, "share_uid") + "&type=init");
        web.setTitle("你与房子只有一扇门的距离");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在" + housename + "项目邀你来直播看房，快点加入吧！");//描述
        new ShareAction(FaQiZhiBoActivity.this).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .withText("我在" + housename + "项目邀你来直播看房，快点加入吧！")
                .withMedia(web)
                .share();

    }

    private void show_weixin() {
        UMImage image = new UMImage(this, mEntity.getData().getAvatar());//网络图片
        UMWeb web = new UMWeb("http://share-live.example/wechat/live/home?live_id=" + Stream_id + "&uid=" + PreferencesUtils.getInt(this, "share_uid") + "&type=init");
        web.setTitle("你与房子只有一扇门的距离," + nickname + "在" + housename + "项目直播，邀请你来看房！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在" + housename + "项目邀你来直播看房，快点加入吧！");//描述
        new ShareAction(FaQiZhiBoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withText("我在" + housename + "项目邀你来直播看房，快点加入吧！")
                .withMedia(web)
                .share();
    }

    /**
     * Identical to show_weixin except for the WEIXIN_CIRCLE platform.
     */
    private void show_pengyouq() {
        UMImage image = new UMImage(this, mEntity.getData().getAvatar());//网络图片
        UMWeb web = new UMWeb("http://share-live.example/wechat/live/home?live_id=" + Stream_id + "&uid=" + PreferencesUtils.getInt(this, "share_uid") + "&type=init");
        web.setTitle("你与房子只有一扇门的距离," + nickname + "在" + housename + "项目直播，邀请你来看房！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在" + housename + "项目邀你来直播看房，快点加入吧！");//描述
        new ShareAction(FaQiZhiBoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText("我在" + housename + "项目邀你来直播看房，快点加入吧！")
                .withMedia(web)
                .share();
    }

    private void show_sina() {
        UMImage image = new UMImage(this, mEntity.getData().getAvatar());//网络图片
        UMWeb web = new UMWeb("http://share-web.example/#/direct/" + Stream_id + "?uid=" + PreferencesUtils.getInt(this, "share_uid") + "&type=init");
        web.setTitle("你与房子只有一扇门的距离");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在" + housename + "项目邀你来直播看房，快点加入吧！");//描述
        new ShareAction(FaQiZhiBoActivity.this).setPlatform(SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .withText("我在" + housename + "项目邀你来直播看房，快点加入吧！")
                .withMedia(web)
                .share();
    }

    /**
     * Toggles QQ: a first tap selects it and shows qq_y, and a second tap deselects it. Either way
     * the other three flags are cleared, so at most one platform is chosen, and having none chosen
     * is also possible.
     */
    private void click_qq() {
        if (is_qq) {
            is_qq = false;
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_qq).into(mQqShare);
            // pengyou is the unselected moments icon. It is reset here because choosing QQ clears
            // moments.
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weibo).into(mWbShare);
        } else {
            is_qq = true;
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.qq_y).into(mQqShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weibo).into(mWbShare);
        }
        is_weibo = false;
        is_weixin = false;
        is_pengyou = false;
    }


    /**
     * The same toggle for moments, whose selected icon is faqi_pengyou and unselected icon is
     * pengyou.
     */
    private void click_pengyou() {
        if (is_pengyou) {
            is_pengyou = false;
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weibo).into(mWbShare);
        } else {
            is_pengyou = true;
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_pengyou).into(mWxpShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weibo).into(mWbShare);
        }
        is_weibo = false;
        is_weixin = false;
        is_qq = false;
    }

    /**
     * The same toggle for WeChat, whose selected icon is weixin_y.
     */
    private void click_weixin() {
        if (is_weixin) {
            is_weixin = false;
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weibo).into(mWbShare);
        } else {
            is_weixin = true;
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.weixin_y).into(mWxShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weibo).into(mWbShare);
        }
        is_weibo = false;
        is_qq = false;
        is_pengyou = false;
    }


    /**
     * The same toggle for Weibo, whose selected icon is weibo_y. The other flags are cleared after
     * the icons are set.
     */
    private void click_weibo() {
        if (is_weibo) {
            is_weibo = false;
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weibo).into(mWbShare);
        } else {
            is_weibo = true;
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(FaQiZhiBoActivity.this).load(R.mipmap.weibo_y).into(mWbShare);
        }
        is_qq = false;
        is_weixin = false;
        is_pengyou = false;
    }

}
