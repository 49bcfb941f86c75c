/*
 * Lets the user either start a live broadcast or publish a scheduled trailer. Each is tied to one
 * house or topic from a server list, with camera preview, optional paid viewing, red packet
 * settings, a cover image and at most one share target. Loading fires three independent requests
 * (house list for the current type, stream and chatroom ids, user profile) that may answer in any
 * order, so the start button checks each result itself. A start tap validates this state, disables
 * the button and posts the live or trailer params. On success it either shares first or opens the
 * next screen and finishes. Preview state, the selected house and the share flags are fields read
 * and written by lifecycle, click, broadcast and network callbacks alike.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.bean.PublishBean;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.CustomClickListener;
import com.ralsaza.adoor.thefirstdoor.adpter.BNPublishHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNpublishYugaoParams;
import com.ralsaza.adoor.thefirstdoor.entitty.param.FaQiZhiBOParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.KaiBoTiXingParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveNewHouseParams;
import com.ralsaza.adoor.thefirstdoor.entity.BNpublishYugaoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FaQiZhiBoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FaQiZhiBoinitEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetImageEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveNewHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MyYuGaoKaiBoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RedpacketResult;
import com.ralsaza.adoor.thefirstdoor.entity.UserInfoEntity;
import com.ralsaza.adoor.thefirstdoor.live.Publish_LowversionActivity;
import com.ralsaza.adoor.thefirstdoor.live.utils.PreferenceUtil;
import com.ralsaza.adoor.thefirstdoor.live.utils.ZegoAVKitUtil;
import com.ralsaza.adoor.thefirstdoor.pop.SelectPicPopupWindow;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNSetRedPacketAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.RedPackFinishEvent;
import com.ralsaza.adoor.thefirstdoor.utils.BNShareUitls;
import com.ralsaza.adoor.thefirstdoor.utils.FileUtil;
import com.ralsaza.adoor.thefirstdoor.utils.MediaPermissionRules;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.TimeUtils;
import com.ralsaza.adoor.thefirstdoor.utils.To;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.SegmentControlView;
import com.ralsaza.adoor.thefirstdoor.view.TimeChoose;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.utils.ToastUtils;
import com.ralsaza.adoor.thefirstdoor.zegoLive.MixStreamPublishActivity;
import com.ralsaza.adoor.thefirstdoor.zegoLive.helper.ZegoApiManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugs into BaseActivity through getContentViewId, initViews, initEvents, loadData and
 * initVariables. onCreate additionally pulls the saved house type, selected house id, its trailer
 * switch and the live/trailer mode out of the saved state before calling super.onCreate.
 */
public class BNPublishLiveAct extends BaseActivity {

    /**
     * Preview surface for the live room. initPreview makes it visible and attaches it before
     * starting preview; stopPreview hides it and detaches it again.
     */
    @Bind(R.id.textureView)
    TextureView mTextureView;

    // 发起预告的请求参数
    private BNpublishYugaoParams bNpublishYugaoParams;
    /**
     * Live request params shared across the screen's lifetime. Red packet settings from
     * onEventMainThread and the ids, house and fee fields set in getHtttp() accumulate on this one
     * object until getHtttps sends it.
     */
    private FaQiZhiBOParam faQiZhiBOParam;
    @Bind(R.id.qq_share)
    ImageView mQqShare;
    @Bind(R.id.wxp_share)
    ImageView mWxpShare;
    @Bind(R.id.wx_share)
    ImageView mWxShare;
    @Bind(R.id.wb_share)
    ImageView mWbShare;
    @Bind(R.id.qzone_share)
    ImageView mQzoneShare;
    @Bind(R.id.msg_share)
    ImageView mMsgeShare;
    @Bind(R.id.tv_publish_zhibo)
    TextView mTvPublishZhibo;
    @Bind(R.id.tv_publish_yugao)
    TextView mTvPublishYugao;
    @Bind(R.id.liearn_publish)
    LinearLayout mLiearnPublish;
    @Bind(R.id.listview_house)
    ListView mListviewHouse;
    @Bind(R.id.segentcontrolview)
    SegmentControlView mSegentcontrolview;
    @Bind(R.id.tv_time_zhibo)
    TextView mTvTimeZhibo;
    @Bind(R.id.linear_choose_time)
    LinearLayout mLinearChooseTime;
    @Bind(R.id.image_change_icon)
    ImageView mImageChangeIcon;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.linearlayout_time)
    LinearLayout mLinearlayoutTime;
    @Bind(R.id.start)
    TextView mStart;
    /**
     * Broker display checkbox; its state is mirrored into brokershow, which both request paths
     * send as broker_show "show" or an empty string.
     */
    @Bind(R.id.accept)
    CheckBox accept;
    @Bind(R.id.main_content)
    FrameLayout mMainContent;
    @Bind(R.id.linear_publish)
    RelativeLayout mLinearPublish;
    @Bind(R.id.red_bao)
    ImageButton mRedBao;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.city)
    TextView mCity;
    @Bind(R.id.linear_location)
    LinearLayout mLinearLocation;
    /**
     * Paid viewing switch. Checking it sets is_fee, shows payPlayEt for the amount and hides
     * payPlayTv; unchecking reverses all three.
     */
    @Bind(R.id.pay_play)
    CheckBox payPlay;
    @Bind(R.id.pay_play_tv)
    TextView payPlayTv;
    /**
     * Amount input for paid viewing. initViews limits it to unsigned decimal input and setEditText
     * trims anything past two decimal places.
     */
    @Bind(R.id.pay_play_et)
    EditText payPlayEt;
    @Bind(R.id.tv_create_house)
    TextView mTvCreateHouse;
    @Bind(R.id.tv_nohouse)
    TextView mTvNohouse;
    @Bind(R.id.image_icon)
    ImageView mImageIcon;
    /**
     * Camera flip switch, visible only in live mode. initPreview reads its checked state, so a
     * preview restarted after onPause keeps the camera side the user picked.
     */
    @Bind(R.id.image_icon_overturn)
    CheckBox mImageIconOverturn;
    /**
     * Beauty switch, visible only in live mode; toggling it calls enableBeautifying on the live
     * room directly.
     */
    @Bind(R.id.image_icon_beauty)
    CheckBox mImageIconBeauty;

    /**
     * 预览相关状态：
     * isPreviewActive —— SDK 是否真正以预览模式启动过摄像头。
     * 用于避免在预览未启动或已停止的情况下重复 stopPreview()，
     * 以及在 startPreview() 失败时正确反馈给 UI。
     */
    private boolean isPreviewActive = false;

    // 订单 id，发起直播时作为 order_id 上传
    private String playid;

    // 房源类型 (new新房，second二手房，rent出租, topics话题)
    private String house_type = "new";

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate. Together they carry the house type,
     * the selected house id, that house's trailer switch and the live/trailer mode across activity
     * recreation such as rotation.
     */
    private static final String STATE_HOUSE_TYPE = "od_lux40_house_type";
    private static final String STATE_SELECTED_HOUSE_ID = "od_lux40_selected_house_id";
    private static final String STATE_SELECTED_IS_TRAILER = "od_lux40_selected_is_trailer";
    private static final String STATE_LIVE_TYPE = "od_lux40_live_type";

    /**
     * Restored house id waiting to be found in the next house list reply. 0 means nothing to
     * restore. getHouseHttp resets it to 0 after any non-empty or empty list is processed, so a
     * restored id is applied at most once.
     */
    private int mSavedHouseId = 0;
    /**
     * Restored trailer switch. It is written back only onto the list item whose id matched
     * mSavedHouseId, and cleared together with that id.
     */
    private boolean mSavedIsChooseTrailer = false;
    /**
     * Restored mode string. When non-null, initEvents uses it instead of the mytype extra, so a
     * recreated screen stays in trailer mode even though the intent still says otherwise.
     */
    private String mSavedLiveType = null;
    /**
     * Set only when onCreate received a saved state. It tells the end of initEvents to move the
     * segment control and create button label to the restored house_type instead of leaving the
     * default index 0.
     */
    private boolean mIsRestoredFromSavedState = false;

    // 直播点评
    private String publishTitle = "";

    // 是否微信分享
    private boolean is_weixin = false;
    // 是否朋友分享
    private boolean is_pengyou = false;
    // 是否qq分享
    private boolean is_qq = false;
    // 是否微博分享
    private boolean is_weibo = false;
    // 是否qq空间分享
    private boolean is_qzone = false;
    // 是否短信分享
    private boolean is_msg = false;

    // 经纪人展示
    private boolean brokershow = false;
    // 看房预告是否收费
    private boolean is_fee = false;

    // 短信分享后回到页面时用于继续跳转
    private boolean is_leave = false;

    /**
     * Cover image id returned by a successful upload in setPicToView. It stays 0 until then and is
     * always sent as the trailer avatar field, so a trailer without a custom cover sends 0.
     */
    private int image_id = 0;

    // 直播模式 直播和预告
    private String LiveType = "live";

    /**
     * Holds the mytype extra, or the restored mode. initEvents enters trailer mode only when it
     * equals "trailer"; anything else, including null or a single space, gives live mode.
     */
    private String trailer = "";

    /**
     * House the start button publishes for. It is set from the adapter's selection callback and to
     * the first or restored item of each non-empty list. It is nulled when the segment changes, a
     * list comes back empty, a create screen returns, or a broadcast is launched. hasSelectedHouse
     * additionally requires it to match an id in livenewhousedata.
     */
    private LiveNewHouseEntity.DataBean selectedHouse;
    /**
     * Latest house list for house_type. Each fresh reply replaces it, and a segment change empties
     * it so old entries can't satisfy hasSelectedHouse.
     */
    List<LiveNewHouseEntity.DataBean> livenewhousedata = new ArrayList<>();
    BNPublishHouseAdapter mBNPublishHouseAdapter;

    /**
     * Camera side passed to the publisher screens on launch. Only the flip switch changes it, so
     * it stays false (back camera) if the switch is never touched.
     */
    boolean forntCam = false;

    Intent mIntent = new Intent("share_type");

    UMImage image;

    /**
     * 房源列表请求是否已返回。
     * 发布校验只信任已返回的列表。
     */
    private boolean mHouseListLoaded = false;

    /**
     * 当前切换房源类型时的请求序号。切换房源类型或重新拉取房源列表后会递增，
     * 用于丢弃旧请求的延迟返回，避免展示错误类型/无效房源。
     */
    private int mHouseListSeq = 0;

    // 创建房源时带入的发布信息
    private PublishBean publishBean;

    /**
     * Opens this screen with a mytype extra of a single space. That is not "trailer", so
     * initEvents selects live mode.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, BNPublishLiveAct.class);
        intent.putExtra("mytype", " ");
        activity.startActivity(intent);

    }

    // 直播推流相关信息
    private String nickname;
    private String mixStreamId;
    /**
     * Ids copied from the init reply in getShareHtttp and sent with the live params in getHtttp().
     * getkaibodata overwrites Chatroom_id with the trailer's chatroom, and a successful trailer
     * publish overwrites Stream_id with the trailer record id.
     */
    private String Chatroom_id;
    private String Channel_id;
    private String Stream_id;

    /**
     * Live room taken from ZegoApiManager in initVariables. Every preview, mic, camera, flip and
     * beauty call goes through it, so those listeners rely on initVariables having run first.
     */
    private ZegoLiveRoom mZegoLiveRoom;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bnpublishlive;
    }

    /**
     * Registers for EventBus (red packet results) and for the share_type and trailer broadcasts;
     * both are undone in onDestroy. It then starts preview in live mode and fires the house list,
     * share init and user info requests, whose replies arrive independently.
     */
    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);

        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("share_type");
        myIntentFilter.addAction("trailer");

        BNPublishLiveAct.this.registerReceiver(mBroadcastReceiver,
                myIntentFilter);

        bNpublishYugaoParams = new BNpublishYugaoParams();
        faQiZhiBOParam = new FaQiZhiBOParam();

        // 启动预览（需先获得摄像头、麦克风权限）
        if (LiveType.equals("live")) {
            // From Android M on, camera and mic need runtime grants. If any is missing, the
            // purpose notice is shown and the answer comes back to onRequestPermissionsResult
            // under REQUEST_PREVIEW_ON_LOAD; below M, preview starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtil.hasPermissions(this,
                        MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS)) {
                    PermissionPurpose.show(this,
                            "用于直播画面的预览与麦克风声音采集");
                    ActivityCompat.requestPermissions(this,
                            MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS,
                            REQUEST_PREVIEW_ON_LOAD);
                } else {
                    startPreview();
                }
            } else {
                startPreview();
            }
        }

        // Loads the plain icon into all six share buttons. The click_ methods later swap in a
        // highlighted icon for the one chosen target.
        Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
        Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
        Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
        Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
        Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
        Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        // The current house_type is mirrored into preferences here; each segment change writes it
        // again, so the stored value follows the selected tab.
        PreferencesUtils.putString(BNPublishLiveAct.this, "house_type",
                house_type);

        // Read again in initEvents with the restored mode taking priority; this copy only matters
        // if nothing later overwrites the field.
        trailer = this.getIntent().getStringExtra("mytype");
        getHouseHttp();

        getShareHtttp();

        getuserinfo();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // DigitsKeyListener(false, true) allows digits and a single decimal point but no sign, so
        // the amount can't be typed as negative.
        payPlayEt.setKeyListener(new DigitsKeyListener(false, true));
        setEditText();
    }

    // 输入内容限制小数点后两位
    private void setEditText() {
        // Only afterTextChanged does work. Editing the Editable inside it triggers the watcher
        // again, so longer pasted input is trimmed one character per pass until two decimals
        // remain.
        payPlayEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // 删除"."后面超过2位后的数据
                String editStr = s.toString().trim();

                // 找到小数点的位置
                int posDot = editStr.indexOf(".");

                // 如果有小数点，且小数点后面有2位以上的小数，就把它删了
                if (posDot >= 0) {
                    // Example: "12.345" has posDot 2 and 6 - 2 - 1 = 3 decimals, so delete(5, 6)
                    // removes the trailing 5 and leaves "12.34". Pasting "1.2345" removes the 4,
                    // then on the re-entry the 5, ending at "1.23".
                    if (editStr.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        // Order id from the launching intent; when non-empty, getHtttp() sends it as order_id with
        // source_type "house".
        playid = getIntent().getStringExtra("playid");
        // Publish info from the caller. It is forwarded to the rent create screen only when its
        // type text is the rent label, and to the second-hand create screen only when it is the
        // sale label.
        publishBean = (PublishBean) this.getIntent().getSerializableExtra(
                "publish");

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Shows the saved city and district joined by a space; either part is empty when not
        // stored.
        mCity.setText(PrefsUtils.loadPrefString(BNPublishLiveAct.this, "city",
                "") + " "
                + PrefsUtils.loadPrefString(BNPublishLiveAct.this, "district", ""));

        /**
         * 判断点击直播后跳转直播间给出的 空指针判断
         */
        trailer = (mSavedLiveType != null) ? mSavedLiveType
                : this.getIntent().getStringExtra("mytype");
        // Trailer mode on entry: it shows the time row and cover picker and hides both camera
        // switches, matching the trailer tab click. The avatar is loaded without the blur that the
        // tab click applies.
        if (trailer != null && trailer.equals("trailer")) {
            mTvPublishYugao.bringToFront();
            LiveType = "trailer";
            mTvPublishYugao.setBackgroundResource(R.mipmap.lt_sendlive_button);
            mTvPublishZhibo
                    .setBackgroundResource(R.mipmap.lt_sendlive_noticebutton);
            mTvPublishYugao.setTextColor(getResources().getColor(R.color.white));
            mTvPublishZhibo.setTextColor(getResources().getColor(R.color.black));
            mLinearlayoutTime.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            mImageChangeIcon.setVisibility(View.VISIBLE);
            mImageIconOverturn.setVisibility(View.GONE);
            mImageIconBeauty.setVisibility(View.GONE);

            mStart.setText("立即发布");

            mImageIcon.setVisibility(View.VISIBLE);
            Glide.with(BNPublishLiveAct.this)
                    .load(PreferencesUtils.getString(this, "avatar", ""))
                    .into(mImageIcon);
            mStart.setClickable(true);
        } else {

            // Any other mode value gives live mode: the time row and cover picker are hidden and
            // the camera switches shown.
            mTvPublishZhibo.bringToFront();
            mTvPublishZhibo
                    .setBackgroundResource(R.mipmap.lt_sendlive_button);
            mTvPublishYugao
                    .setBackgroundResource(R.mipmap.lt_sendlive_noticebutton);
            mTvPublishZhibo.setTextColor(getResources().getColor(R.color.white));
            mTvPublishYugao.setTextColor(getResources().getColor(R.color.black));
            mLinearlayoutTime.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            mImageChangeIcon.setVisibility(View.GONE);
            mImageIconOverturn.setVisibility(View.VISIBLE);
            mImageIconBeauty.setVisibility(View.VISIBLE);

            mImageIcon.setVisibility(View.GONE);

            mStart.setText("开始直播");
            mImageIcon.setVisibility(View.GONE);
            LiveType = "live";
            mStart.setClickable(true);
        }

        // 直播点击事件
        mTvPublishZhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to live restarts the preview, which may ask for permissions, and
                // reloads the house list. The list reload matters because a new adapter is built
                // with whatever LiveType holds when the reply arrives, and LiveType is set to live
                // just before it.
                mTvPublishZhibo.bringToFront();
                mTvPublishZhibo
                        .setBackgroundResource(R.mipmap.lt_sendlive_button);
                mTvPublishYugao
                        .setBackgroundResource(R.mipmap.lt_sendlive_noticebutton);
                mTvPublishZhibo.setTextColor(getResources()
                        .getColor(R.color.white));
                mTvPublishYugao.setTextColor(getResources().getColor(
                        R.color.black));
                mLinearlayoutTime.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                mImageChangeIcon.setVisibility(View.GONE);
                mImageIconOverturn.setVisibility(View.VISIBLE);
                mImageIconBeauty.setVisibility(View.VISIBLE);

                mImageIcon.setVisibility(View.GONE);

                startPreview();
                mStart.setText("开始直播");
                mImageIcon.setVisibility(View.GONE);
                LiveType = "live";
                getHouseHttp();
            }
        });

        // 预告点击事件
        mTvPublishYugao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LiveType is set to trailer first, so a pending permission result no longer
                // starts preview. The preview is then stopped and the list reloaded so the new
                // adapter is built in trailer mode.
                mTvPublishYugao.bringToFront();
                LiveType = "trailer";
                mTvPublishYugao
                        .setBackgroundResource(R.mipmap.lt_sendlive_button);
                mTvPublishZhibo
                        .setBackgroundResource(R.mipmap.lt_sendlive_noticebutton);
                mTvPublishYugao
                        .setTextColor(getResources().getColor(R.color.white));
                mTvPublishZhibo.setTextColor(getResources()
                        .getColor(R.color.black));
                mLinearlayoutTime.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
                mImageChangeIcon.setVisibility(View.VISIBLE);
                mImageIconOverturn.setVisibility(View.GONE);
                mImageIconBeauty.setVisibility(View.GONE);

                // 停止摄像头预览
                stopPreview();

                mStart.setText("立即发布");

                mImageIcon.setVisibility(View.VISIBLE);
                getHouseHttp();
                // 头像高斯模糊后作为封面
                Glide.with(BNPublishLiveAct.this)
                        .load(PreferencesUtils.getString(BNPublishLiveAct.this, "avatar", ""))
                        .bitmapTransform(new BlurTransformation(BNPublishLiveAct.this, 8))
                        .into(mImageIcon);

            }
        });

        // 直播开始时间的获取
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // Default trailer time is the current minute in yyyy.MM.dd HH:mm, the same pattern
        // getPublishYugaoHtttp uses when it compares the chosen time with now.
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        final String str = df.format(curDate);
        mTvTimeZhibo.setText(str);

        // 选择直播时间
        mLinearChooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is given mTvTimeZhibo; getPublishYugaoHtttp later reads the trailer
                // time back from that view's text, so the text format is what gets sent as
                // premiere_at.
                new TimeChoose(BNPublishLiveAct.this, mTvTimeZhibo);
            }
        });

        // 经纪人显示
        accept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // brokershow simply follows the checkbox and is read when either params object is
                // filled.
                if (accept.isChecked()) {
                    brokershow = true;
                } else {
                    brokershow = false;
                }

                mStart.setClickable(true);
            }
        });

        // 收费播放
        payPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // is_fee decides whether the amount is validated and sent; the amount itself is
                // read from payPlayEt only at publish time.
                if (payPlay.isChecked()) {
                    is_fee = true;
                    payPlayEt.setVisibility(View.VISIBLE);
                    payPlayTv.setVisibility(View.GONE);
                } else {
                    is_fee = false;
                    payPlayEt.setVisibility(View.GONE);
                    payPlayTv.setVisibility(View.VISIBLE);
                }
            }
        });

        // segment切换事件
        mSegentcontrolview.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int newSelectedIndex) {
                // A type change drops the old list and selection before the new request, so a tap
                // on start before the reply fails hasSelectedHouse and shows the loading hint.
                // Index order here (new, rent, second, topics) is what houseTypeToSegmentIndex
                // reverses.
                livenewhousedata = new ArrayList<>();
                selectedHouse = null;
                switch (newSelectedIndex) {
                    case 0:
                        house_type = "new";
                        mTvCreateHouse.setText(" + 创建新房 ");
                        PreferencesUtils.putString(BNPublishLiveAct.this, "house_type", house_type);
                        getHouseHttp();
                        break;
                    case 1:
                        house_type = "rent";
                        PreferencesUtils.putString(BNPublishLiveAct.this, "house_type", house_type);

                        mTvCreateHouse.setText(" + 创建租房 ");
                        getHouseHttp();
                        break;
                    case 2:
                        house_type = "second";
                        PreferencesUtils.putString(BNPublishLiveAct.this, "house_type",
                                house_type);
                        mTvCreateHouse.setText(" + 创建二手房 ");
                        getHouseHttp();
                        break;
                    case 3:
                        house_type = "topics";
                        PreferencesUtils.putString(BNPublishLiveAct.this, "house_type",
                                house_type);
                        mTvCreateHouse.setText(" + 创建话题 ");
                        getHouseHttp();
                        break;
                }

                mStart.setClickable(true);

            }
        });

        // 创建楼盘点击事件
        mTvCreateHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every create screen is started with request code 4. Whatever it returns,
                // onActivityResult then clears the selection and reloads the list, so a newly
                // created house shows up.
                if (house_type.equals("new")) {
                    Intent intent = new Intent(BNPublishLiveAct.this,
                            AddNewHouseAct.class);
                    startActivityForResult(intent, 4);
                } else if (house_type.equals("rent")) {
                    Intent intent = new Intent(BNPublishLiveAct.this,
                            AddRentHouseAct.class);
                    if (publishBean != null) {
                        if (publishBean.getType().equals("出租")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("publish", publishBean);
                            intent.putExtras(bundle);
                        }
                    }
                    startActivityForResult(intent, 4);
                } else if (house_type.equals("second")) {
                    Intent intent = new Intent(BNPublishLiveAct.this,
                            AddOldHouseAct.class);
                    if (publishBean != null) {
                        if (publishBean.getType().equals("出售")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("publish", publishBean);
                            intent.putExtras(bundle);
                        }
                    }
                    startActivityForResult(intent, 4);
                } else if (house_type.equals("topics")) {
                    Intent intent = new Intent(BNPublishLiveAct.this,
                            TopicCreateActivity.class);
                    startActivityForResult(intent, 4);
                }

                mStart.setClickable(true);
            }
        });

        // 点击翻转镜头事件
        mImageIconOverturn
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton,
                                                 boolean isChecked) {
                        // Applies the camera side to the running preview, keeps it in forntCam for
                        // the publisher launch and persists it under KEY_ENABLE_FRONT_CAM.
                        if (isChecked) {
                            mZegoLiveRoom.setFrontCam(true);
                            forntCam = true;
                            PreferenceUtil.getInstance().setBooleanValue("KEY_ENABLE_FRONT_CAM", forntCam);
                        } else {
                            mZegoLiveRoom.setFrontCam(false);
                            forntCam = false;
                            PreferenceUtil.getInstance().setBooleanValue("KEY_ENABLE_FRONT_CAM", forntCam);
                        }
                        mStart.setClickable(true);
                    }
                });
        /**
         * 美颜开关
         */
        mImageIconBeauty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Acts on the live room immediately, so the effect shows in the running preview;
                // initPreview separately re-enables beautifying each time preview starts.
                if (isChecked) {
                    mZegoLiveRoom.enableBeautifying(3);
                } else {
                    mZegoLiveRoom.enableBeautifying(0);
                }
                mStart.setClickable(true);
            }
        });

        // 切换封面图
        mImageChangeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup's item clicks go to itemsOnClick, which leads through camera or
                // gallery, then crop, then upload in setPicToView.
                mSelectPicPopupWindow = new SelectPicPopupWindow(
                        BNPublishLiveAct.this, itemsOnClick);
                mSelectPicPopupWindow.showAtLocation(
                        (View) findViewById(R.id.linear_publish), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mStart.setClickable(true);
            }
        });

        // 发布直播与预告
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when isFastClicker lets the tap through. housename and the id string
                // are taken from selectedHouse first, and housename later becomes the share title.
                // Live mode needs an active preview, a house still in the list, the user profile
                // and a chatroom id; trailer mode needs the house and the profile. The button is
                // made unclickable before a request and re-enabled by that request's error,
                // failure or onAfter path.
                if (CustomClickListener.isFastClicker()) {
                    housename = selectedHouse != null
                            ? selectedHouse.getProject_name() : "";
                    final String houseIdStr = selectedHouse != null
                            ? String.valueOf(selectedHouse.getHouse_id()) : "";

                    if (LiveType.equals("live")) {

                        /**
                          * 点击'开始直播'时检查预览状态。
                          * 摄像头预览未真正启动（权限极端状态等）时，
                          * 阻止发起直播，避免推流失败。
                          */
                        if (!isPreviewActive) {
                            ToastMessage.showToast(BNPublishLiveAct.this,
                                    "摄像头预览未就绪，请退出重进或检查摄像头/麦克风权限后重试");
                            return;
                        }

                        publishTitle = "";

                        /**
                          * 直播：无房源时阻止发布
                          * （与预告保持一致，无可用房源时不允许发起直播）
                          */
                        if (!hasSelectedHouse() || TextUtils.isEmpty(housename)
                                || TextUtils.isEmpty(houseIdStr)) {
                            ToastMessage.showToast(BNPublishLiveAct.this,
                                    noHouseHint("直播"));
                        } else {
                            // mEntity is set only by getuserinfo's success; the share methods read
                            // the avatar from it, so publishing waits until it exists.
                            if (mEntity != null) {
                                // 聊天室 id 未取到时重新获取，不发起直播
                                if (!TextUtil.isEmpty(Chatroom_id)) {
                                    mStart.setClickable(false);
                                    // A house whose trailer switch is on and that carries a
                                    // nonzero trailer id is started from that trailer through
                                    // getkaibodata. Otherwise the live params are built from this
                                    // screen's own state in getHtttp().
                                    if (selectedHouse.isIs_choose_trailer() && selectedHouse.getLive_trailer_id() != 0) {
                                        getkaibodata(selectedHouse.getLive_trailer_id());
                                    } else {
                                        getHtttp();
                                    }
                                } else {
                                    mStart.setClickable(true);
                                    getShareHtttp();
                                }

                            } else {
                                ToastMessage.showToast(BNPublishLiveAct.this, "数据加载失败，请刷新页面");
                            }
                        }

                    } else {
                        /**
                          * 预告：无房源时阻止发布
                          * 预告必须关联一个房源，没有可选房源时不允许发起。
                          */
                        if (!hasSelectedHouse() || TextUtils.isEmpty(housename)
                                || TextUtils.isEmpty(houseIdStr)) {
                            ToastMessage.showToast(BNPublishLiveAct.this,
                                    noHouseHint("预告"));
                        } else {
                            // Trailer publishing does not need Chatroom_id, only the profile; the
                            // remaining checks (house id, time, amount) happen in
                            // getPublishYugaoHtttp.
                            if (mEntity != null) {
                                mStart.setClickable(false);
                                getPublishYugaoHtttp();
                            } else {
                                ToastMessage.showToast(BNPublishLiveAct.this, "数据加载失败，请刷新页面");
                            }
                        }
                    }
                }
            }
        });

        // 红包点击事件
        mRedBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the red packet setup with the current Stream_id, house id and mode.
                // RedpacketResult events posted on EventBus are copied into the matching params in
                // onEventMainThread.
                if (selectedHouse != null) {

                    BNSetRedPacketAct.actionStart(BNPublishLiveAct.this,
                            Stream_id, selectedHouse.getHouse_id(),
                            LiveType, "", LiveType);

                } else {
                    ToastMessage.showToast(BNPublishLiveAct.this, "请先创建楼盘");
                }

            }
        });

        // 分享按键事件

        mWbShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button only toggles which single target will be used after a
                // successful publish; nothing is sent at this point.
                mStart.setClickable(true);
                click_weibo();
            }
        });

        mWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStart.setClickable(true);
                click_weixin();
            }
        });

        mWxpShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStart.setClickable(true);
                click_pengyou();
            }
        });

        mQqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStart.setClickable(true);
                click_qq();
            }
        });

        mQzoneShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStart.setClickable(true);
                click_qzone();
            }
        });

        mMsgeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStart.setClickable(true);
                click_msg();
            }
        });

        payPlayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // payPlayTv is visible only while paid viewing is off; tapping it just prompts the
                // user to tick the paid switch.
                mStart.setClickable(true);
                To.toast("请选择付费观看直播");
            }
        });

        /**
          * Activity 重建（横竖屏切换等）后，把恢复的房源类型
          * 同步回 segment / 创建按钮，避免重建后回退到 index 0。
          */
        if (mIsRestoredFromSavedState) {
            // Applied last so the restored house type wins over the control's default selection;
            // the label is set directly because this path does not go through the segment
            // listener's switch.
            mSegentcontrolview.setSelectedIndexSilently(houseTypeToSegmentIndex(house_type));
            mTvCreateHouse.setText(houseTypeToCreateHouseLabel(house_type));
        }

    }

    /**
     * Reverse of the segment switch in initEvents: rent gives 1, second 2, topics 3, and new, null
     * or any unknown value 0.
     */
    private int houseTypeToSegmentIndex(String type) {
        if ("rent".equals(type)) {
            return 1;
        }
        if ("second".equals(type)) {
            return 2;
        }
        if ("topics".equals(type)) {
            return 3;
        }
        return 0;
    }

    /**
     * Create button label for a house type, matching the labels the segment switch sets; unknown
     * types get the new-house label, the same as index 0.
     */
    private String houseTypeToCreateHouseLabel(String type) {
        if ("rent".equals(type)) {
            return " + 创建租房 ";
        }
        if ("second".equals(type)) {
            return " + 创建二手房 ";
        }
        if ("topics".equals(type)) {
            return " + 创建话题 ";
        }
        return " + 创建新房 ";
    }

    /**
     * The live room reference must exist before any preview, flip or beauty call. The back camera
     * is selected here until the flip switch or initPreview applies the switch state.
     */
    @Override
    protected void initVariables() {
        // 初始化ZegoLiveRoom的引用
        mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        // 默认后置摄像头
        mZegoLiveRoom.setFrontCam(false);
    }

    /**
     * Preview is restarted only when the grants already exist; this path never requests them, so
     * coming back from a denied permission dialog does not ask again. The start button is
     * re-enabled because a launch or request may have left it disabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        /**
         * 页面恢复时，若未在预览中，则按需启动预览。
         * 若 onRequestPermissionsResult 中已启动过，这里跳过避免重复调用启动逻辑。
         */
        if (LiveType.equals("live") && !isPreviewActive) {
            if (PermissionUtil.hasPermissions(this,
                    MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS)) {
                startPreview();
            }
        }
        mStart.setClickable(true);
    }

    /**
     * 在Activity的onPause()中，若预览正在运行则停止预览
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stopping only while active keeps the live room from being told to stop twice; onResume
        // restarts preview when the screen returns in live mode.
        if (isPreviewActive) {
            stopPreview();
        }
    }

    /**
     * 生成"暂无可用房源/房源不可用"时发布按钮的提示文案。
     * - 房源列表未加载完成：提示加载中（防止误操作）
     * - 列表中有房源：提示选择房屋/话题
     * - 该房源类型下无可用房源：按房源类型提示先创建对应房源
     *
     * @param action "预告" 或 "直播"
     */
    private String noHouseHint(String action) {
        // Order matters. An unloaded list always gives the loading text, even if an old list is
        // still held. A loaded non-empty list means the selection is missing. Only a loaded empty
        // list points to the create button, quoting its current trimmed label, with topic wording
        // when house_type is topics.
        if (!mHouseListLoaded) {
            return "房源列表加载中，请稍候";
        }
        final String typeText = "topics".equals(house_type) ? "话题" : "房源";
        if (livenewhousedata != null && !livenewhousedata.isEmpty()) {
            return "请选择" + action + ("topics".equals(house_type) ? "话题" : "房屋");
        }
        String createLabel = mTvCreateHouse != null
                ? mTvCreateHouse.getText().toString().trim() : "";
        return "暂无可" + action + "的" + typeText + "，请先点击右上角「" + createLabel + "」";
    }

    /**
     * 判断 selectedHouse 是否是当前房源列表中真实存在的房源。
     * 列表未加载完成或为空时返回 false；
     * 只有列表中已存在的房源（按 house_id 匹配）才允许发布。
     */
    private boolean hasSelectedHouse() {
        // Matching is by house_id, not by object, so a selection from an older reply still counts
        // if the current list has the same id. A selection made while a reload is pending counts
        // as none because mHouseListLoaded is false.
        if (!mHouseListLoaded || livenewhousedata == null || livenewhousedata.isEmpty()
                || selectedHouse == null) {
            return false;
        }
        for (LiveNewHouseEntity.DataBean bean : livenewhousedata) {
            if (bean != null && bean.getHouse_id() == selectedHouse.getHouse_id()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 for text that is not a float, so callers treat it like a zero amount and ask for
     * one. Example: "0.00" and "." both give 0 and are refused, "0.01" gives 0.01 and is accepted.
     */
    private static float parseAmount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 申请必要权限并在通过后开始推流预览。
     */
    private void startPreview() {
        // Called from the live tab, onResume and the permission result. Requests use
        // REQUEST_PREVIEW, which onRequestPermissionsResult handles exactly like the load-time
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtil.hasPermissions(this,
                    MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS)) {
                PermissionPurpose.show(this,
                        "用于直播画面的预览与麦克风声音采集");
                ActivityCompat.requestPermissions(this,
                        MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS,
                        REQUEST_PREVIEW);
            } else {
                initPreview();
            }
        } else {
            initPreview();
        }
    }

    /**
     * The two codes are handled identically in onRequestPermissionsResult; they only distinguish
     * the load-time request from later ones.
     */
    private static final int REQUEST_PREVIEW_ON_LOAD = 101;
    private static final int REQUEST_PREVIEW = 102;


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes through startPreview rather than initPreview, so the grants are checked again.
        // Preview starts only if the user is still in live mode and nothing started it meanwhile.
        // A partial grant leaves preview off, and a start tap then shows the not-ready toast.
        if (requestCode == REQUEST_PREVIEW_ON_LOAD || requestCode == REQUEST_PREVIEW) {
            PermissionPurpose.dismiss(this);

            // 权限全部通过且仍处于直播模式、预览未启动时，启动预览
            if (MediaPermissionRules.isFullyGranted(
                    MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS, permissions, grantResults)) {
                if ("live".equals(LiveType) && !isPreviewActive) {
                    startPreview();
                }
            }
        }
    }

    // 初始化并开启摄像头预览
    public void initPreview() {
        // Mic and camera are enabled and the view attached before the start call. isPreviewActive
        // becomes true only when startPreview reports success, and that flag is what the start
        // button, onResume and onPause test. View mode, camera side and beauty are applied after
        // the start call.
        mZegoLiveRoom.enableMic(true);
        mZegoLiveRoom.enableCamera(true);
        // 必须把 TextureView 变为 Visible
        mTextureView.setVisibility(View.VISIBLE);
        // 把mTextureView设置为预览View
        mZegoLiveRoom.setPreviewView(mTextureView);
        // 开启预览
        boolean started = mZegoLiveRoom.startPreview();
        if (started) {
            isPreviewActive = true;
        } else {
            Log.e("BNPublishLiveAct", "startPreview() 返回 false，摄像头预览未真正启动");
        }
        mZegoLiveRoom.setPreviewViewMode(1);

        // Reapplies the flip switch so a preview restarted after onPause keeps the camera side the
        // user chose.
        mZegoLiveRoom.setFrontCam(mImageIconOverturn.isChecked());
        // 开启内置美颜
        mZegoLiveRoom.enableBeautifying(ZegoAVKitUtil.getZegoBeauty(3));

    }

    /**
     * The view is hidden and detached whether or not the stop succeeds. isPreviewActive stays true
     * on failure, so the next onPause tries to stop again.
     */
    private void stopPreview() {
        // 把 TextureView 变为 Invisible
        mTextureView.setVisibility(View.INVISIBLE);
        // 停止预览
        boolean stopped = mZegoLiveRoom.stopPreview();
        mZegoLiveRoom.setPreviewView(null);
        if (stopped) {
            isPreviewActive = false;
        } else {
            Log.e("BNPublishLiveAct", "stopPreview() 返回 false，摄像头可能仍在采集");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // housename is re-read so a later share uses whatever house is selected now.
        housename = selectedHouse != null
                ? selectedHouse.getProject_name() : "";

        mStart.setClickable(true);

        // is_leave is set only after a publish followed by the SMS share. Returning here finishes
        // that flow: live mode launches the publisher from faQiZhiBoEntity, trailer mode opens the
        // trailer detail screen from bNpublishYugaoEntity, and the screen finishes.
        if (is_leave) {
            if (LiveType.equals("live")) {

                PreferencesUtils.putString(this, "zego_uuid", String.valueOf(faQiZhiBoEntity.getData().getId()));
                PreferencesUtils.putString(this, "zego_nickname", faQiZhiBoEntity.getData().getHouse_name());

                // Lollipop and above use MixStreamPublishActivity, older versions
                // Publish_LowversionActivity; Chatroom_id fills two arguments of the former.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MixStreamPublishActivity.actionStart(BNPublishLiveAct.this, faQiZhiBoEntity.getData().getHouse_name(),
                            forntCam, false, ZegoAVKitUtil.getZegoBeauty(3),
                            0, this.getWindowManager().getDefaultDisplay().getRotation(),
                            Chatroom_id, Chatroom_id,
                            String.valueOf(faQiZhiBoEntity.getData().getId()), faQiZhiBoEntity.getData().getStream_id(), faQiZhiBoEntity.getData().getChannel_id());
                } else {
                    Publish_LowversionActivity.actionStart(BNPublishLiveAct.this, faQiZhiBoEntity.getData().getHouse_name(),
                            faQiZhiBoEntity.getData().getChannel_id(), faQiZhiBoEntity.getData().getStream_id(),
                            Chatroom_id,String.valueOf(faQiZhiBoEntity.getData().getId()), forntCam);
                }

                selectedHouse = null;
                finish();
                mStart.setClickable(false);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("Live_trailer_id", "" + bNpublishYugaoEntity.getData().getId());
                bundle.putString("map", "livemanage");
                // On this path, rent opens ForeRentInfoActivity and any house type other than
                // new, second or rent opens TopicInfoActivity.
                if (bNpublishYugaoEntity.getData().getHouse_type().equals("new")) {
                    BNPublishLiveAct.this.openActivity(ForeNewInfoActivity.class, bundle);
                } else if (bNpublishYugaoEntity.getData().getHouse_type().equals("second")) {
                    BNPublishLiveAct.this.openActivity(ForeOldInfoActivity.class, bundle);
                } else if (bNpublishYugaoEntity.getData().getHouse_type().equals("rent")) {
                    BNPublishLiveAct.this.openActivity(ForeRentInfoActivity.class, bundle);
                } else {
                    BNPublishLiveAct.this.openActivity(TopicInfoActivity.class, bundle);
                }
                finish();
            }
        }
    }

    /**
     * RedPackFinishEvent is posted before this screen leaves EventBus. The receiver registered in
     * loadData is unregistered here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectedHouse = null;

        EventBus.getDefault().post(new RedPackFinishEvent());
        EventBus.getDefault().unregister(this);

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }

    }

    // 得到直播
    FaQiZhiBoEntity faQiZhiBoEntity;
    /**
     * Id of the last published live or trailer record as a string; show_weixin and show_pengyouq
     * share with it, while the other share methods use Stream_id.
     */
    String live_record_id;

    /**
     * Sends the request with no params. On the success status it copies channel, stream and
     * chatroom ids, the nickname and the mix stream id into fields used by getHtttp() and the
     * share methods. Failures only log or toast; a later start tap sends it again if Chatroom_id
     * is still empty.
     */
    private void getShareHtttp() {

        getData("1115/android",
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1115/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1115/android", response);

                        try {
                            JSONObject dataJson = new JSONObject(response);
                            String status = dataJson.getString("status");
                            // Every request in this screen treats the status string "100000" as
                            // success and otherwise toasts the server's msg.
                            if (status.equals("100000")) {
                                // optJSONObject gives null when "data" is missing or is not an
                                // object, and that shows the empty-data toast below.
                                if (dataJson.optJSONObject("data") != null) {

                                    FaQiZhiBoinitEntity faQiZhiBoinitEntity = new Gson().fromJson(response,
                                            FaQiZhiBoinitEntity.class);
                                    Channel_id = faQiZhiBoinitEntity.getData().getChannel_id();
                                    Stream_id = faQiZhiBoinitEntity.getData().getStream_id();
                                    Chatroom_id = faQiZhiBoinitEntity.getData().getChatroom_id();
                                    nickname = faQiZhiBoinitEntity.getData().getNickname();
                                    mixStreamId = faQiZhiBoinitEntity.getData().getMix_stream_id();
                                    Log.i("Stream_id1115", Stream_id);

                                } else {
                                    ToastMessage.showToast(BNPublishLiveAct.this, "数据为空");
                                }
                            } else {
                                ToastMessage.showToast(BNPublishLiveAct.this, dataJson.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Last trailer publish reply. The trailer broadcast, onRestart and getPublishYugaoHtttps all
     * navigate using its id and house type.
     */
    BNpublishYugaoEntity bNpublishYugaoEntity;

    /**
     * Fills the trailer params field, which may already hold red packet settings from
     * onEventMainThread. The checks run in order: a nonzero house id, then the chosen time against
     * the current minute, then for paid trailers a nonzero amount. Each failure toasts, re-enables
     * the button and sends nothing.
     */
    private void getPublishYugaoHtttp() {

        bNpublishYugaoParams.setHouse_type(house_type);

        final int yugaoHouseId = selectedHouse != null
                ? selectedHouse.getHouse_id() : 0;
        if (yugaoHouseId == 0) {
            ToastMessage.showToast(BNPublishLiveAct.this, "请选择预告房屋");
            mStart.setClickable(true);
            return;
        }
        bNpublishYugaoParams.setHouse_id(yugaoHouseId);

        // Sends the uploaded cover id, or 0 when no cover was uploaded.
        bNpublishYugaoParams.setAvatar(image_id);

        // Both sides of the compare use the same yyyy.MM.dd HH:mm pattern, and the chosen side is
        // the text the time picker wrote into mTvTimeZhibo.
        if (TimeUtils.compare(mTvTimeZhibo.getText().toString(), TimeUtils.date2Str(new Date(), "yyyy.MM.dd HH:mm"), "yyyy.MM.dd HH:mm")) {

            bNpublishYugaoParams.setPremiere_at(mTvTimeZhibo.getText()
                    .toString());

            // Stream_id here is the value from the init reply, or the previous trailer id if one
            // was already published from this screen.
            bNpublishYugaoParams.setStream_id(Stream_id);


            // 是否展示经纪人
            if (brokershow == true) {
                bNpublishYugaoParams.setBroker_show("show");
            } else {
                bNpublishYugaoParams.setBroker_show("");
            }

            if (is_fee) {
                String paytext = payPlayEt.getText().toString().trim();
                // Example: "12.5" passes and is sent as the amount text exactly as typed; an empty
                // field or "0" toasts and leaves the button enabled.
                if (TextUtils.isEmpty(paytext) || parseAmount(paytext) == 0f) {
                    To.toast("请设置金额");
                    mStart.setClickable(true);
                } else {
                    bNpublishYugaoParams.setIs_fee(is_fee);
                    bNpublishYugaoParams.setAmount(paytext);
                    getPublishYugaoHtttps();
                }
            } else {
                bNpublishYugaoParams.setIs_fee(is_fee);
                // Free trailers always send the amount "0".
                bNpublishYugaoParams.setAmount("0");
                getPublishYugaoHtttps();
            }
        } else {
            ToastUtils.showToast(BNPublishLiveAct.this, "请重新选择直播时间");
            mStart.setClickable(true);
        }
    }

    /**
     * Posts the trailer params. onAfter re-enables the button after any outcome, including a
     * success that finishes the screen. On success the trailer id replaces both live_record_id and
     * Stream_id, then the one set share flag is used. With no flag set, the trailer detail screen
     * for the reply's house type opens and this screen finishes.
     */
    private void getPublishYugaoHtttps() {
        Log.d("PUBLISHYUGAO", bNpublishYugaoParams.toString());
        getData("1225/android",
                bNpublishYugaoParams.toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1225/android", e.toString());
                        // 发生异常后允许再次提交
                        mStart.setClickable(true);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mStart.setClickable(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1225/android", bNpublishYugaoParams.toString() + "  "
                                + response);

                        try {
                            JSONObject dataJson = new JSONObject(response);
                            String status = dataJson.getString("status");
                            if (status.equals("100000")) {
                                if (dataJson.getJSONObject("data") != null) {

                                    bNpublishYugaoEntity = new Gson().fromJson(
                                            response, BNpublishYugaoEntity.class);
                                    live_record_id = ""
                                            + bNpublishYugaoEntity.getData()
                                            .getId();

                                    Stream_id = ""
                                            + bNpublishYugaoEntity.getData()
                                            .getId();

                                    if (is_pengyou) {
                                        show_pengyouq(LiveType);
                                    } else if (is_qq) {
                                        show_qq(LiveType);
                                    } else if (is_weibo) {
                                        show_sina(LiveType);
                                    } else if (is_weixin) {
                                        show_weixin(LiveType);
                                    } else if (is_qzone) {
                                        show_qzone(LiveType);
                                    } else if (is_msg) {
                                        // SMS sharing leaves the app, so is_leave makes onRestart
                                        // do the navigation when the user comes back.
                                        show_msg(LiveType);
                                        is_leave = true;
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Live_trailer_id", "" + bNpublishYugaoEntity.getData().getId());
                                        bundle.putString("map", "livemanage");
                                        // Detail screen follows the reply's house type: new,
                                        // second and rent have their own screens and anything else
                                        // opens TopicInfoActivity.
                                        if (bNpublishYugaoEntity.getData().getHouse_type().equals("new")) {
                                            BNPublishLiveAct.this.openActivity(ForeNewInfoActivity.class, bundle);
                                        } else if (bNpublishYugaoEntity.getData().getHouse_type().equals("second")) {
                                            BNPublishLiveAct.this.openActivity(ForeOldInfoActivity.class, bundle);
                                        } else if (bNpublishYugaoEntity.getData().getHouse_type().equals("rent")) {
                                            BNPublishLiveAct.this.openActivity(ForeRentInfoActivity.class, bundle);
                                        } else {
                                            BNPublishLiveAct.this.openActivity(TopicInfoActivity.class, bundle);
                                        }
                                        finish();
                                    }
                                }
                            } else {
                                mStart.setClickable(true);
                                String msg = dataJson.getString("msg");
                                ToastMessage.showToast(BNPublishLiveAct.this, msg);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 通过预告的 live_trailer_id 获取开播信息，然后提交参数
     *
     */
    public void getkaibodata(int live_trailer_id) {
        initProgressDialog(true, "加载中...");
        KaiBoTiXingParam kaiBoTiXingParam = new KaiBoTiXingParam();
        kaiBoTiXingParam.setLive_trailer_id(live_trailer_id);
        getData("1243/android",
                kaiBoTiXingParam.toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmissProgress();
                        mStart.setClickable(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            dissmissProgress();
                            JSONObject dataJson = new JSONObject(response);
                            String status = dataJson.getString("status");
                            if (status.equals("100000")) {

                                MyYuGaoKaiBoEntity myYuGaoKaiBoEntity = new Gson().fromJson(response, MyYuGaoKaiBoEntity.class);
                                Log.i("1243/android", response);
                                // A success status without data gets its own toast so the user
                                // picks the house again instead of starting without trailer data.
                                if (myYuGaoKaiBoEntity != null && myYuGaoKaiBoEntity.getData() != null) {

                                    Chatroom_id = myYuGaoKaiBoEntity.getData().getChatroom_id();
                                    getHtttp(myYuGaoKaiBoEntity.getData());

                                } else {

                                    ToastMessage.showToast(mContext, "预告信息加载失败，请重新选择房源");
                                    mStart.setClickable(true);
                                }
                            } else {
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                                mStart.setClickable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 由预告发起直播的提交参数
     * @param myYuGaoKaiBoEntity
     */
    private void getHtttp(MyYuGaoKaiBoEntity.DataBean myYuGaoKaiBoEntity) {
        final FaQiZhiBOParam faQiZhiBOParam = new FaQiZhiBOParam();
        faQiZhiBOParam.setHouse_id(String.valueOf(myYuGaoKaiBoEntity.getHouse_id()));
        faQiZhiBOParam.setWant_say("");
        faQiZhiBOParam.setChannel_id(myYuGaoKaiBoEntity.getChannel_id());
        faQiZhiBOParam.setChatroom_id(myYuGaoKaiBoEntity.getChatroom_id());
        faQiZhiBOParam.setStream_id(myYuGaoKaiBoEntity.getStream_id());

        if ("new".equals(myYuGaoKaiBoEntity.getLive_type())) {
            faQiZhiBOParam.setLive_type("new");

        } else if ("old".equals(myYuGaoKaiBoEntity.getLive_type())) {
            faQiZhiBOParam.setLive_type("second");

        } else if ("rent".equals(myYuGaoKaiBoEntity.getLive_type())) {
            faQiZhiBOParam.setLive_type("rent");

        } else if ("topics".equals(myYuGaoKaiBoEntity.getLive_type())) {
            faQiZhiBOParam.setLive_type("topics");
        }
        // A paid trailer keeps its own amount; a free one sends an empty amount, unlike getHtttp()
        // which sends "0".
        if (myYuGaoKaiBoEntity.isIs_fee()) {
            faQiZhiBOParam.setIs_fee(true);
            faQiZhiBOParam.setAmount(myYuGaoKaiBoEntity.getAmount());

        } else {
            faQiZhiBOParam.setIs_fee(false);
            faQiZhiBOParam.setAmount("");
        }

        getData("1095/android",
                faQiZhiBOParam.toString(), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1095/android", e.toString());
                        dissmissProgress();
                        mStart.setClickable(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dissmissProgress();
                        Log.i("1095/android", faQiZhiBOParam.toString() + "  " +
                                response);

                        try {
                            JSONObject dataJson = new JSONObject(response);
                            String status = dataJson.getString("status");
                            if (status.equals("100000")) {
                                if (dataJson.optJSONObject("data") != null) {

                                    faQiZhiBoEntity = new Gson().fromJson(
                                            response, FaQiZhiBoEntity.class);


                                    // The uuid and nickname are written to preferences before any
                                    // share or launch.
                                    PreferencesUtils.putString(mContext, "zego_uuid", String.valueOf(faQiZhiBoEntity.getData().getId()));
                                    PreferencesUtils.putString(mContext, "zego_nickname", faQiZhiBoEntity.getData().getHouse_name());


                                    selectedHouse = null;

                                    live_record_id = ""
                                            + faQiZhiBoEntity.getData()
                                            .getId();

                                    if (faQiZhiBoEntity != null) {
                                        // With no share flag, success launches
                                        // MixStreamPublishActivity directly (no API level branch
                                        // on this path), closes BNSetRedPacketAct and finishes.
                                        if (is_pengyou) {
                                            show_pengyouq(LiveType);
                                        } else if (is_qq) {
                                            show_qq(LiveType);
                                        } else if (is_weibo) {
                                            show_sina(LiveType);
                                        } else if (is_weixin) {
                                            show_weixin(LiveType);
                                        } else if (is_qzone) {
                                            show_qzone(LiveType);
                                        } else if (is_msg) {
                                            show_msg(LiveType);
                                            is_leave = true;

                                        } else {
                                            PreferencesUtils.putString(BNPublishLiveAct.this, "zego_uuid", String.valueOf(faQiZhiBoEntity.getData().getId()));
                                            PreferencesUtils.putString(BNPublishLiveAct.this, "zego_nickname", faQiZhiBoEntity.getData().getHouse_name());

                                            MixStreamPublishActivity.actionStart(BNPublishLiveAct.this, faQiZhiBoEntity.getData().getHouse_name(),
                                                    forntCam, false, ZegoAVKitUtil.getZegoBeauty(3),
                                                    0, BNPublishLiveAct.this.getWindowManager().getDefaultDisplay().getRotation(),
                                                    Chatroom_id, Chatroom_id,
                                                    String.valueOf(faQiZhiBoEntity.getData().getId()),
                                                    faQiZhiBoEntity.getData().getStream_id(), faQiZhiBoEntity.getData().getChannel_id());

                                            selectedHouse = null;

                                            MyApplication.destoryActivity("BNSetRedPacketAct");
                                            finish();

                                        }
                                    }

                                } else {
                                    ToastMessage.showToast(mContext, "数据为空");
                                    mStart.setClickable(true);
                                }

                            } else {

                                Log.i("1095/android", response);
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                                mStart.setClickable(true);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mStart.setClickable(true);
                        }

                    }
                });
    }

    /**
     * Fills the shared live params field from the init ids, the selected house, the broker switch
     * and house_type. order_id and source_type "house" are added when playid is set. The same
     * amount rule as trailers applies: paid with an empty or zero amount toasts and sends nothing.
     */
    private void getHtttp() {

        faQiZhiBOParam.setHouse_id(selectedHouse != null
                ? String.valueOf(selectedHouse.getHouse_id()) : "");

        faQiZhiBOParam.setWant_say(publishTitle);
        faQiZhiBOParam.setChannel_id(Channel_id);
        faQiZhiBOParam.setChatroom_id(Chatroom_id);
        faQiZhiBOParam.setStream_id(Stream_id);
        faQiZhiBOParam.setMix_stream_id(mixStreamId);

        if (brokershow == true) {
            faQiZhiBOParam.setBroker_show("show");
        } else {
            faQiZhiBOParam.setBroker_show("");

        }

        // house_type is sent as live_type one to one, since the segment already uses the server's
        // type names; an unknown type would leave it unset.
        if ("new".equals(house_type)) {
            faQiZhiBOParam.setLive_type("new");
        } else if ("second".equals(house_type)) {
            faQiZhiBOParam.setLive_type("second");
        } else if ("rent".equals(house_type)) {
            faQiZhiBOParam.setLive_type("rent");
        } else if ("topics".equals(house_type)) {
            faQiZhiBOParam.setLive_type("topics");
        }

        if (!TextUtils.isEmpty(playid)) {
            faQiZhiBOParam.setOrder_id(playid);
            faQiZhiBOParam.setSource_type("house");
        }
        if (is_fee) {
            String paytext = payPlayEt.getText().toString().trim();
            if (TextUtils.isEmpty(paytext) || parseAmount(paytext) == 0f) {
                To.toast("请设置金额");
                mStart.setClickable(true);
            } else {

                faQiZhiBOParam.setIs_fee(is_fee);
                faQiZhiBOParam.setAmount(paytext);
                getHtttps();
            }
        } else {
            faQiZhiBOParam.setIs_fee(is_fee);
            faQiZhiBOParam.setAmount("0");
            getHtttps();
        }

    }

    /**
     * Posts the live params. On success it keeps the reply and live_record_id, then shares through
     * the one set flag. With no flag, it stores the uuid and nickname, launches
     * MixStreamPublishActivity with the chosen camera side and current rotation, closes
     * BNSetRedPacketAct and finishes. onAfter re-enables the button after every outcome.
     */
    private void getHtttps() {
        Log.d("STARTLIVE", faQiZhiBOParam.toString());
        getData("1095/android",
                faQiZhiBOParam.toString(), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1095/android", e.toString());
                        if (mStart != null) {
                            mStart.setClickable(true);

                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (mStart != null) {
                            mStart.setClickable(true);

                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1095/android", faQiZhiBOParam.toString() + "  " +
                                response);

                        try {
                            JSONObject dataJson = new JSONObject(response);
                            String status = dataJson.getString("status");
                            if (status.equals("100000")) {
                                if (dataJson.getJSONObject("data") != null) {

                                    faQiZhiBoEntity = new Gson().fromJson(
                                            response, FaQiZhiBoEntity.class);

                                    live_record_id = ""
                                            + faQiZhiBoEntity.getData()
                                            .getId();

                                    if (faQiZhiBoEntity != null) {
                                        if (is_pengyou) {
                                            show_pengyouq(LiveType);
                                        } else if (is_qq) {
                                            show_qq(LiveType);
                                        } else if (is_weibo) {
                                            show_sina(LiveType);
                                        } else if (is_weixin) {
                                            show_weixin(LiveType);
                                        } else if (is_qzone) {
                                            show_qzone(LiveType);
                                        } else if (is_msg) {
                                            show_msg(LiveType);
                                            // Same SMS hand-off as the trailer path: onRestart
                                            // launches the publisher when the user returns.
                                            is_leave = true;

                                        } else {
                                            PreferencesUtils.putString(BNPublishLiveAct.this, "zego_uuid", String.valueOf(faQiZhiBoEntity.getData().getId()));
                                            PreferencesUtils.putString(BNPublishLiveAct.this, "zego_nickname", faQiZhiBoEntity.getData().getHouse_name());


                                            MixStreamPublishActivity.actionStart(BNPublishLiveAct.this, faQiZhiBoEntity.getData().getHouse_name(),
                                                    forntCam, false, ZegoAVKitUtil.getZegoBeauty(3),
                                                    0, BNPublishLiveAct.this.getWindowManager().getDefaultDisplay().getRotation(),
                                                    Chatroom_id, Chatroom_id,
                                                    String.valueOf(faQiZhiBoEntity.getData().getId()),
                                                    faQiZhiBoEntity.getData().getStream_id(), faQiZhiBoEntity.getData().getChannel_id());
                                            selectedHouse = null;
                                            MyApplication.destoryActivity("BNSetRedPacketAct");
                                            finish();
                                        }
                                    }
                                }

                            } else {
                                mStart.setClickable(true);

                                Log.i("1095/android", response);
                                ToastMessage.showToast(BNPublishLiveAct.this, dataJson.getString("msg"));

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    // 得到用户信息
    UserInfoEntity mEntity;

    /**
     * Sends empty params. On success it sets mEntity, which the start button requires and the
     * share methods read the avatar from, and stores that avatar as thumb_avatar. On error or a
     * failure status mEntity stays null, and a start tap shows the load-failed toast.
     */
    private void getuserinfo() {
        getData("1065/android",
                "", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1065/android", "==========" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1065/android", "==========" + response);

                        try {
                            JSONObject dataJson = new JSONObject(response);
                            String status = dataJson.getString("status");
                            if (status.equals("100000")) {

                                Gson gson = new Gson();
                                mEntity = gson.fromJson(response,
                                        UserInfoEntity.class);
                                PreferencesUtils.putString(
                                        BNPublishLiveAct.this, "thumb_avatar",
                                        mEntity.getData().getAvatar());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Each call bumps mHouseListSeq and clears mHouseListLoaded; only the reply whose seq is still
     * current may change the list, selection and button style. Example: switching to rent (seq 3)
     * and then to second (seq 4) before either answers, the rent reply sees 3 != 4 and is dropped.
     * Error and failure replies still mark the list loaded, so noHouseHint stops saying loading.
     */
    private void getHouseHttp() {

        // 每次拉取前重置就绪标记，避免使用上一轮类型/列表的旧结果
        mHouseListLoaded = false;
        final int seq = ++mHouseListSeq;

        final LiveNewHouseParams mliveNewHouseParams = new LiveNewHouseParams();
        mliveNewHouseParams.setHouse_type(house_type);

        getData("1224/android",
                mliveNewHouseParams.toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1224/android", e.toString());
                        // 仅当最新请求失败时才解除加载状态并提示
                        if (seq == mHouseListSeq) {
                            mHouseListLoaded = true;
                            ToastMessage.showToast(BNPublishLiveAct.this, "房源列表加载失败");
                            mStart.setClickable(true);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1224/android", mliveNewHouseParams.toString() + "   "
                                + response);

                        /**
                          * 仅采纳最新一次请求的结果，
                          * 丢弃切换房源类型或重新拉取之前发出的旧请求延迟返回的数据。
                          */
                        if (seq != mHouseListSeq) {
                            return;
                        }
                        // Set before parsing, so even a malformed current reply ends the loading
                        // state.
                        mHouseListLoaded = true;

                        try {
                            JSONObject dataJson = new JSONObject(response);
                            String status = dataJson.getString("status");
                            if (status.equals("100000")) {
                                LiveNewHouseEntity liveNewHouseEntity = new Gson().fromJson(
                                        response, LiveNewHouseEntity.class);
                                // This list is what the adapter shows and marks through setFlage,
                                // and what hasSelectedHouse searches.
                                livenewhousedata = liveNewHouseEntity.getData();
                                if (livenewhousedata.size() > 0) {

                                    /**
                                      * 默认选中选项：
                                      * 1) 若有保存的 house_id（重建恢复），
                                      *    优先定位到对应 house_id 的列表项。
                                      * 2) 定位失败则回退到第一项（index 0）。
                                      */
                                    int restoredIndex = -1;
                                    if (mSavedHouseId != 0) {
                                        for (int i = 0; i < livenewhousedata.size(); i++) {
                                            LiveNewHouseEntity.DataBean bean = livenewhousedata.get(i);
                                            if (bean != null && bean.getHouse_id() == mSavedHouseId) {
                                                restoredIndex = i;
                                                break;
                                            }
                                        }
                                    }
                                    // Example: list ids [7, 9, 12] with mSavedHouseId 9 selects
                                    // index 1; with 5 or 0 it selects index 0.
                                    int selectedIndex = restoredIndex != -1 ? restoredIndex : 0;
                                    for (int i = 0; i < livenewhousedata.size(); i++) {
                                        // Exactly one item ends up flagged, the same one that
                                        // becomes selectedHouse and the adapter's last position.
                                        livenewhousedata.get(i).setFlage(i == selectedIndex);
                                    }
                                    /**
                                     * 恢复选中项上的预告/直播开关状态。
                                     */
                                    if (restoredIndex != -1) {
                                        // 选中项来自恢复的房源，更新 is_choose_trailer 使其与保存状态一致
                                        LiveNewHouseEntity.DataBean restored = livenewhousedata.get(selectedIndex);
                                        restored.setIs_choose_trailer(mSavedIsChooseTrailer);
                                        // Marked initialized so the restored trailer switch is
                                        // kept as saved on this item.
                                        restored.setTrailerChoiceInitialized(true);
                                    }
                                    // The restore values are consumed here so later reloads, such
                                    // as a segment change, start from the first item.
                                    mSavedHouseId = 0;
                                    mSavedIsChooseTrailer = false;
                                    selectedHouse = livenewhousedata.get(selectedIndex);
                                    mTvNohouse.setVisibility(View.GONE);
                                    mListviewHouse.setVisibility(View.VISIBLE);
                                    // A new adapter is built for each reply with the current
                                    // LiveType, which is why both mode tabs reload the list. Taps
                                    // in the list update selectedHouse through the callback.
                                    mBNPublishHouseAdapter = new BNPublishHouseAdapter(
                                            BNPublishLiveAct.this, livenewhousedata, LiveType, new BNPublishHouseAdapter.OnHouseSelectedListener() {
                                        @Override
                                        public void onHouseSelected(LiveNewHouseEntity.DataBean house) {
                                            selectedHouse = house;
                                        }
                                    });
                                    mBNPublishHouseAdapter.setLastPosition(selectedIndex);
                                    mListviewHouse.setAdapter(mBNPublishHouseAdapter);
                                    mBNPublishHouseAdapter.notifyDataSetChanged();
                                    // Orange style when houses exist and gray when none. The
                                    // button stays clickable either way so a tap can show
                                    // noHouseHint.
                                    mStart.setBackgroundResource(R.drawable.orange_shi_bg);
                                    mStart.setTextColor(BNPublishLiveAct.this.getResources()
                                            .getColor(R.color.white));
                                    mStart.setClickable(true);
                                } else {

                                    // 无房源文案
                                    if (house_type.equals("topics")) {
                                        mTvNohouse.setText("你可以创建关于房子的话题，例如房产政策、销售技巧、房屋装修等跟房子有关的任何话题");
                                    } else {
                                        mTvNohouse.setText("马上创建房屋开始直播吧！");
                                    }
                                    mTvNohouse.setVisibility(View.VISIBLE);
                                    mListviewHouse.setVisibility(View.GONE);
                                    // 无房源时禁止选中任何项（与发布校验保持一致）
                                    selectedHouse = null;
                                    mSavedHouseId = 0;
                                    mSavedIsChooseTrailer = false;
                                    mStart.setBackgroundResource(R.drawable.gray_shi_bg);
                                    mStart.setTextColor(BNPublishLiveAct.this.getResources()
                                            .getColor(R.color.bn_gray));
                                    mStart.setClickable(true);
                                }
                            } else {
                                ToastMessage.showToast(BNPublishLiveAct.this,
                                        dataJson.getString("msg"));
                                mStart.setClickable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastMessage.showToast(BNPublishLiveAct.this, "房源列表加载失败");
                            mStart.setClickable(true);
                        }

                    }
                });
    }

    // 相册照片裁剪
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Shows the cropped bitmap at once, writes it to temphead.jpg through FileUtil and uploads
     * that file. image_id changes only when the upload reports success, so a failed upload keeps
     * the previous id while the new picture is still displayed.
     */
    private void setPicToView(Intent picdata) {


        Bundle extras = picdata.getExtras();

        if (extras != null) {
            try {
                Bitmap photo = extras.getParcelable("data");
                Drawable drawable = new BitmapDrawable(null, photo);

                mImageIcon.setImageDrawable(drawable);
                pd = ProgressDialog.show(BNPublishLiveAct.this, null,
                        "正在上传图片，请稍候...");
                pd.setCancelable(true);

                String urlpath = FileUtil.saveFile(BNPublishLiveAct.this,
                        "temphead.jpg", photo);

                Log.i("1003/android", "==========" + urlpath);

                final File file = new File(urlpath);
                // The upload passes the name "company.jpg" with the file saved under temphead.jpg;
                // the server reply, not the name, gives the id.
                getData("1003/android", "company.jpg", file,
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.i("1003/android", "==========" + e.toString());
                                pd.dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.i("1003/android", "==========" + response);
                                try {
                                    JSONObject dataJson = new JSONObject(response);
                                    String status = dataJson.getString("status");
                                    if (status.equals("100000")) {
                                        pd.dismiss();

                                        Gson gson = new Gson();
                                        GetImageEntity entity = gson.fromJson(response,
                                                GetImageEntity.class);
                                        // This id is what getPublishYugaoHtttp sends as the
                                        // trailer avatar.
                                        image_id = entity.getData().getId();

                                    } else {
                                        pd.dismiss();
                                        ToastMessage.showToast(BNPublishLiveAct.this,
                                                dataJson.getString("msg"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
                if (pd != null) {
                    pd.dismiss();
                }
                ToastMessage.showToast(BNPublishLiveAct.this, "图片上传失败");
            }

        }
    }

    /**
     * Upload progress dialog, created in setPicToView and dismissed by its callbacks and its catch
     * block.
     */
    private static ProgressDialog pd;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded first so the share SDK receives its own results whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Gallery pick from itemsOnClick: the picked URI goes to crop. A cancelled pick gives
            // null data, and the NullPointerException is caught so nothing else happens.
            case 0:
                try {
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 1: {
                // 系统相机拍照返回
                if (resultCode == RESULT_OK) {
                    File cameraPhoto = new File(Environment.getExternalStorageDirectory()
                            + "/" + "avatarImage" + ".jpg");
                    // Reads the same avatarImage.jpg in external storage that itemsOnClick told
                    // the camera to write, then sends it to crop.
                    startPhotoZoom(Uri.fromFile(cameraPhoto));
                }
                break;
            }
            case 2:
                // Crop result; a cancelled crop gives null data and is ignored.
                if (data != null) {
                    setPicToView(data);
                }
                break;
            // Return from any create screen, whatever its result. The selection is cleared and the
            // button disabled until the reloaded list's reply re-enables it.
            case 4:
                selectedHouse = null;
                mStart.setClickable(false);
                getHouseHttp();
                break;
        }

    }

    // 选择照片
    private SelectPicPopupWindow mSelectPicPopupWindow;

    /**
     * Dismisses the popup, then runs the camera or gallery intent only once PermisionUtils reports
     * the permission granted. The camera result comes back with code 1 and the gallery result with
     * code 0.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            // 拍照需相机权限，相册需读写存储权限
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:


                    PermisionUtils.newInstance().checkCameraPermission(BNPublishLiveAct.this, new PermisionUtils.OnPermissionGrantedLintener() {
                        @Override
                        public void permissionGranted() {
                            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                    "avatarImage.jpg")));
                            startActivityForResult(takeIntent, 1);

                        }
                    });


                    break;
                case R.id.item_popupwindows_Photo:

                    PermisionUtils.newInstance().checkWriteStoragePermission(BNPublishLiveAct.this, new PermisionUtils.OnPermissionGrantedLintener() {
                        @Override
                        public void permissionGranted() {
                            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                            pickIntent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*");
                            startActivityForResult(pickIntent, 0);
                        }
                    });

                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Handles the share_type and trailer broadcasts. "trailer" opens the trailer detail screen
     * from bNpublishYugaoEntity. Any other action stores the uuid and nickname and launches the
     * publisher from faQiZhiBoEntity, choosing the screen by API level. Both branches are skipped
     * while is_msg is set, because the SMS path continues in onRestart.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context,
                              Intent intent) {
            String orderChange = intent.getAction();
            OrderChange(orderChange, intent);

            if ("trailer".equals(orderChange)) {
                if (!is_msg) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Live_trailer_id", "" + bNpublishYugaoEntity.getData().getId());
                    bundle.putString("map", "livemanage");
                    if (bNpublishYugaoEntity.getData().getHouse_type().equals("new")) {
                        BNPublishLiveAct.this.openActivity(ForeNewInfoActivity.class, bundle);

                    } else if (bNpublishYugaoEntity.getData().getHouse_type().equals("second")) {
                        BNPublishLiveAct.this.openActivity(ForeOldInfoActivity.class, bundle);
                    } else if (bNpublishYugaoEntity.getData().getHouse_type().equals("rent")) {
                        BNPublishLiveAct.this.openActivity(ForeRentInfoActivity.class, bundle);
                    } else {
                        BNPublishLiveAct.this.openActivity(TopicInfoActivity.class, bundle);
                    }
                    finish();
                }
            } else {
                if (!is_msg) {

                    /**
                     * 保存直播uuid给视频直播间聊天室使用
                     */
                    PreferencesUtils.putString(BNPublishLiveAct.this, "zego_uuid", String.valueOf(faQiZhiBoEntity.getData().getId()));
                    PreferencesUtils.putString(BNPublishLiveAct.this, "zego_nickname", faQiZhiBoEntity.getData().getHouse_name());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        MixStreamPublishActivity.actionStart(BNPublishLiveAct.this, faQiZhiBoEntity.getData().getHouse_name(),
                                false, false, ZegoAVKitUtil.getZegoBeauty(3),
                                0, BNPublishLiveAct.this.getWindowManager().getDefaultDisplay().getRotation(),
                                Chatroom_id, Chatroom_id,
                                String.valueOf(faQiZhiBoEntity.getData().getId()), faQiZhiBoEntity.getData().getStream_id(), faQiZhiBoEntity.getData().getChannel_id());
                    } else {
                        Publish_LowversionActivity.actionStart(BNPublishLiveAct.this, faQiZhiBoEntity.getData().getHouse_name(),
                                faQiZhiBoEntity.getData().getChannel_id(), faQiZhiBoEntity.getData().getStream_id(),
                                Chatroom_id,String.valueOf(faQiZhiBoEntity.getData().getId()), forntCam);
                    }
                    selectedHouse = null;

                    finish();

                    mStart.setClickable(false);
                }
            }
        }
    };

    /**
     * EventBus calls this on the main thread for each RedpacketResult. FORESSHOW results go into
     * the trailer params and every other type into the live params, always with account type cash.
     * Broker and client packet details and coordinates are copied only when the matching audience
     * flag equals "yes". Values stay on the params object until the next publish sends it.
     */
    public void onEventMainThread(RedpacketResult result) {

        if (result.getType() == RedpacketResult.TYPE.FORESSHOW) {
            bNpublishYugaoParams.setAccount_type("cash");
            bNpublishYugaoParams.setAudience_broker(result.getBNSendRedPacketParam().getAudience_broker());
            bNpublishYugaoParams.setAudience_client(result.getBNSendRedPacketParam().getAudience_client());

            if (result.getBNSendRedPacketParam().getAudience_broker().equals("yes")) {
                bNpublishYugaoParams.setBroker_packets_type(result.getBNSendRedPacketParam().getBroker_packets_type());
                bNpublishYugaoParams.setBroker_packets_number(result.getBNSendRedPacketParam().getBroker_packets_number());
                bNpublishYugaoParams.setBroker_account_number(result.getBNSendRedPacketParam().getBroker_account_number());
                // Each inner list of points becomes a list of new beans in the same order; for
                // example, inner lists of 4 and 3 points become lists of 4 and 3 beans.
                List<List<BNpublishYugaoParams.AudienceBrokerCoordinateBean>> coordinateLists = new ArrayList<>();
                for (int i = 0; i < result.getBNSendRedPacketParam().getAudience_broker_coordinate().size(); i++) {
                    List<BNpublishYugaoParams.AudienceBrokerCoordinateBean> coordinates = new ArrayList<>();
                    for (int j = 0; j < result.getBNSendRedPacketParam().getAudience_broker_coordinate().get(i).size(); j++) {
                        BNpublishYugaoParams.AudienceBrokerCoordinateBean coordinate = new BNpublishYugaoParams.AudienceBrokerCoordinateBean();
                        coordinate.setLat(result.getBNSendRedPacketParam().getAudience_broker_coordinate().get(i).get(j).getLat());
                        coordinate.setLng(result.getBNSendRedPacketParam().getAudience_broker_coordinate().get(i).get(j).getLng());
                        coordinates.add(coordinate);
                    }

                    coordinateLists.add(coordinates);
                }
                bNpublishYugaoParams.setAudience_broker_coordinate(coordinateLists);

            }
            // Client settings are copied independently of the broker branch, so both, either or
            // neither may be set.
            if (result.getBNSendRedPacketParam().getAudience_client().equals("yes")) {
                bNpublishYugaoParams.setClient_packets_type(result.getBNSendRedPacketParam().getClient_packets_type());
                bNpublishYugaoParams.setClient_packets_number(result.getBNSendRedPacketParam().getClient_packets_number());
                bNpublishYugaoParams.setClient_account_number(result.getBNSendRedPacketParam().getClient_account_number());
                List<List<BNpublishYugaoParams.AudienceClientCoordinateBean>> coordinateLists = new ArrayList<>();
                for (int i = 0; i < result.getBNSendRedPacketParam().getAudience_client_coordinate().size(); i++) {
                    List<BNpublishYugaoParams.AudienceClientCoordinateBean> coordinates = new ArrayList<>();
                    for (int j = 0; j < result.getBNSendRedPacketParam().getAudience_client_coordinate().get(i).size(); j++) {
                        BNpublishYugaoParams.AudienceClientCoordinateBean coordinate = new BNpublishYugaoParams.AudienceClientCoordinateBean();
                        coordinate.setLat(result.getBNSendRedPacketParam().getAudience_client_coordinate().get(i).get(j).getLat());
                        coordinate.setLng(result.getBNSendRedPacketParam().getAudience_client_coordinate().get(i).get(j).getLng());
                        coordinates.add(coordinate);
                    }

                    coordinateLists.add(coordinates);
                }
                bNpublishYugaoParams.setAudience_client_coordinate(coordinateLists);

            }
        } else {
            // Same copying as the trailer branch, using the live params' own bean types.
            faQiZhiBOParam.setAccount_type("cash");
            faQiZhiBOParam.setAudience_broker(result.getBNSendRedPacketParam().getAudience_broker());
            faQiZhiBOParam.setAudience_client(result.getBNSendRedPacketParam().getAudience_client());

            if (result.getBNSendRedPacketParam().getAudience_broker().equals("yes")) {
                faQiZhiBOParam.setBroker_packets_type(result.getBNSendRedPacketParam().getBroker_packets_type());
                faQiZhiBOParam.setBroker_packets_number(result.getBNSendRedPacketParam().getBroker_packets_number());
                faQiZhiBOParam.setBroker_account_number(result.getBNSendRedPacketParam().getBroker_account_number());
                List<List<FaQiZhiBOParam.AudienceBrokerCoordinateBean>> coordinateLists = new ArrayList<>();
                for (int i = 0; i < result.getBNSendRedPacketParam().getAudience_broker_coordinate().size(); i++) {
                    List<FaQiZhiBOParam.AudienceBrokerCoordinateBean> coordinates = new ArrayList<>();
                    for (int j = 0; j < result.getBNSendRedPacketParam().getAudience_broker_coordinate().get(i).size(); j++) {
                        FaQiZhiBOParam.AudienceBrokerCoordinateBean coordinate = new FaQiZhiBOParam.AudienceBrokerCoordinateBean();
                        coordinate.setLat(result.getBNSendRedPacketParam().getAudience_broker_coordinate().get(i).get(j).getLat());
                        coordinate.setLng(result.getBNSendRedPacketParam().getAudience_broker_coordinate().get(i).get(j).getLng());
                        coordinates.add(coordinate);
                    }
                    coordinateLists.add(coordinates);
                }
                faQiZhiBOParam.setAudience_broker_coordinate(coordinateLists);

            }
            if (result.getBNSendRedPacketParam().getAudience_client().equals("yes")) {
                faQiZhiBOParam.setClient_packets_type(result.getBNSendRedPacketParam().getClient_packets_type());
                faQiZhiBOParam.setClient_packets_number(result.getBNSendRedPacketParam().getClient_packets_number());
                faQiZhiBOParam.setClient_account_number(result.getBNSendRedPacketParam().getClient_account_number());
                List<List<FaQiZhiBOParam.AudienceClientCoordinateBean>> coordinateLists = new ArrayList<>();
                for (int i = 0; i < result.getBNSendRedPacketParam().getAudience_client_coordinate().size(); i++) {
                    List<FaQiZhiBOParam.AudienceClientCoordinateBean> coordinates = new ArrayList<>();
                    for (int j = 0; j < result.getBNSendRedPacketParam().getAudience_client_coordinate().get(i).size(); j++) {
                        FaQiZhiBOParam.AudienceClientCoordinateBean coordinate = new FaQiZhiBOParam.AudienceClientCoordinateBean();
                        coordinate.setLat(result.getBNSendRedPacketParam().getAudience_client_coordinate().get(i).get(j).getLat());
                        coordinate.setLng(result.getBNSendRedPacketParam().getAudience_client_coordinate().get(i).get(j).getLng());
                        coordinates.add(coordinate);
                    }
                    coordinateLists.add(coordinates);
                }
                faQiZhiBOParam.setAudience_client_coordinate(coordinateLists);

            }

        }


    }


    /**
     * 楼盘直播发起成功后需要分享出去
     */
    private String housename;

    /**
     * 获取当前选中房源 id，作为分享链接中的 house_id。
     */
    private String getSelectedHouseIdOrEmpty() {
        return selectedHouse != null
                ? String.valueOf(selectedHouse.getHouse_id()) : "";
    }

    /**
     * Shares with Stream_id, housename, the nickname from init and the user's avatar for both
     * image arguments. broker_show comes from the launching intent, not from the accept checkbox;
     * the house id is empty when no house is selected.
     */
    private void show_qq(String type) {

        BNShareUitls shareUitls = new BNShareUitls(this, Stream_id);
        shareUitls.share(nickname, housename, mEntity.getData()
                        .getAvatar(), mEntity.getData().getAvatar(),
                "web", SHARE_MEDIA.QQ, type,
                house_type, this.getIntent().getBooleanExtra("broker_show", false),
                getSelectedHouseIdOrEmpty());
    }

    private void show_weixin(String type) {

        // Built from live_record_id, whereas show_qq, show_sina, show_qzone and show_msg use
        // Stream_id.
        BNShareUitls shareUitls = new BNShareUitls(this, live_record_id+"");
        shareUitls.share(nickname, housename, mEntity.getData()
                        .getAvatar(), mEntity.getData().getAvatar(),
                "web", SHARE_MEDIA.WEIXIN, type,
                house_type, this.getIntent().getBooleanExtra("broker_show", false),
                getSelectedHouseIdOrEmpty());
    }

    private void show_pengyouq(String type) {

        // Uses live_record_id like show_weixin, with the SHARE_MEDIA.WEIXIN_CIRCLE target.
        BNShareUitls shareUitls = new BNShareUitls(this, live_record_id);
        shareUitls.share(nickname, housename, mEntity.getData()
                        .getAvatar(), mEntity.getData().getAvatar(),
                "web", SHARE_MEDIA.WEIXIN_CIRCLE, type,
                house_type, this.getIntent().getBooleanExtra("broker_show", false),
                getSelectedHouseIdOrEmpty());
    }

    private void show_sina(String type) {

        BNShareUitls shareUitls = new BNShareUitls(this, Stream_id);
        shareUitls.share(nickname, housename, mEntity.getData()
                        .getAvatar(), mEntity.getData().getAvatar(),
                "web", SHARE_MEDIA.SINA, type,
                house_type, this.getIntent().getBooleanExtra("broker_show", false),
                getSelectedHouseIdOrEmpty());
    }

    private void show_qzone(String type) {

        BNShareUitls shareUitls = new BNShareUitls(this, Stream_id);
        shareUitls.share(nickname, housename, mEntity.getData()
                        .getAvatar(), mEntity.getData().getAvatar(),
                "web", SHARE_MEDIA.QZONE, type,
                house_type, this.getIntent().getBooleanExtra("broker_show", false),
                getSelectedHouseIdOrEmpty());
    }

    private void show_msg(String type) {

        // Uses the SHARE_MEDIA.SMS target; callers set is_leave right after, since this leaves the
        // app.
        BNShareUitls shareUitls = new BNShareUitls(this, Stream_id);
        shareUitls.share(nickname, housename, mEntity.getData()
                        .getAvatar(), mEntity.getData().getAvatar(),
                "web", SHARE_MEDIA.SMS, type,
                house_type, this.getIntent().getBooleanExtra("broker_show", false),
                getSelectedHouseIdOrEmpty());
    }

    /**
     * Toggles is_qq and clears the other five flags, so at most one share target is set at a time.
     * All six icons are reloaded, with mQqShare highlighted only when is_qq ends up true.
     */
    private void click_qq() {

        if (is_qq) {
            is_qq = false;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        } else {
            is_qq = true;
            Glide.with(this).load(R.mipmap.qq_y).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        }

        is_weibo = false;
        is_weixin = false;
        is_pengyou = false;
        is_qzone = false;
        is_msg = false;

    }

    /**
     * Same toggle pattern as click_qq for is_pengyou, highlighting mWxpShare when on.
     */
    private void click_pengyou() {
        if (is_pengyou) {
            is_pengyou = false;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        } else {
            is_pengyou = true;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.faqi_pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        }

        is_weibo = false;
        is_weixin = false;
        is_qq = false;
        is_qzone = false;
        is_msg = false;

    }

    /**
     * Same toggle pattern for is_weixin, highlighting mWxShare when on.
     */
    private void click_weixin() {

        if (is_weixin) {
            is_weixin = false;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        } else {
            is_weixin = true;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.weixin_y).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        }

        is_weibo = false;
        is_qq = false;
        is_pengyou = false;
        is_qzone = false;
        is_msg = false;

    }

    /**
     * Same toggle pattern for is_weibo, highlighting mWbShare when on.
     */
    private void click_weibo() {

        if (is_weibo) {
            is_weibo = false;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        } else {
            is_weibo = true;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.weibo_y).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        }

        is_qq = false;
        is_weixin = false;
        is_pengyou = false;
        is_qzone = false;
        is_msg = false;

    }

    /**
     * Same toggle pattern for is_qzone, highlighting mQzoneShare when on.
     */
    private void click_qzone() {
        if (is_qzone) {
            is_qzone = false;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        } else {
            is_qzone = true;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.qzone_y).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        }

        is_qq = false;
        is_weixin = false;
        is_pengyou = false;
        is_weibo = false;
        is_msg = false;

    }

    /**
     * Same toggle pattern for is_msg, highlighting mMsgeShare when on; this is the only target
     * that later routes navigation through onRestart.
     */
    private void click_msg() {

        if (is_msg) {
            is_msg = false;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.share_msg).into(mMsgeShare);
        } else {
            is_msg = true;
            Glide.with(this).load(R.mipmap.faqi_qq).into(mQqShare);
            Glide.with(this).load(R.mipmap.pengyou).into(mWxpShare);
            Glide.with(this).load(R.mipmap.faqi_weixin).into(mWxShare);
            Glide.with(this).load(R.mipmap.faqi_weibo).into(mWbShare);
            Glide.with(this).load(R.mipmap.faqi_qzone).into(mQzoneShare);
            Glide.with(this).load(R.mipmap.msg_y).into(mMsgeShare);
        }

        is_qzone = false;
        is_qq = false;
        is_weixin = false;
        is_pengyou = false;
        is_weibo = false;

    }

    private void OrderChange(String orderchange, Intent intent) {

        switch (orderchange) {
            case "share_type":
                break;
            case "trailer":
                break;
        }

    }

    /**
     * Saved values are read before super.onCreate so they are already in place while it runs. A
     * missing key falls back to the field default for house_type, 0 for the house id, false for
     * the trailer switch and null for the mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 配置变更（例如屏幕旋转）后恢复前先把需要的状态读出来，供 Activity 重建完成后使用。
        if (savedInstanceState != null) {
            house_type = savedInstanceState.getString(STATE_HOUSE_TYPE, house_type);
            mSavedHouseId = savedInstanceState.getInt(STATE_SELECTED_HOUSE_ID, 0);
            mSavedIsChooseTrailer = savedInstanceState.getBoolean(STATE_SELECTED_IS_TRAILER, false);
            mSavedLiveType = savedInstanceState.getString(STATE_LIVE_TYPE, null);
            mIsRestoredFromSavedState = true;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The house id and trailer switch are saved only when a house is selected. Without them,
     * onCreate reads 0, which getHouseHttp treats as nothing to restore, and the first item is
     * selected.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_HOUSE_TYPE, house_type);
        outState.putString(STATE_LIVE_TYPE, LiveType);
        // 保存当前选中房源的 id 与预告/直播开关，方便配置变更后恢复
        if (selectedHouse != null) {
            outState.putInt(STATE_SELECTED_HOUSE_ID, selectedHouse.getHouse_id());
            outState.putBoolean(STATE_SELECTED_IS_TRAILER, selectedHouse.isIs_choose_trailer());
        }
    }
}
