/*
 * Builds and launches social shares of a live or preview record through ShareGateway and the Umeng
 * SDK. The text, link and image depend on the platform, live_statue, house_type and broker_show.
 * The constructor shows a progress dialog at once. Either share overload then stores its arguments
 * in fields and calls initshare, which routes to share_web, share_img, share_video or a plain-text
 * SMS share. WeChat friend and, when house_id is set, WeChat Moments shares that are not in list
 * mode first request a cover image from the server and start the share from the network callback.
 * Starting a share reports the platform to the "1064/android" endpoint. umShareListener closes the
 * dialog and, on success, broadcasts the platform label. All of this runs on mutable fields that
 * each share call overwrites.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ShareU;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ShareMiniImageEntity;
import com.ralsaza.adoor.thefirstdoor.share.MiniProgramTarget;
import com.ralsaza.adoor.thefirstdoor.share.ShareGateway;
import com.ralsaza.adoor.thefirstdoor.share.ShareLinks;
import com.ralsaza.adoor.thefirstdoor.share.WebPageUrl;
import com.ralsaza.adoor.thefirstdoor.view.MProgressDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class BNShareUitls {
    /**
     * Record id from the constructor; it goes into every share link, every mini-program target and
     * the share report.
     */
    private String live_record_id = "";
    /**
     * Display label of the platform, set by getShare_type. umShareListener puts it in the success
     * broadcast and then clears it.
     */
    private String shar_type = "";
    /**
     * Platform code that getShare_type sends to the report endpoint, for example "wx_timeline" for
     * Moments.
     */
    private String share_to = "";
    private String TITLE = "\u4f60\u4e0e\u623f\u5b50\u53ea\u6709\u4e00\u6247\u95e8\u7684\u8ddd\u79bb";
    /**
     * Description text that both share overloads build from project_name; it is sent with web-page
     * and mini-program shares.
     */
    private String TEXT = "";
    /**
     * Always equal to the constructor id. It is sent as live_id or id to the cover endpoints and
     * used as the video address in the "video" branch.
     */
    private String VIDEOURL = "";
    private String house_id = "";
    /**
     * Read once in the constructor from the int preference "share_uid" and turned into a string,
     * then passed to every ShareLinks builder.
     */
    private String shareUid = "";
    private Context mContext;
    Bitmap bitmap;
    Bitmap wxbitmap;
    String image_Thumb;
    MProgressDialog mMProgressDialog;
    private UMImage image;
    /**
     * Built from wxbitmap in the Bitmap overload; used as the thumbnail of list-mode WeChat friend
     * mini-program shares.
     */
    private UMImage wximage;
    String live_statue;
    /**
     * Only the Bitmap overload sets this. A URL-overload call on a fresh instance leaves it false,
     * so WeChat shares then fetch a server cover.
     */
    boolean is_list;
    SHARE_MEDIA type;
    boolean broker_show;
    String house_type;
    String broker_name;
    String project_name;
    String image_url;

    /**
     * The context is cast to Activity here and in every ShareGateway call, so it must be an
     * Activity. The dialog shown here stays up until a listener callback or dismissProgressSafely
     * closes it.
     */
    public BNShareUitls(Context context, String id) {
        mContext = context;
        mMProgressDialog = new MProgressDialog((Activity) mContext, true);
        mMProgressDialog.show();
        live_record_id = id;
        shareUid = String.valueOf(PreferencesUtils.getInt(mContext, "share_uid"));

        VIDEOURL = id;
    }

    /**
     * 使用图片地址的分享
     */
    public void share(String broker_name, String project_name, String image_Thumb, String image_url, String share_type, SHARE_MEDIA type, String live_statue, String house_type, boolean broker_show, String house_id) {
        // Stores the arguments for initshare and loads the thumbnail from the image_Thumb address.
        // bitmap, wxbitmap and is_list are left as they were, so the "image" type and the
        // list-mode WeChat paths use values from an earlier call.
        this.live_statue = live_statue;
        this.house_id = house_id;
        this.broker_show = broker_show;
        this.type = type;
        this.project_name = project_name;
        this.house_type = house_type;
        this.broker_name = broker_name;
        this.image_Thumb = image_Thumb;
        this.image_url = image_url;
        image = new UMImage(mContext, image_Thumb);
        // With project_name "A", the text becomes the fixed sentence with "A" inserted between its
        // two halves.
        TEXT = "我在" + project_name + "项目邀你来直播看房，快点加入吧！";
        initshare(share_type);
    }

    /**
     * 使用Bitmap的分享
     */
    public void share(String broker_name, String project_name, String image_Thumb, String image_url, String share_type, SHARE_MEDIA type, String live_statue, String house_type, boolean broker_show, String house_id, Bitmap bitmap, Bitmap wxbitmap, boolean is_list) {
        // Same as the URL overload, and also stores the two bitmaps and the list flag.
        this.live_statue = live_statue;
        this.house_id = house_id;
        this.broker_show = broker_show;
        this.type = type;
        this.project_name = project_name;
        this.house_type = house_type;
        this.broker_name = broker_name;
        this.image_url = image_url;
        this.image_Thumb = image_Thumb;
        this.bitmap = bitmap;
        this.wxbitmap = wxbitmap;
        this.is_list = is_list;
        TEXT = "我在" + project_name + "项目邀你来直播看房，快点加入吧！";
        // In list mode, Moments shares use this bitmap image directly instead of fetching a cover.
        image = new UMImage(mContext, bitmap);
        wximage = new UMImage(mContext, wxbitmap);

        initshare(share_type);
    }

    /**
     * 分享
     */
    UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The dialog is closed once the SDK starts the share, before the outcome is known; the
            // later callbacks dismiss it again.
            mMProgressDialog.dismiss();
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            mMProgressDialog.dismiss();
            Intent intent = null;
            // The broadcast action follows live_statue: "trailer" for previews and "share_type"
            // for every other state, with the platform label as an extra.
            if ("trailer".equals(live_statue)) {
                intent = new Intent("trailer");
            } else {
                intent = new Intent("share_type");
            }
            intent.putExtra("shar_type", shar_type);
            // The label is cleared after it is sent, so a later success with no fresh
            // getShare_type call broadcasts an empty label.
            shar_type = "";
            mContext.sendBroadcast(intent);
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            mMProgressDialog.dismiss();
            // getShare_type has already reported this share_to before the share opened.
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            mMProgressDialog.dismiss();
            // A cancelled share has already been reported by getShare_type, because reporting
            // happens before the share opens.
            Toast.makeText(mContext, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * A switch on a String throws NullPointerException when share_type is null. "Emoji", "music"
     * and unknown types start no share and leave the dialog showing.
     */
    public void initshare(String share_type) {
        WebPageUrl webUrl = null;
        switch (share_type) {

            case "Emoji":

                break;
            case "image":
                // Uses the bitmap field, which only the Bitmap overload sets. The image is set as
                // its own thumbnail.
                UMImage bitmapImage = new UMImage(mContext, bitmap);
                bitmapImage.setThumb(bitmapImage);
                share_img(bitmapImage, type);
                break;

            case "web":
                // Both WeChat targets choose a title first. The live_statue checks below may then
                // replace it and pick the link.
                if (type == SHARE_MEDIA.WEIXIN || type == SHARE_MEDIA.WEIXIN_CIRCLE) {

                    if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        // With broker_show set, Moments gets the commission-style title whatever
                        // the house_type. Otherwise house_type picks the prefix: "new", "second",
                        // or the rental prefix for any other value.
                        if (broker_show) {
                            TITLE = "【" + project_name + "】佣金高、结佣快！用简单的方式去赚钱！打开一扇门足不出户了解项目最近动态！";
                        } else {
                            if ("new".equals(house_type)) {
                                TITLE = "【新房】您与房子只有一扇门的距离！「" + broker_name + "」正在直播「" + project_name + "」，" + "邀请您一起来看房！";
                            } else if ("second".equals(house_type)) {
                                TITLE = "【二手房】您与房子只有一扇门的距离！「" + broker_name + "」正在直播「" + project_name + "」，" + "邀请您一起来看房！";
                            } else {
                                TITLE = "【租房】您与房子只有一扇门的距离！「" + broker_name + "」正在直播「" + project_name + "」，" + "邀请您一起来看房！";
                            }
                        }
                    } else {
                        if (broker_show) {
                            TITLE = "【" + project_name + "】佣金高、结佣快快来推荐客户吧!";
                        } else {
                            TITLE = "「" + broker_name + "」正在直播「" + project_name + "」,邀请您一起来看房!";
                        }
                        // "topics" overrides the title chosen just above, even when broker_show is
                        // true.
                        if ("topics".equals(house_type)) {
                            TITLE = "「" + broker_name + "」将直播「" + project_name + "」,邀请您一起来观看!";
                        }
                    }
                    // For "trailer" and "answer_liveing" the title chosen above is discarded. For
                    // example, a trailer with broker_show true still gets the preview-invitation
                    // title. Every state except "trailer" uses liveWeChatUrlWithInit.
                    if ("live".equals(live_statue)) {
                        webUrl = ShareLinks.liveWeChatUrlWithInit(live_record_id, shareUid);
                    } else if ("trailer".equals(live_statue)) {
                        TITLE = "【" + broker_name + "】将直播【" + project_name + "】，邀请您一起来看房！";
                        webUrl = ShareLinks.trailerWebUrl(live_record_id, shareUid);
                    } else if ("answer_liveing".equals(live_statue)) {
                        TITLE = "【" + project_name + "】房产答人活动正在进行中，快来瓜分奖金吧~";
                        webUrl = ShareLinks.liveWeChatUrlWithInit(live_record_id, shareUid);
                    } else {
                        webUrl = ShareLinks.liveWeChatUrlWithInit(live_record_id, shareUid);
                    }
                } else if (type == SHARE_MEDIA.SMS) {
                    if (broker_show) {
                        TITLE = "我发现了一个佣金高、结佣快的项目，快来推荐客户吧【" + project_name + "】佣金高、结佣快！用简单的方式去赚钱!打开一扇门足不出户了解项目最近动态!";
                    } else {
                        TITLE = "【一扇门】您与房子只有一扇门的距离!「" + broker_name + "」正在直播「" + project_name + "」," + "好房源不错过!「http://hotapp.cn/11601374」";
                    }
                    ShareGateway.shareText((Activity) mContext, type, TITLE, umShareListener);
                    getShare_type(type);
                    break;
                } else if (type == SHARE_MEDIA.QZONE) {
                    webUrl = webUrlForWapPlatform();
                    if (broker_show) {
                        TITLE = "【" + project_name + "】佣金高、结佣快！快来推荐客户吧！";
                    } else {
                        TITLE = "「" + broker_name + "」正在直播「" + project_name + "」,邀请您一起来看房！";
                    }
                } else {
                    webUrl = webUrlForWapPlatform();
                    if (broker_show) {
                        TITLE = "【" + project_name + "】佣金高、结佣快！快来推荐客户吧!";
                    } else {
                        TITLE = "「" + broker_name + "」正在直播「" + project_name + "」,邀请您一起来看房！";
                    }
                }

                // For WeChat friend and Moments-with-house, share_web ignores webUrl and shares a
                // mini program or an image instead.
                share_web(webUrl, type);
                break;
            case "music":
                break;
            case "video":
                // The thumbnail is rebuilt from the image_Thumb address, replacing any bitmap
                // image. The record id held in VIDEOURL becomes the video address.
                image = new UMImage(mContext, image_Thumb);
                UMVideo video = new UMVideo(VIDEOURL);
                video.setTitle("This is music title");//视频的标题
                video.setThumb(image);//视频的缩略图
                video.setDescription("my description");//视频的描述
                share_video(video, type);
                break;
        }
    }

    /**
     * 非微信平台使用的网页链接
     */
    private WebPageUrl webUrlForWapPlatform() {
        // Maps the state to a link: "live" gives liveWapUrlWithInit, "trailer" gives
        // trailerWebUrl, "answer_liveing" gives liveWeChatUrlWithInit, and anything else,
        // including null, gives liveWapUrl.
        return "live".equals(live_statue)
            ? ShareLinks.liveWapUrlWithInit(live_record_id, shareUid)
            : "trailer".equals(live_statue)
            ? ShareLinks.trailerWebUrl(live_record_id, shareUid)
            : "answer_liveing".equals(live_statue)
            ? ShareLinks.liveWeChatUrlWithInit(live_record_id, shareUid)
            : ShareLinks.liveWapUrl(live_record_id, shareUid);
    }

    /**
     * Preview records open the trailer mini-program page; every other state opens the live page.
     */
    private MiniProgramTarget currentMiniTarget() {
        return "trailer".equals(live_statue)
            ? ShareLinks.trailerMiniTarget(live_record_id, shareUid)
            : ShareLinks.liveMiniTarget(live_record_id, shareUid);
    }

    /**
     * The platform is reported first, whichever path follows. The code treats a false return from
     * ShareGateway as no share launched and closes the dialog itself, since no listener callback
     * would do it.
     */
    private void share_web(WebPageUrl webUrl, SHARE_MEDIA
        type) {
        getShare_type(type);
        if (type == SHARE_MEDIA.WEIXIN) {
            // Outside list mode, the friend share waits for a server cover: endpoint
            // "2828/android" for previews, "2826/android" otherwise. In list mode it shares at
            // once with wximage.
            if (!is_list) {
                if ("trailer".equals(live_statue)) {
                    getYugaoChatMiniImage(type);
                } else {
                    getChatMiniImage(type);
                }
            } else {
                if (!ShareGateway.shareMiniProgram((Activity) mContext, type, currentMiniTarget(), TITLE,
                        TEXT, wximage, umShareListener)) {
                    dismissProgressSafely();
                }
            }
        } else if (type == SHARE_MEDIA.WEIXIN_CIRCLE && !TextUtils.isEmpty(house_id)) {
            if (!is_list) {
                if ("trailer".equals(live_statue)) {
                    getYugaoMiniImage();
                } else {
                    getMiniImage();

                }
            } else {
                if (!ShareGateway.shareImage((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, image,
                        umShareListener)) {
                    dismissProgressSafely();
                }
            }

        } else {
            // The thumbnail is always rebuilt from image_Thumb, so a bitmap from the Bitmap
            // overload is not used for web-page shares.
            image = new UMImage(mContext, image_Thumb);
            if (!ShareGateway.shareWeb((Activity) mContext, type, webUrl, TITLE, TEXT, image,
                    null, umShareListener)) {
                dismissProgressSafely();
            }
        }
    }


    /**
     * Sends house_id, the record id as live_id, and broker_show as "true" or "false". The cover
     * URL from the response is then shared to Moments as an image.
     */
    public void getMiniImage() {
        //获取直播/回放的朋友圈分享封面
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("house_id", house_id);
        hashMap.put("live_id", VIDEOURL);
        hashMap.put("broker_show", "" + broker_show);
        NetUtils.request("2825/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                Log.e("BNShare", "[直播/回放] 封面接口失败 house_id=" + house_id + " live_id="
                        + VIDEOURL);
                // Network failure and an exception both close the dialog and show a toast, so the
                // user is not left behind a spinner.
                dismissProgressSafely();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onE(Exception e) {
                Log.e("BNShare", "[直播/回放] 封面接口异常 house_id=" + house_id, e);
                dismissProgressSafely();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSucess(String data) {
                L.e("2825/android", data);
                ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);
                // The share needs a parsed entity with a non-empty url. Otherwise the raw response
                // is logged, the dialog closed and a cover-failure toast shown.
                if (mShareMiniImageEntity != null && !TextUtils.isEmpty(mShareMiniImageEntity.getUrl())) {
                    UMImage shareImage = new UMImage(mContext, mShareMiniImageEntity.getUrl());
                    // QUALITY compression is set on the cover before it is shared.
                    shareImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    if (!ShareGateway.shareImage((Activity) mContext,
                            SHARE_MEDIA.WEIXIN_CIRCLE, shareImage, umShareListener)) {
                        dismissProgressSafely();
                    }
                } else {
                    Log.e("BNShare", "[直播/回放] 封面接口返回无有效 url，原始响应=" + data);
                    dismissProgressSafely();
                    if (mContext != null) {
                        Toast.makeText(mContext, "分享封面生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Preview variant of getMiniImage: it sends only the record id as "id" and handles the reply
     * the same way.
     */
    public void getYugaoMiniImage() {
        //获取预告的朋友圈分享封面
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("id", VIDEOURL);
        NetUtils.request("2827/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                Log.e("BNShare", "[预告] 封面接口失败 house_id=" + house_id + " live_id="
                        + VIDEOURL);
                dismissProgressSafely();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onE(Exception e) {
                Log.e("BNShare", "[预告] 封面接口异常 house_id=" + house_id, e);
                dismissProgressSafely();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSucess(String data) {
                L.e("2827/android", data);
                ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);
                if (mShareMiniImageEntity != null && !TextUtils.isEmpty(mShareMiniImageEntity.getUrl())) {
                    UMImage shareImage = new UMImage(mContext, mShareMiniImageEntity.getUrl());
                    shareImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    if (!ShareGateway.shareImage((Activity) mContext,
                            SHARE_MEDIA.WEIXIN_CIRCLE, shareImage, umShareListener)) {
                        dismissProgressSafely();
                    }
                } else {
                    Log.e("BNShare", "[预告] 封面接口返回无有效 url，原始响应=" + data);
                    dismissProgressSafely();
                    if (mContext != null) {
                        Toast.makeText(mContext, "分享封面生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The reply arrives later, so TITLE, TEXT and the mini-program target are read from the fields
     * at callback time. A share call made in between changes what is sent.
     */
    public void getChatMiniImage(SHARE_MEDIA type) {
        //获取直播的微信好友小程序封面
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("house_id", house_id);
        hashMap.put("live_id", VIDEOURL);
        hashMap.put("broker_show", "" + broker_show);
        NetUtils.request("2826/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                Log.e("BNShare", "[直播-微信好友] 小程序封面接口失败 house_id=" + house_id + " live_id="
                        + VIDEOURL);
                dismissProgressSafely();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onE(Exception e) {
                Log.e("BNShare", "[直播-微信好友] 小程序封面接口异常 house_id=" + house_id, e);
                dismissProgressSafely();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSucess(String data) {
                L.e("2825/android", data);
                ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);
                if (mShareMiniImageEntity != null && !TextUtils.isEmpty(mShareMiniImageEntity.getUrl())) {
                    // The server cover becomes the mini-program thumbnail in place of wximage.
                    UMImage thumb = new UMImage(mContext, mShareMiniImageEntity.getUrl());
                    thumb.compressStyle = UMImage.CompressStyle.QUALITY;
                    if (!ShareGateway.shareMiniProgram((Activity) mContext, type,
                            currentMiniTarget(), TITLE, TEXT, thumb, umShareListener)) {
                        dismissProgressSafely();
                    }
                } else {
                    Log.e("BNShare", "[直播-微信好友] 小程序封面无有效 url，原始响应=" + data);
                    dismissProgressSafely();
                    if (mContext != null) {
                        Toast.makeText(mContext, "分享封面生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Preview variant of getChatMiniImage: it sends only the record id as "id" to "2828/android".
     * currentMiniTarget picks the trailer page if live_statue is still "trailer" when the reply
     * arrives.
     */
    public void getYugaoChatMiniImage(SHARE_MEDIA type) {
        //获取预告的微信好友小程序封面
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("id", VIDEOURL);
        NetUtils.request("2828/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                Log.e("BNShare", "[预告-微信好友] 小程序封面接口失败 house_id=" + house_id + " live_id="
                        + VIDEOURL);
                dismissProgressSafely();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onE(Exception e) {
                Log.e("BNShare", "[预告-微信好友] 小程序封面接口异常 house_id=" + house_id, e);
                dismissProgressSafely();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSucess(String data) {
                L.e("2828/android", data);
                ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);
                if (mShareMiniImageEntity != null && !TextUtils.isEmpty(mShareMiniImageEntity.getUrl())) {
                    UMImage thumb = new UMImage(mContext, mShareMiniImageEntity.getUrl());
                    thumb.compressStyle = UMImage.CompressStyle.QUALITY;
                    if (!ShareGateway.shareMiniProgram((Activity) mContext, type,
                            currentMiniTarget(), TITLE, TEXT, thumb, umShareListener)) {
                        dismissProgressSafely();
                    }
                } else {
                    Log.e("BNShare", "[预告-微信好友] 小程序封面无有效 url，原始响应=" + data);
                    dismissProgressSafely();
                    if (mContext != null) {
                        Toast.makeText(mContext, "分享封面生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Checks isShowing before dismissing and swallows any exception, so a dismissal after the host
     * window has gone cannot crash the callback that calls it.
     */
    private void dismissProgressSafely() {
        try {
            if (mMProgressDialog != null && mMProgressDialog.isShowing()) {
                mMProgressDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 图片分享
     */
    private void share_img(UMImage image, SHARE_MEDIA type) {

        // The report is sent before the share launches, so a cancelled or failed share is still
        // counted.
        getShare_type(type);
        if (!ShareGateway.shareImage((Activity) mContext, type, image, umShareListener)) {
            dismissProgressSafely();
        }
    }

    /**
    * 视频分享
    */

    private void share_video(UMVideo video, SHARE_MEDIA type) {
        getShare_type(type);
        if (!ShareGateway.shareVideo((Activity) mContext, type, video, umShareListener)) {
            dismissProgressSafely();
        }
    }

    /**
     * Maps each listed platform to a display label and a report code, then reports it. For
     * example, WEIXIN_CIRCLE gives "朋友圈" and "wx_timeline". Any other platform leaves both fields
     * unchanged and sends no report.
     */
    private void getShare_type(SHARE_MEDIA type) {
        switch (type) {
            case QQ:
                shar_type = "QQ";
                share_to = "qq";
                sharereturn(mContext, live_record_id, share_to);
                break;
            case QZONE:
                shar_type = "Qzone";
                share_to = "qq_zone";
                sharereturn(mContext, live_record_id, share_to);
                break;
            case WEIXIN:
                shar_type = "微信";
                share_to = "wx_friend";
                sharereturn(mContext, live_record_id, share_to);
                break;
            case WEIXIN_CIRCLE:
                shar_type = "朋友圈";
                share_to = "wx_timeline";
                sharereturn(mContext, live_record_id, share_to);
                break;
            case SINA:
                shar_type = "微博";
                share_to = "weibo";
                sharereturn(mContext, live_record_id, share_to);
                break;
            case SMS:
                shar_type = "短信";
                share_to = "sms";
                sharereturn(mContext, live_record_id, share_to);
                break;
        }
    }

    protected void sharereturn(Context mContext, String live_record_id, String
            share_to) {
        // live_record_id is set only when it is non-empty, while share_to is always set. The
        // serialized object is posted as the "data" form field.
        final ShareU liveRecordIdParam = new ShareU();
        if (!TextUtil.isEmpty(live_record_id)) {
            liveRecordIdParam.setLive_record_id(live_record_id);
        }
        liveRecordIdParam.setShare_to(share_to);
        Log.i("1064/android", liveRecordIdParam.toString());
        // The request carries the app version code and a bearer token read from the "app_token"
        // preference, and is posted to WEB_SERVER_PATH plus "1064/android".
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext,
                        "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1064/android")
                .addParams("data", liveRecordIdParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response is only logged and its status read. A status of "100000"
                        // counts as success, and a parse error is just printed.
                        try {
                            Log.i("1064/android", liveRecordIdParam.toString() + response);
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            boolean flag = false; //是否执行成功
                            if (status.equals("100000")) {
                                flag = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
