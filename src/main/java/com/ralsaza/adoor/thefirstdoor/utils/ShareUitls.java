/*
 * Opens a share board for four platforms and shares a web link whose title and description are set
 * for each platform. After a successful share it broadcasts an intent that names the platform,
 * then posts the live record id to the server. share stores the context and live record id in
 * fields, and the shared listener and sharereturn read them later. The board click sets shar_type,
 * and onResult reads it and clears it. The hosting activity must pass its activity results to
 * umengback after share has set mContext.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveRecordIdParam;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class ShareUitls {

    /**
     * Holds the context from the latest share call. Toasts, the broadcast and umengback all use
     * it, so a new share call replaces it for any callback still pending.
     */
    private Context mContext;
    /**
     * Created lazily by getInstance; every caller shares this one instance and its fields.
     */
    private static ShareUitls instance;
    private String type = "";
    private String uid = "";
    private String houseid = "";//楼盘id
    private String live_record_id = "";//直播记录id
    /**
     * Set to a platform tag when a board item is clicked; onResult reads it and resets it to
     * empty.
     */
    private String shar_type = ""; //分享类型
    UMImage image2image;

    //单例模式
    public static synchronized ShareUitls getInstance() {
        // The synchronized method makes sure only one instance is created, even if several threads
        // call it at once.
        if (instance == null) {
            instance = new ShareUitls();
        }
        return instance;
    }

    /**
     * 分享
     *
     * @param mContext
     * @param text
     * @param broker_name
     * @param resoures
     * @param live_record_id
     */
    public void share(Context mContext, String text, String title, String broker_name, String urls, String resoures, final String live_record_id, final String uid) {
        // Overwritten on every call, so later callbacks report the most recent share.
        this.mContext = mContext;
        this.live_record_id = live_record_id;
        //缩略图
        UMImage thumbImage = new UMImage(mContext, resoures);
        ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    shar_type = "WEIXIN";
                    // WeChat and Moments link to LIVING_SHARE_WeChat with query parameters, e.g.
                    // live_record_id "12" and uid "7" give "?live_id=12&uid=7"; Sina and QQ link
                    // to urls instead.
                    UMWeb web = new UMWeb(Urls.LIVING_SHARE_WeChat + "?live_id=" + live_record_id + "&uid=" + uid);
                    web.setTitle(title);//标题
                    web.setThumb(thumbImage); //缩略图
                    web.setDescription("我" + text + "项目邀你来直播看房，快点加入吧！");//描述
                    // The context passed to share must be an Activity, or this cast throws
                    // ClassCastException.
                    new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withText("我" + text + "项目邀你来直播看房，快点加入吧！")
                            .withMedia(web)
                            .share();
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    shar_type = "WEIXIN_CIRCLE";
                    UMWeb web = new UMWeb(Urls.LIVING_SHARE_WeChat + "?live_id=" + live_record_id + "&uid=" + uid);
                    // With title "T", broker_name "B" and text "X", the title becomes "T，BX"
                    // followed by the fixed invitation suffix.
                    web.setTitle(title + "，" + broker_name + text + "项目直播，邀请你来看房！");//标题
                    web.setThumb(thumbImage);  //缩略图
                    web.setDescription(broker_name + text + "项目直播，邀请你来看房！");//描述
                    new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withText(broker_name + text + "项目直播，邀请你来看房！")
                            .withMedia(web)
                            .share();

                } else if (share_media == SHARE_MEDIA.SINA) {
                    shar_type = "SINA";
                    UMWeb web = new UMWeb(urls);
                    web.setTitle(title);//标题
                    web.setThumb(thumbImage); //缩略图
                    web.setDescription("我" + text + "项目邀你来直播看房，快点加入吧！");//描述
                    new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)
                            .withText("我" + text + "项目邀你来直播看房，快点加入吧！")
                            .withMedia(web)
                            .share();

                } else if (share_media == SHARE_MEDIA.QQ) {
                    shar_type = "QQ";
                    UMWeb web = new UMWeb(urls);
                    web.setTitle(title);//标题
                    web.setThumb(thumbImage); //缩略图
                    web.setDescription("我" + text + "项目邀你来直播看房，快点加入吧！");//描述
                    new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener)
                            .withText("我" + text + "项目邀你来直播看房，快点加入吧！")
                            .withMedia(web)
                            .share();
                }
            }
        };
        //设置显示的平台
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ
        };
        // Default content attached to the board itself; each platform branch above builds its own
        // content and ShareAction.
        UMWeb web = new UMWeb(urls);
        web.setTitle(title);//标题
        web.setThumb(thumbImage); //缩略图
        web.setDescription("我" + text + "项目邀你来直播看房，快点加入吧！");//描述
        // Passes the plain text rather than the phrase built for the description.
        new ShareAction((Activity) mContext).setDisplayList(displaylist)
                .withText(text)
                .withMedia(web)
                .setListenerList(umShareListener, umShareListener, umShareListener, umShareListener)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }


    //分享的回调==================================================================
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override

        public void onResult(SHARE_MEDIA platform) {
            // The action and the extra key are both "share_type"; receivers get the platform name
            // in the extra.
            Intent mIntent = new Intent("share_type");
            //分享成功的回调，有的第三方需要联网成功是成功
            if ("WEIXIN".equals(shar_type)) {
                shar_type = "";
                mIntent.putExtra("share_type", "微信");
            } else if ("WEIXIN_CIRCLE".equals(shar_type)) {
                shar_type = "";
                mIntent.putExtra("share_type", "朋友圈");
            } else if ("SINA".equals(shar_type)) {
                shar_type = "";
                mIntent.putExtra("share_type", "微博");
            } else if ("QQ".equals(shar_type)) {
                shar_type = "";
                mIntent.putExtra("share_type", "QQ");
            } else {
                // If the platform is not recognized, the intent is still sent, but without the
                // extra.
                shar_type = "";
            }
            // The broadcast is sent on every successful result, before the server report starts.
            mContext.sendBroadcast(mIntent);
            // Uses the live_record_id field from the latest share call, not a value tied to this
            // platform callback.
            sharereturn(mContext, live_record_id);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only a toast is shown; no broadcast or server report is made on failure.
            Toast.makeText(mContext, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    //==========================page activity做分享还要在分享界面做个回调==============================================
    public void umengback(int requestCode, int resultCode, Intent data) {
        // 设置回调
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    //================================================================友盟 的分享返回的值，返回给后台========================================================
    protected void sharereturn(final Context mContext, String live_record_id) {
        // The request's data parameter is this object's toString output.
        LiveRecordIdParam liveRecordIdParam=new LiveRecordIdParam();
        liveRecordIdParam.setLive_record_id(live_record_id);
        //加载网络
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext))) //发布版本号
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1064/android")
                .addParams("data", liveRecordIdParam.toString())
                .build().execute(new StringCallback() {
            // Network failures are ignored, with no toast.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only status "100000" counts as success; any other status shows the server's
                    // msg. A missing key or a body that is not JSON throws, and the catch below
                    // prints the error and shows no toast.
                    if(dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(mContext,"分享成功");
                    }else{
                        ToastMessage.showToast(mContext,dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
