/*
 * Sets up the process-wide state for the app: a static list of open activities, a named activity
 * map and the shared context and instance. It also starts every SDK the app uses once a stored
 * preference flag is true. onCreate assigns mInstance and mContext and creates mList before
 * anything else, because later steps read them: setupSDKContext hands mInstance to the video SDK
 * and ensureUmengInit passes it to analytics. init builds the HTTP clients, image loader, map
 * check, local database, record service, crash reporting, IM message registration and push in a
 * fixed order. It then posts a version check whose answer lands in shared preferences.
 */
package com.ralsaza.adoor.thefirstdoor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.VersionParam;
import com.ralsaza.adoor.thefirstdoor.entity.VersionEntity;
import com.ralsaza.adoor.thefirstdoor.live.LiveHeadMessage;
import com.ralsaza.adoor.thefirstdoor.live.LiveSilverMessage;
import com.ralsaza.adoor.thefirstdoor.live.RongIM;
import com.ralsaza.adoor.thefirstdoor.live.template.AwatingLinkMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.ChatRoomMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.ChatRoomMessageTemplate;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseChildMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseParentMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.ComeLiveMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.GiftMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.GiftMessageTemplate;
import com.ralsaza.adoor.thefirstdoor.live.template.LiveMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.LiveQuitMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.LiveResultMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.OpenExtrapositionMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.RedPacketMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.ReservationMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.StartMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.SystemMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.SystemMessageTemplate;
import com.ralsaza.adoor.thefirstdoor.live.template.SystemNewsMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.SystemNewsMessageTemplate;
import com.ralsaza.adoor.thefirstdoor.live.template.TextMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.TogetherDenyMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.TogetherInviteDenyMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.VideoMessage;
import com.ralsaza.adoor.thefirstdoor.pop.PopLogin;
import com.ralsaza.adoor.thefirstdoor.protocol.MoccaApi;
import com.ralsaza.adoor.thefirstdoor.protocol.MoccaApiImpl;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.LocaUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ToastUtils;
import com.ralsaza.adoor.thefirstdoor.rong.DemoContext;
import com.ralsaza.adoor.thefirstdoor.rong.LiveAnswerMessage;
import com.ralsaza.adoor.thefirstdoor.rong.LiveQuestionMessage;
import com.ralsaza.adoor.thefirstdoor.rong.OrderMessage;
import com.ralsaza.adoor.thefirstdoor.rong.OrderMessageProvider;
import com.ralsaza.adoor.thefirstdoor.rong.ShowHouseMessageProvider;
import com.ralsaza.adoor.thefirstdoor.rong.SystemShareMessage;
import com.ralsaza.adoor.thefirstdoor.rong.SystemShareMessageProvider;
import com.ralsaza.adoor.thefirstdoor.rong.message.BrokerManagerOrderMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallBackNotificationMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallClientMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallEntrustMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.ClientSendOrderMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.EntrustMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.EntrustNotifyMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.FriendMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.OrderHasPaySuccessMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.SystemNewMessage;
import com.ralsaza.adoor.thefirstdoor.rong.provider.BrokerManagerOrderProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.CallBackNotificationProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.CallClientProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.CallEntrustProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.CallProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.ClientSendOrderProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.EntrustNotifyProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.EntrustProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.FriendProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.OrderHasPaySuccessProvider;
import com.ralsaza.adoor.thefirstdoor.rong.provider.SystemNewProvider;
import com.ralsaza.adoor.thefirstdoor.rongMessage.ForecastBrokerAdvanceMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.ForecastBrokerNowMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.ForecastWatcherNowMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.InviteAgreeBrokerInviteMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.InviteBrokerInviteLiveMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.InviteDialBackMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.InviteLinkMicMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.LIveAnswerMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.LiveGuessNotifyMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.LiveInviteMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.LiveOpenExtraMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.NotifyLiveFriendMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.RongMessageUtil;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherAgreeMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherApplyMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherBeginMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherInterruptMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherInviteAgreeMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherInviteApplyJoinedMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherInviteApplyMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherInviteNoReplyMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherJudgeInviteMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherNoReplyMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherSwitchcamMessage;
import com.ralsaza.adoor.thefirstdoor.service.RecordService;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.CommonUtil;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.net.NetWork;
import com.ralsaza.adoor.thefirstdoor.utils.net.OKHttpManager;
import com.ralsaza.adoor.thefirstdoor.utils.net.SafeLoggerInterceptor;
import com.ralsaza.adoor.thefirstdoor.watermark.VersionWatermark;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Extends the multidex application base so the app can hold more methods than one dex file allows;
 * the platform creates one instance per process and calls onCreate on it.
 */
public class MyApplication extends MultiDexApplication {
    private static final String BAIDU_AUTH_TAG = "BaiduMapAuth";
    /**
     * Holds the application itself once onCreate runs and is null before that; getVersion's
     * response handler writes preferences through it.
     */
    public static Context mContext;
    /**
     * Set in onCreate and read by get, getInstance, ensureUmengInit and the video SDK context
     * callback, so all of them see null until onCreate has run.
     */
    private static MyApplication mInstance;
    private PopLogin mPopLogin;
    /**
     * Created only inside init, so it stays null in a process where init never ran.
     */
    DbUtils dbUtils;
    /**
     * 列表存放Activity
     */
    public static List<Activity> mList;
    public static boolean isHalfScreen = false;

    /**
     * Built while the application object is constructed, so it is bound to that thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * 存储对象Map
     */
    private static Map<String, Activity> destoryMap = new HashMap<>();

    // 正式环境：true ；测试环境：false
    public final static boolean EXTERNAL_RELEASE = BuildConfig.ENVIRONMENT;

    public static String WX_OPEN_APP_ID = "YOUR_WX_APP_ID";
    public static String LIVE_TIME = "";

    /**
     * Guards ensureUmengInit so analytics start at most once per process; it is reset only by a
     * new process.
     */
    private static boolean sUmengInited = false;

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because init, and SDK callbacks registered from it, read mInstance.
        mInstance = this;
        mContext = this;
        // mList is null until this line, so addActivity or exit called before onCreate would hit a
        // NullPointerException.
        mList = new ArrayList<Activity>();
        // Only the destroy callback does any work; activities enter mList solely through
        // addActivity, and this hook takes them out again.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Drops every copy of the activity so mList does not keep references to destroyed
                // screens.
                removeActivity(activity);
            }
        });
        // Installed on every start, independent of the first-load flag below.
        VersionWatermark.install(this);
        // With no stored value the default false skips all SDK setup here; init is public, so it
        // can still be run once the flag is stored as true.
        if (PreferencesUtils.getBoolean(this, "is_first_load", false)) {
            init();
        }
    }

    public void init() {
        // Created before anything else in init, and getMoccaApi returns null until this line has
        // run.
        moccaApi = new MoccaApiImpl(mContext);
        // Sets up HTTP, image loading and the video SDK context before the map, IM and
        // version-check steps that follow.
        initVariables();
        //地图初始化状态监测
        if (!MapProvider.useAMap()) {
            BroadcastReceiver mReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    if (TextUtils.equals(action, SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR)) {
                        // The error code falls back to -1 when the broadcast carries no code
                        // extra.
                        int error = intent.getIntExtra(SDKInitializer.SDK_BROADCAST_INTENT_EXTRA_INFO_KEY_ERROR_CODE, -1);
                        Log.e(BAIDU_AUTH_TAG, "百度地图鉴权失败 errorCode=" + error
                                + "(检查 AK 是否被禁用、包名与签名 SHA1 是否与控制台登记一致)");
                    } else if (TextUtils.equals(action, SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_OK)) {
                        Log.i(BAIDU_AUTH_TAG, "百度地图鉴权成功");
                    } else if (TextUtils.equals(action, SDKInitializer.SDK_BROADTCAST_ACTION_STRING_NETWORK_ERROR)) {
                        Log.e(BAIDU_AUTH_TAG, "百度地图网络异常,鉴权未能完成");
                    }
                }
            };
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);
            iFilter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_OK);
            iFilter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_NETWORK_ERROR);
            // Registered before SDKInitializer.initialize on the next line so the result
            // broadcasts of its key check are received.
            registerReceiver(mReceiver, iFilter);
            SDKInitializer.initialize(getApplicationContext());
        }
        dbUtils = DbUtils.create(this);
        // From Android O the platform limits background service starts, so the service must be
        // started as a foreground service there and call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, RecordService.class));
        } else {
            startService(new Intent(this, RecordService.class));
        }

        // Written on every run of init, so the flag reads true after any start that reached here.
        PreferencesUtils.putBoolean(this, "restartapp", true);

        //设置自动适配
        AutoLayoutConifg.getInstance().useDeviceSize();

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setEnableRecordAnrMainStack(true);
        // The third argument is the SDK's debug switch, on only when EXTERNAL_RELEASE is false.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", !EXTERNAL_RELEASE, strategy);

        // IM and vendor push are set up only in the process whose name equals the package name. A
        // secondary process named, for example, package plus ":remote" fails this check and skips
        // every registration below.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            initPush();
            /**
             * 融云SDK初始化
             */
            RongIM.init(this);

            if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
                // These registrations go to the project's own RongIM class in the live package,
                // which init above prepared; the templates registered after them pair with these
                // message types.
                RongIM.getInstance().registerMessageType(GiftMessage.class);
                RongIM.getInstance().registerMessageType(LiveMessage.class);
                RongIM.getInstance().registerMessageType(LiveHeadMessage.class);
                RongIM.getInstance().registerMessageType(LiveSilverMessage.class);
                RongIM.getInstance().registerMessageType(CloseChildMessage.class);
                RongIM.getInstance().registerMessageType(CloseParentMessage.class);
                //注册连麦 11 状态消息
                RongIM.getInstance().registerMessageType(TogetherDenyMessage.class);
                RongIM.getInstance().registerMessageType(TogetherApplyMessage.class);
                RongIM.getInstance().registerMessageType(TogetherAgreeMessage.class);
                RongIM.getInstance().registerMessageType(TogetherBeginMessage.class);
                //邀请连麦
                RongIM.getInstance().registerMessageType(LiveInviteMessage.class);
                //邀请连麦通知
                RongIM.getInstance().registerMessageType(InviteLinkMicMessage.class);
                //连麦打断
                RongIM.getInstance().registerMessageType(TogetherInterruptMessage.class);
                //我申请我接通
                RongIM.getInstance().registerMessageType(TogetherInviteApplyMessage.class);
                //回拨
                RongIM.getInstance().registerMessageType(InviteDialBackMessage.class);
                /**
                 * 融云消息类型注册
                 * 以下信息是注册融云的模板消息  对应自定义的VIewHolder
                 */
                RongIM.getInstance().registerMessageType(LIveAnswerMessage.class);//立刻回答消息(讲师回答)
                RongIM.getInstance().registerMessageType(InviteAgreeBrokerInviteMessage.class);//经纪人同意回答邀请
                RongIM.getInstance().registerMessageType(TogetherInviteApplyJoinedMessage.class);//观众申请连麦被接通
                RongIM.getInstance().registerMessageType(TogetherInviteAgreeMessage.class);//邀请接通自动连麦
                RongIM.getInstance().registerMessageType(TogetherInviteNoReplyMessage.class);//邀请连麦，观众拒绝
                RongIM.getInstance().registerMessageType(TogetherNoReplyMessage.class);//申请连麦，观众未接通
                RongIM.getInstance().registerMessageType(TogetherJudgeInviteMessage.class);//邀请与申请同时发生
                RongIM.getInstance().registerMessageType(ForecastBrokerAdvanceMessage.class);//主播端已准备或者未直播
                RongIM.getInstance().registerMessageType(ForecastBrokerNowMessage.class);//讲师已下麦
                RongIM.getInstance().registerMessageType(ForecastWatcherNowMessage.class);//观众已离开快要直播
                RongIM.getInstance().registerMessageType(InviteBrokerInviteLiveMessage.class);//讲师同意讲师邀请
                RongIM.getInstance().registerMessageType(TogetherSwitchcamMessage.class);//交换摄像头消息
                RongIM.getInstance().registerMessageType(LiveOpenExtraMessage.class);//玩法  开辅屏
                RongIM.getInstance().registerMessageType(NotifyLiveFriendMessage.class);//通知直播好友
                RongIM.getInstance().registerMessageType(LiveGuessNotifyMessage.class);//竞猜消息
                /**
                 * 聊天室消息类型(从直播 剥离出来的新加的自定义消息模板)
                 */
                RongIM.getInstance().registerMessageType(ChatRoomMessage.class);//聊天室消息
                RongIM.getInstance().registerMessageType(StartMessage.class);//关注 分享 点赞消息
                RongIM.getInstance().registerMessageType(SystemMessage.class);//直播 系统消息
                RongIM.getInstance().registerMessageType(ReservationMessage.class);//预约消息
                RongIM.getInstance().registerMessageType(RedPacketMessage.class);//抢红包消息
                RongIM.getInstance().registerMessageType(LiveQuitMessage.class);//退出直播间消息
                RongIM.getInstance().registerMessageType(ComeLiveMessage.class);//进入直播间消息
                RongIM.getInstance().registerMessageType(SystemNewsMessage.class);//直播 系统消息
                RongIM.getInstance().registerMessageType(AwatingLinkMessage.class);//正在连麦    强制下线消息
                RongIM.getInstance().registerMessageType(TogetherInviteDenyMessage.class);//拒绝连麦
                RongIM.getInstance().registerMessageType(OpenExtrapositionMessage.class);//开维屏消息
                RongIM.getInstance().registerMessageType(LiveQuestionMessage.class);//提问消息
                RongIM.getInstance().registerMessageType(LiveAnswerMessage.class);//回答消息
                RongIM.getInstance().registerMessageType(VideoMessage.class);//播放视频消息

                // Registers template objects with the same RongIM wrapper; the message classes
                // they render were registered above.
                RongIM.getInstance().registerMessageTemplate(new GiftMessageTemplate());
                RongIM.getInstance().registerMessageTemplate(new ChatRoomMessageTemplate());
                RongIM.getInstance().registerMessageTemplate(new SystemMessageTemplate());
                RongIM.getInstance().registerMessageTemplate(new SystemNewsMessageTemplate());
                /**
                 * 充旧融云SDK所带的消息类型中     集合自定义全局消息类型中
                 * 注册子类型消息
                 */
                DemoContext.init(this);
                // From here on, types and providers go to the IM kit's own RongIM class, which has
                // the same simple name as the imported live.RongIM, so it is written fully
                // qualified.
                io.rong.imkit.RongIM.registerMessageType(OrderMessage.class);
                io.rong.imkit.RongIM.registerMessageType(TextMessage.class);
                //系统消息监听(系统消息气泡样式)
                io.rong.imkit.RongIM.registerMessageType(SystemShareMessage.class);
                //发送订单消息(发送订单消息气泡样式)
                io.rong.imkit.RongIM.registerMessageType(ClientSendOrderMessage.class);
                io.rong.imkit.RongIM.registerMessageType(BrokerManagerOrderMessage.class);
                io.rong.imkit.RongIM.registerMessageType(OrderHasPaySuccessMessage.class);
                //异步完善订单信息
                io.rong.imkit.RongIM.registerMessageType(CallBackNotificationMessage.class);
                //消息通知 消息提醒(只推送到手机)
                io.rong.imkit.RongIM.registerMessageType(EntrustNotifyMessage.class);
                //消息 行权消息气泡样式
                io.rong.imkit.RongIM.registerMessageType(EntrustMessage.class);
                //注册直播结果消息
                io.rong.imkit.RongIM.registerMessageType(LiveResultMessage.class);
                //注册聊天界面拨打自己预约未点拨打(有订单情况下)的消息类型
                io.rong.imkit.RongIM.registerMessageType(CallMessage.class);
                //聊天界面发布行权 给客户结佣
                io.rong.imkit.RongIM.registerMessageType(CallEntrustMessage.class);
                //给客户发推广
                io.rong.imkit.RongIM.registerMessageType(CallClientMessage.class);
                //系统消息监听(系统消息气泡样式)
                io.rong.imkit.RongIM.registerMessageType(SystemNewMessage.class);
                //点击好友发推广消息样式
                io.rong.imkit.RongIM.registerMessageType(FriendMessage.class);
                // Each provider is registered with the IM kit, separate from the message types
                // registered above.
                io.rong.imkit.RongIM.registerMessageTemplate(new CallBackNotificationProvider()); // 异步完善订单信息
                io.rong.imkit.RongIM.registerMessageTemplate(new OrderMessageProvider());//订单消息
                io.rong.imkit.RongIM.registerMessageTemplate(new ShowHouseMessageProvider());
                io.rong.imkit.RongIM.registerMessageTemplate(new SystemShareMessageProvider());//系统消息
                io.rong.imkit.RongIM.registerMessageTemplate(new ClientSendOrderProvider());//发送订单
                io.rong.imkit.RongIM.registerMessageTemplate(new BrokerManagerOrderProvider());
                io.rong.imkit.RongIM.registerMessageTemplate(new OrderHasPaySuccessProvider());
                io.rong.imkit.RongIM.registerMessageTemplate(new EntrustNotifyProvider());//消息通知 消息提醒(只推送到手机)
                io.rong.imkit.RongIM.registerMessageTemplate(new EntrustProvider());//消息 行权消息
                io.rong.imkit.RongIM.registerMessageTemplate(new CallProvider());//聊天界面软键盘拨打电话
                io.rong.imkit.RongIM.registerMessageTemplate(new CallEntrustProvider());//聊天界面发布行权 给客户结佣
                io.rong.imkit.RongIM.registerMessageTemplate(new CallClientProvider());//给客户发推广
                io.rong.imkit.RongIM.registerMessageTemplate(new SystemNewProvider());//系统消息
                io.rong.imkit.RongIM.registerMessageTemplate(new FriendProvider());

                //设置接收消息监听器(RongMessageUtil 经应用的 context 转发和打开页面)
                new RongMessageUtil(this);
                // The instance built on the line above is not stored; the kit receives
                // RongMessageUtil's static RECEIVER field as its listener.
                io.rong.imkit.RongIM.setOnReceiveMessageListener(RongMessageUtil.RECEIVER);
            }
        }

        // 初始化推送
        JPushInterface.init(this);

        // 初始化友盟
        umengplatform();

        // 更新判断
        getVersion(getVersion());
        // Posts a second request whose reply is ignored.
        getViewMode();

        // These helpers receive the application context only after every SDK step above has run.
        NetUtils.init(this);
        LocaUtils.init(this);
        ToastUtils.init(this);


    }


    /**
     * Builds the vendor push channel config and hands it to the push client; init calls it just
     * before the IM SDK is initialized in the main process.
     */
    private void initPush() {
        PushConfig config = new PushConfig.Builder()
                .enableVivoPush(true)
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableHWPush(true)
                .build();
        RongPushClient.setPushConfig(config);
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersion() {
        String version;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "获取失败";
        }
        return version;
    }


    //友盟的平台配置
    private void umengplatform() {
        // Reassigns the static id before it is passed to the share platform config below.
        WX_OPEN_APP_ID = "YOUR_WX_APP_ID";

        //微信 appid appsecret
        PlatformConfig.setWeixin(WX_OPEN_APP_ID, "YOUR_WX_APP_SECRET");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "https://api.weibo.com/oauth2/default.html");
        // QQ appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // Turns on the analytics SDK's logging regardless of EXTERNAL_RELEASE.
        UMConfigure.setLogEnabled(true);
    }


    /**
     * Synchronized on the class so two threads cannot both pass the flag check; the flag is set
     * before init runs, so a call that throws is not retried. It needs mInstance, so calling it
     * before onCreate passes null as the context.
     */
    public static synchronized void ensureUmengInit() {
        if (!sUmengInited) {
            sUmengInited = true;
            UMConfigure.init(mInstance, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        }
    }

    /**
     * Returns mInstance without creating one, so it is null before onCreate.
     */
    static public MyApplication get() {
        return mInstance;
    }

    /**
     * Returns mInstance, constructing a new object with new only while it is still null; after
     * onCreate it returns the platform-created application.
     */
    public static synchronized MyApplication getInstance() {
        if (mInstance == null) {
            mInstance = new MyApplication();
        }
        return mInstance;
    }

    /**
     * Assigned at the start of init and exposed through getMoccaApi.
     */
    MoccaApi moccaApi;

    public MoccaApi getMoccaApi() {
        return moccaApi;
    }

    private void initVariables() {
        // Client for OkHttpUtils requests such as getData, with 10,000 ms connect and read
        // timeouts and a logging interceptor tagged "TAG".
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new SafeLoggerInterceptor("TAG"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        // From this point getData's POSTs use the client built above.
        OkHttpUtils.initClient(okHttpClient);

        initImageLoader(this);
        setupSDKContext();
        if (!EXTERNAL_RELEASE) {
            // EXTERNAL_RELEASE false selects the video SDK's test environment, true its production
            // one.
            ZegoLiveRoom.setTestEnv(true);// 测试环境
        } else {
            ZegoLiveRoom.setTestEnv(false);// 正式环境
        }
        // NetWork is given the client from OKHttpManager, not the one built above.
        NetWork.init(OKHttpManager.getOkHttpClint());
    }

    /**
     * Configures the shared image loader: decoded images in memory up to 480 by 800, three loader
     * threads at priority 3 (NORM_PRIORITY 5 minus 2) and last-in-first-out task order so the
     * newest request loads first. The disk cache lives in the own cache directory.
     */
    public static void initImageLoader(Context context) {
        // Resolves an "app/Cache" directory under the app's storage, and its path is logged at
        // error level on every call.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "app/Cache");

        Log.e("cacheDir", cacheDir.getPath());

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .diskCacheSize(50 * 1024 * 1024)
                // 50 Mb
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiscCache(cacheDir))
                .writeDebugLogs() // Remove for releaseApp
                .build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);

    }

    // 获取当前进程的进程名
    public static String getCurProcessName(Context context) {
        // Tries the /proc cmdline of this pid first and falls back to matching the pid among
        // running app processes. It returns null when neither yields a name.
        int pid = android.os.Process.myPid();
        // 1st way (在某些设备获取不到目标数据)
        String processName = getProcessNameFromCmdline(pid);
        if (TextUtils.isEmpty(processName)) {
            // 2nd way
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Guards against a missing service and an empty or null process list before iterating.
            if (am != null && !CommonUtil.isEmpty(am.getRunningAppProcesses())) {
                for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                    if (process.pid == pid) {
                        processName = process.processName;
                        break;
                    }
                }
            }
        }
        return processName;
    }

    /**
     * Reads at most 256 bytes of the NUL-separated command line and keeps the part before the
     * first NUL. A read such as "com.x\0" with len 6 stops at i = 5 and yields "com.x". Any
     * exception, or a read of zero or fewer bytes, returns null.
     */
    private static String getProcessNameFromCmdline(int pid) {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/" + pid + "/cmdline");
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            if (len > 0) {
                // 截取到第一个 '\0' 为止
                int i = 0;
                // If no NUL appears in the bytes read, i ends equal to len and every byte read is
                // kept.
                for (; i < len; i++) {
                    if (buffer[i] != 0) {
                        continue;
                    }
                    break;
                }
                // Decoded as UTF-8 and trimmed, so leading or trailing whitespace and control
                // characters are dropped.
                return new String(buffer, 0, i, "UTF-8").trim();
            }
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * 添加Activity
     */
    public static void addActivity(Activity context) {
        // Adds without checking for duplicates; removeActivity clears every copy.
        mList.add(context);
    }

    /**
     * 遍历所有Activity并finish
     */
    public static void exit() {
        // Finishes each listed activity, then ends the process with System.exit(0) in finally, so
        // the exit happens even when a finish throws or mList is null.
        try {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).finish();
            }
            mList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    // 从activitylist列表中移除activity
    public static void removeActivity(Activity activity) {
        // Returns quietly for a null activity or before onCreate has created mList.
        if (activity == null || mList == null) {
            return;
        }

        // List.remove(Object) removes one occurrence and returns true, so the loop repeats until
        // every duplicate added by addActivity is gone.
        while (mList.remove(activity)) {

        }
    }


    /**
     * remove all activity
     */
    public static void removeAll() {
        if (mList == null || mList.isEmpty()) {
            return;
        }

        // Iterates a snapshot and empties mList first, so when these activities are later
        // destroyed and reach removeActivity there is nothing left to remove.
        List<Activity> activityList = new ArrayList<>(mList);
        mList.clear();
        for (Activity activity : activityList) {
            // Null entries, which add accepts, are skipped instead of throwing.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 添加destory的Activity
     */
    public static void addDestoryActivity(Activity activity, String activityName) {
        // Stores the activity under its name; a later call with the same name overwrites the
        // earlier one.
        destoryMap.put(activityName, activity);
    }

    /**
     * 销毁所有已添加的destory Activity
     */
    public static void destoryActivity(String activityName) {
        // Walks every key currently in destoryMap and finishes the activity stored under it.
        Set<String> keys = destoryMap.keySet();
        for (String key : keys) {
            destoryMap.get(key).finish();
        }
    }

    /**
     * Sends the version string to the "1172/android" endpoint. A reply with a data object stores
     * isUpdate, isForce and updateUrl in preferences; a reply without data changes nothing.
     * Request errors are ignored, and parse failures are caught and logged.
     */
    private void getVersion(String version) {
        VersionParam versionParam = new VersionParam();
        versionParam.app_version = version;
        String param = versionParam.toString();

        String url = "1172/android";

        getData(url, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Gson returns null for a null response body, so entity.data then throws
                    // inside this try and is handled by the catch below.
                    VersionEntity entity = new Gson().fromJson(response, VersionEntity.class);
                    if (entity.data != null) {
                        PreferencesUtils.putBoolean(mContext, "isUpdate", entity.data.is_update);
                        PreferencesUtils.putBoolean(mContext, "isForce", entity.data.is_update_force);
                        PreferencesUtils.putString(mContext, "updateUrl", entity.data.update_url);
                    }
                } catch (Exception e) {
                    Log.e("exception", e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts an empty data parameter to "000/android"; both callbacks are empty, so nothing is
     * stored from the reply.
     */
    private void getViewMode() {
        String param = "";
        String url = "000/android";
        getData(url, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    /**
     * Sends a form POST to Urls.WEB_SERVER_PATH plus the given path. It carries the version code
     * as app_version, the param string as data, and a Bearer header built from the stored
     * "app_token". For "1172/android" the request goes to WEB_SERVER_PATH followed by
     * "1172/android".
     */
    protected void getData(String url, String param, StringCallback
            stringCallback) {
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + url).addParams("data", param).build().execute(stringCallback);
    }


    /**
     * Reads the first line of /proc/pid/cmdline. trim strips characters at or below space,
     * including trailing NUL bytes, so a line like "com.x\0" yields "com.x". Any Throwable is
     * printed and null is returned.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Gives the video SDK an anonymous context whose callbacks return mInstance, so it must run
     * after onCreate sets that field, as it does from init. The null answers leave log folder,
     * library path, sub-folder and log hook to the SDK defaults.
     */
    public static void setupSDKContext() {
        ZegoLiveRoom.setSDKContext(new ZegoLiveRoom.SDKContextEx() {
            // SDK会通过 getAppContext() 获取用户的 Application Context
            @NonNull
            @Override
            public Application getAppContext() {
                return mInstance;
            }

            @Override
            @Nullable
            public String getLogPath() {
                return null;
            }

            // 返回null 使用默认的so路径
            @Override
            @Nullable
            public String getSoFullPath() {
                return null;
            }

            // 日志大小 10M
            @Override
            public long getLogFileSize() {
                // 10 × 1024 × 1024 gives a log file limit of 10,485,760 bytes.
                return 10 * 1024 * 1024;
            }

            @Override
            @Nullable
            public String getSubLogFolder() {
                return null;
            }

            @Override
            @Nullable
            public IZegoLogHookCallback getLogHookCallback() {
                return null;
            }
        });
    }


}
