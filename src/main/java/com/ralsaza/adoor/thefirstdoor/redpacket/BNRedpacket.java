/*
 * Shows a red packet in a dialog-style screen. Tapping the lock plays an opening animation, after
 * which the screen shows the packet's contents and offers sharing. On load it registers a receiver
 * for the "share_type" broadcast, starts downloading a share picture, and fires two independent
 * requests: one fills entity and canOpen, the other fills mRedPacketData and the sender header.
 * Both answers arrive asynchronously, so the lock, the share button and the animation-end handler
 * may read state that is not set yet. A received broadcast starts a third request; if it succeeds,
 * BNGetRedPacketAct opens and this screen closes.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.RedPacketMangerActivity;
import com.ralsaza.adoor.thefirstdoor.entity.GainRedPacketEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetRedPacketEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketData;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ShareMiniImageEntity;
import com.ralsaza.adoor.thefirstdoor.utils.BNShareUitls;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 拆红包（打开红包）
 */
public class BNRedpacket extends BaseDialogActivity {

    @Bind(R.id.redpacket_bg)
    ImageView mRedpacketBg;
    @Bind(R.id.redpacker_down)
    ImageView mRedpackerDown;
    @Bind(R.id.redpacket_lock)
    ImageView mRedpacketLock;
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.rank3)
    ImageView mRank3;
    @Bind(R.id.info3)
    RelativeLayout mInfo3;
    @Bind(R.id.redpacket_name)
    TextView mRedpacketName;
    @Bind(R.id.redpacket_sex)
    ImageView mRedpacketSex;
    @Bind(R.id.close_redpager)
    ImageView mCloseRedpager;
    @Bind(R.id.RedPacket_ll)
    AutoRelativeLayout mRedPacketLl;
    @Bind(R.id.redpacket_tv)
    TextView mRedpacketTv;
    @Bind(R.id.redpacket_num)
    TextView mRedpacketNum;
    @Bind(R.id.redpacket_share)
    TextView mRedpacketShare;
    @Bind(R.id.redpacket_share_num)
    TextView mRedpacketShareNum;
    @Bind(R.id.share_btn)
    AutoLinearLayout mShareBtn;
    @Bind(R.id.redpacker_down_s)
    ImageView mRedpackerDownS;
    @Bind(R.id.share_content)
    AutoLinearLayout mShareContent;
    @Bind(R.id.my_wallet)
    AutoLinearLayout mMyWallet;
    @Bind(R.id.look_other)
    AutoLinearLayout mLookOther;
    @Bind(R.id.button_ll)
    AutoLinearLayout mButtonLl;
    @Bind(R.id.titel_name)
    TextView mTitelName;
    @Bind(R.id.pin_title)
    TextView mPinTitle;
    @Bind(R.id.redpacket_ll)
    AutoRelativeLayout mRedpacketLl;
    @Bind(R.id.get_redpacket_tv)
    TextView mGetRedpacketTv;
    @Bind(R.id.get_redpacket_num)
    TextView mGetRedpacketNum;
    @Bind(R.id.getred_packetll)
    AutoRelativeLayout mGetredPacketll;
    @Bind(R.id.getred_packettitle)
    TextView mGetredPackettitle;
    @Bind(R.id.snatche_over)
    TextView mSnatcheOver;
    @Bind(R.id.get_used_to)
    AutoLinearLayout mGetUsedTo;
    @Bind(R.id.share_ll)
    AutoLinearLayout mShareLl;
    /**
     * Slides mRedpackerDown downward. It is built in initViews, and initEvents installs its
     * listener on it, so initViews must have run before initEvents.
     */
    TranslateAnimation transformation;// 从下到上动画效果
    /**
     * Set on the first successful open so that later taps on the lock do nothing. It is never
     * reset, so the animation plays at most once per screen instance.
     */
    private boolean is_open = false;//判断是否开过
    private String redpacket_type = "";//红包类型
    /**
     * Response of the packet-detail request. It stays null until that request succeeds, and
     * showData fills nothing while it is null.
     */
    GetRedPacketEntity entity;
    /**
     * Becomes true only when the request in getRedpacketData returns the status the code treats as
     * success. Until then, or after a failure, tapping the lock posts a refresh event and closes
     * the screen instead of opening the packet.
     */
    private  boolean canOpen = false;//是否开过了
    /**
     * Sender data from the request in getData. The share handler reads the nickname and avatar
     * from it.
     */
    RedPacketData mRedPacketData;
    /**
     * Volatile because download threads write it while the share click on the main thread reads
     * it. It stays null until a picture has been decoded.
     */
    volatile Bitmap bitmap;

    /**
     * The keys written here are the ones read through getIntent() throughout this class.
     * broker_show is also read there but is not set here, so getBooleanExtra returns its default
     * of false.
     */
    public static void actionStart(Activity context, String live_record_id, String project_name, String image_Thumb, String live_statue, String red_packet_id, String house_type) {
        Intent intent = new Intent(context, BNRedpacket.class);
        intent.putExtra("live_record_id", live_record_id);
        intent.putExtra("project_name", project_name);
        intent.putExtra("image_Thumb", image_Thumb);
        intent.putExtra("live_statue", live_statue);
        intent.putExtra("red_packet_id", red_packet_id);
        intent.putExtra("house_type", house_type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_redpacket;
    }

    /**
     * The receiver is registered before any request starts, and the matching unregister is in
     * onDestroy. A live_statue of "trailer" selects the trailer picture endpoint; every other
     * value, including null, selects the live one. The two data requests are started back to back
     * and may answer in either order.
     */
    @Override
    protected void loadData() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("share_type");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        if("trailer".equals(getIntent().getStringExtra("live_statue"))){//预告直播分享
            getTrailerRedImage();
        }else{
            getLiveRedImage();//直播图片
        }
        getRedpacketData();//网络获取数据
        getData();
    }

    /**
     * 预告直播分享图片
     */
    public void getTrailerRedImage(){
        // The dialog is dismissed on error, or as soon as the download thread has been started on
        // success, so it does not wait for the picture to arrive.
        initProgressDialog(false,"请稍后");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("id",getIntent().getStringExtra("live_record_id"));
        NetUtils.request("2830/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                dissmissProgress();
            }

            @Override
            public void onE(Exception e) {
            }

            @Override
            public void onSucess(String data) {
                L.e("2830/android",data);
                final ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);
                // The download runs on a new thread because returnBitMap blocks until the fetch
                // ends. bitmap is written both inside returnBitMap and by this assignment of its
                // return value.
                Runnable networkTask = new Runnable() {

                    @Override
                    public void run() {
                        // 在这里进行 http request.网络请求相关操作
                        bitmap = returnBitMap(mShareMiniImageEntity.getUrl());
                    }
                };
                new Thread(networkTask).start();
                dissmissProgress();
            }
        });
    }

    /**
     * 获取直播图片
     */
    public void getLiveRedImage(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("live_id",getIntent().getStringExtra("live_record_id"));
        // Same flow as the trailer request, but keyed by "live_id" and without opening a progress
        // dialog first.
        NetUtils.request("2829/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                dissmissProgress();
            }

            @Override
            public void onE(Exception e) {
            }

            @Override
            public void onSucess(String data) {
                L.e("2829/android",data);
                final ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);

                Runnable networkTask = new Runnable() {
                    @Override
                    public void run() {
                        bitmap = returnBitMap(mShareMiniImageEntity.getUrl());
                    }
                };
                new Thread(networkTask).start();
                dissmissProgress();
            }
        });
    }

    /**
     * Starts a worker thread that opens the URL, decodes the stream into the bitmap field and
     * closes the stream. The method then joins that thread, so the calling thread blocks until the
     * download ends, and returns the field. With a malformed URL, imageurl stays null, the
     * following openConnection throws and is caught, and the previous bitmap value is returned. If
     * BitmapFactory cannot decode the stream, bitmap becomes null.
     */
    public Bitmap returnBitMap(final String url) {
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;

                try {
                    imageurl = new URL(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mThread.start();
        try {
            mThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up can still see the interruption. The
            // field is returned as it stands at that moment.
            Thread.currentThread().interrupt();
        }
        return bitmap;
    }

    @Override
    protected void initViews() {
        // The values are fractions of the view's own size. X stays at 0 and Y moves from 0 to 1.5,
        // so a 200-pixel-tall view ends 300 pixels lower.
        transformation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.5f);
        // At 10 milliseconds the slide is nearly instant, so onAnimationEnd follows almost at
        // once. setFillAfter keeps the view at its end position instead of snapping back.
        transformation.setDuration(10);
        transformation.setFillAfter(true);
    }

    @Override
    protected void initEvents() {
        mRedPacketLl.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // There are three outcomes. If the packet was already opened, the tap is ignored. On the
        // first open with canOpen true, the animation plays and the title changes. If canOpen is
        // false, the string "msg" is posted with tag "Refresh" on the simple EventBus and the
        // screen closes.
        mRedpacketLock.setOnClickListener(new View.OnClickListener() {//点击/打开红包
            @Override
            public void onClick(View v) {
                if (!is_open) {//没有开过这个红包
                    if(canOpen){//第一次点击打开
                        mRedpackerDown.setVisibility(View.VISIBLE);
                        mRedpackerDown.setAnimation(transformation);// 设置动画
                        transformation.startNow();// 马上启动动画
                        mRedpackerDown.startAnimation(transformation);// 开始动画
                        mTitelName.setText("分享直播得现金");
                        is_open = true;
                    }else{
                        EventBus.getDefault().post("msg", "Refresh");
                        finish();
                    }
                }
            }
        });

        // The listener hides the packet background when the slide starts. When it ends, it repeats
        // the view changes used by the opened branches of showDatad and then calls showData with
        // whatever entity holds at that moment.
        transformation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mRedpacketBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRedpackerDown.setVisibility(View.GONE);
                mRedpackerDownS.setVisibility(View.VISIBLE);
                mShareContent.setVisibility(View.VISIBLE);
                mRedpacketLock.setBackgroundResource(R.mipmap.bn_redpacket_closelock);
                mButtonLl.setVisibility(View.VISIBLE);
                showData(entity);//填充数据
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Both branches make the same share call to WeChat Moments. Any exception shows a
        // please-wait toast; this includes the NullPointerException thrown while mRedPacketData is
        // still null. bitmap is passed as it is and may be null if the picture has not downloaded
        // yet.
        mShareBtn.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                if("trailer".equals(getIntent().getStringExtra("live_statue"))){//预告直播分享
                    try {
                        new BNShareUitls(BNRedpacket.this, getIntent().getStringExtra("live_record_id"))
                                .share(mRedPacketData.getData().getAppuser().getNickname(),getIntent().getStringExtra("project_name"),getIntent().getStringExtra("image_Thumb"),
                                        mRedPacketData.getData().getAppuser().getAvatar(), "web", SHARE_MEDIA.WEIXIN_CIRCLE, "",getIntent().getStringExtra("house_type"), getIntent().getBooleanExtra("broker_show",false),"1",bitmap,bitmap,true);
                    }catch (Exception e){
                        ToastMessage.showToast(BNRedpacket.this, "数据加载中，请稍后");
                    }
                }else{
                    try {
                        new BNShareUitls(BNRedpacket.this, getIntent().getStringExtra("live_record_id"))
                                .share(mRedPacketData.getData().getAppuser().getNickname(),getIntent().getStringExtra("project_name"),getIntent().getStringExtra("image_Thumb"), mRedPacketData.getData().getAppuser().getAvatar(), "web", SHARE_MEDIA.WEIXIN_CIRCLE, "",getIntent().getStringExtra("house_type"), getIntent().getBooleanExtra("broker_show",false),"1",bitmap,bitmap,true);
                    }catch (Exception e){
                        ToastMessage.showToast(BNRedpacket.this, "数据加载中，请稍后");
                    }
                }


            }
        });

        mLookOther.setOnClickListener(new View.OnClickListener() {//查看其他人的手气
            @Override
            public void onClick(View v) {
                // Passes this packet's red_packet_id so the opened screen can list the other
                // recipients.
                BNRedPacketLookOtherAct.actionStart(BNRedpacket.this,getIntent().getStringExtra("red_packet_id"));
            }
        });

        mMyWallet.setOnClickListener(new View.OnClickListener() {//我的钱包 跳转到红包流水
            @Override
            public void onClick(View v) {
                openActivity(RedPacketMangerActivity.class);
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 获取拆开红包数据
     */
    private void getRedpacketData() {
        // Uses the inherited three-argument getData overload, not the no-argument method below. On
        // success, entity is parsed with Gson and showDatad may switch straight to the opened
        // look. A non-success status keeps canOpen false and toasts the server's msg. A JSON parse
        // failure is only printed, leaving canOpen false and entity null.
        getData("2040/android", getIntent().getStringExtra("red_packet_id"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        canOpen = true;
                    entity = new Gson().fromJson(response, GetRedPacketEntity.class);
                    showDatad(entity);//填充拆开的数据
                    } else {
                    canOpen = false;
                    ToastMessage.showToast(BNRedpacket.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Sender request. The header is filled only when the response carries an appuser, so a
        // success without one sets mRedPacketData but leaves the header empty.
        getData("1190/android", getIntent().getStringExtra("red_packet_id"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        mRedPacketData = new Gson().fromJson(response, RedPacketData.class);
                        if(mRedPacketData.getData().getAppuser() != null){//网络数据正确返回
                            show_head(mRedPacketData);
                        }
                    } else {
                        ToastMessage.showToast(BNRedpacket.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the avatar with Glide, passes the level and mRank3 to Rank's selectRank, and sets the
     * nickname. A sex of "male" gives the man icon; any other value, including null, gives the
     * woman icon.
     */
    private void show_head(RedPacketData entity) {
        Glide.with(this).load(entity.getData().getAppuser().getAvatar()).into(mIvItemPortrait3);
        Rank.getInstance().selectRank(entity.getData().getAppuser().getLevel(), mRank3);
        mRedpacketName.setText(entity.getData().getAppuser().getNickname());
        if ("male".equals(entity.getData().getAppuser().getSex())) {//男
            Glide.with(this).load(R.mipmap.bn_man).into(mRedpacketSex);
        } else {//女
            Glide.with(this).load(R.mipmap.bn_woman).into(mRedpacketSex);
        }
    }


    /**
     * 显示已拆开的红包状态
     */
    private void showDatad(GetRedPacketEntity entity) {
        if (entity != null) {
            if (entity.getData() != null){
                if (entity.getData().isSnatched() == true) {//抢过这个红包
                    mRedpacketBg.setVisibility(View.GONE);
                    mRedpackerDown.setVisibility(View.GONE);
                    mRedpackerDownS.setVisibility(View.VISIBLE);
                    mShareContent.setVisibility(View.VISIBLE);
                    mRedpacketLock.setBackgroundResource(R.mipmap.bn_redpacket_closelock);
                    mButtonLl.setVisibility(View.VISIBLE);
                    mGetUsedTo.setVisibility(View.VISIBLE);
                    mShareLl.setVisibility(View.GONE);
                    mGetRedpacketNum.setText(entity.getData().getSnatched_packet().getAccount_number());
                    mGetredPackettitle.setVisibility(View.VISIBLE);
                } else if (entity.getData().isEnd_share() == true) {//红包抢完了
                    mRedpacketBg.setVisibility(View.GONE);
                    mRedpackerDown.setVisibility(View.GONE);
                    mRedpackerDownS.setVisibility(View.VISIBLE);
                    mShareContent.setVisibility(View.VISIBLE);
                    mRedpacketLock.setBackgroundResource(R.mipmap.bn_redpacket_closelock);
                    mButtonLl.setVisibility(View.VISIBLE);//显示中间一排
                    mSnatcheOver.setVisibility(View.VISIBLE);
                    mGetredPackettitle.setVisibility(View.GONE);
                    mGetUsedTo.setVisibility(View.VISIBLE);//我的钱包
                    mGetredPacketll.setVisibility(View.INVISIBLE);//隐藏拆开的名单
                    mRedpacketLl.setVisibility(View.GONE);//隐藏大按钮
                }
                // Reads packets_type from the data root. Any value other than "general", including
                // null, shows the look-other entry.
                if(!"general".equals(entity.getData().getPackets_type())){//拼手气
                    mLookOther.setVisibility(View.VISIBLE);//拼手气抽时显示
                }
            }

        }
    }

    /**
     * 显示数据  红包数量
     */
    private void showData(GetRedPacketEntity entity) {
        // Called from onAnimationEnd. It does nothing while entity is null, meaning the packet
        // request has not yet succeeded. Besides the snatched and used-up cases, it handles a
        // packet not yet taken by showing the amount and the remaining count.
        if (entity != null) {
            if (entity.getData().isSnatched() == true) {//抢过这个红包
                    mGetUsedTo.setVisibility(View.VISIBLE);
                    mShareLl.setVisibility(View.GONE);
                mGetRedpacketNum.setText(entity.getData().getSnatched_packet().getAccount_number());
                mGetredPackettitle.setVisibility(View.VISIBLE);
            } else if (entity.getData().isEnd_share() == true) {//红包抢完了
                mSnatcheOver.setVisibility(View.VISIBLE);
                mGetredPackettitle.setVisibility(View.GONE);
                mGetUsedTo.setVisibility(View.VISIBLE);//我的钱包
                mGetredPacketll.setVisibility(View.INVISIBLE);//隐藏拆开的名单
                mRedpacketLl.setVisibility(View.GONE);
            } else {//没抢过
                mGetUsedTo.setVisibility(View.GONE);
                mShareLl.setVisibility(View.VISIBLE);
                mGetredPackettitle.setVisibility(View.GONE);
                mRedpacketNum.setText(entity.getData().getPacket_detail().getAccount_number());
                // Shows remaining over total; for example, 3 left out of 10 gives "3/10".
                mRedpacketShareNum.setText(entity.getData().getPacket_detail().getRed_packet().getPackets_rest_number() + "/" + entity.getData().getPacket_detail().getRed_packet().getPackets_number());
                redpacket_type = entity.getData().getPacket_detail().getRed_packet().getPackets_type();
                // Here the type comes from packet_detail.red_packet. For "general" packets,
                // mRedpacketLl is shown and the pin title hidden; any other type gets the reverse.
                if("general".equals(entity.getData().getPacket_detail().getRed_packet().getPackets_type())){
                    mRedpacketLl.setVisibility(View.VISIBLE);
                    mPinTitle.setVisibility(View.GONE);
                }else{
                    mPinTitle.setVisibility(View.VISIBLE);
                    mRedpacketLl.setVisibility(View.GONE);
                }
            }
            if(!"general".equals(entity.getData().getPackets_type())){//拼手气
                mLookOther.setVisibility(View.VISIBLE);//拼手气抽时显示
            }
        }
    }

    /**
     * 接收消息
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Gets only "share_type" broadcasts, because of the filter registered in loadData.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BroadcastReceiverdispose(action, intent);
        }
    };

    private void BroadcastReceiverdispose(String action, final Intent intent) {
        // The request sends only this screen's red_packet_id. On success, the parsed result
        // supplies the amount and the snatch-over flag for BNGetRedPacketAct, and this screen
        // finishes. Otherwise the server's msg is toasted, and parse errors are only printed.
        getData("2041/android", getIntent().getStringExtra("red_packet_id"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        GainRedPacketEntity entity = new Gson().fromJson(response, GainRedPacketEntity.class);
                        BNGetRedPacketAct.actionStart(BNRedpacket.this,getIntent().getStringExtra("red_packet_id"),entity.getData().getAccount_number(),entity.getData().isSnatche_over());
                        finish();
                    } else {
                        ToastMessage.showToast(BNRedpacket.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 第三方分享跳转回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the share library can finish its callback after
        // the user returns from the third-party app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in loadData. unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, so loadData must have
        // run before the screen is destroyed.
        unregisterReceiver(mBroadcastReceiver);
    }
}
