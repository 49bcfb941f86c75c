/*
 * Builds and sends every Umeng ShareAction for web pages, mini program cards, images, text, video
 * and the share board. Each public method except shareText first checks its required input. On
 * null it calls reject, which logs, shows a toast if the activity is still alive and returns
 * false. Otherwise it builds the media, attaches the caller's listener, triggers the share and
 * returns true. All actions come from newAction, so MyApplication.ensureUmengInit runs before each
 * one. shareMiniProgram delegates to shareWeb when the card cannot be used.
 */
package com.ralsaza.adoor.thefirstdoor.share;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享链路的统一出口：所有 ShareAction 都从这里构造和发出。
 *
 * <ul>
 *   <li>地址以校验过的对象（{@link WebPageUrl} / {@link MiniProgramTarget}）传入，
 *       签名里不出现 {@code String url}。</li>
 *   <li>校验不通过只记录、提示，不抛出；分享函数返回 false。</li>
 * </ul>
 */
public final class ShareGateway {

    private static final String TAG = "ShareGateway";

    private ShareGateway() {
    }

    /** 分享动作的唯一构造点——先确保友盟 SDK 已初始化。 */
    private static ShareAction newAction(Activity activity) {
        // Runs before every ShareAction, since all public methods obtain their action here.
        MyApplication.ensureUmengInit();
        return new ShareAction(activity);
    }

    /** 网页分享：标题 + 描述 + 缩略图，可附带文本。 */
    public static boolean shareWeb(Activity activity, SHARE_MEDIA platform, WebPageUrl url,
                                   String title, String description, UMImage thumb,
                                   String headline,
                                   UMShareListener listener) {
        // A null url means WebPageUrl rejected the link, so the share is abandoned rather than
        // sent with no address.
        if (url == null) {
            return reject(activity, "网页分享缺少合法链接");
        }
        UMWeb web = new UMWeb(url.value());
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(description);
        ShareAction action = newAction(activity).setPlatform(platform)
                .setCallback(listener)
                .withMedia(web);
        // The headline is optional; the mini program fallback passes null here, so that web card
        // goes out without extra text.
        if (headline != null) {
            action.withText(headline);
        }
        // A true return only means share() was called; the actual outcome reaches the caller
        // through listener.
        action.share();
        return true;
    }

    /** 小程序分享，带低版本微信使用的网页兜底链接。 */
    public static boolean shareMiniProgram(Activity activity, SHARE_MEDIA platform,
                                           MiniProgramTarget target,
                                           String title, String description, UMImage thumb,
                                           UMShareListener listener) {
        if (target == null) {
            return reject(activity, "小程序分享缺少分享目标");
        }
        WebPageUrl fallbackUrl = target.lowVersionFallbackUrl();
        MiniProgramPath path = target.path();
        // The id is read and validated from configuration on every call, so a bad configured value
        // logs a violation each time.
        MiniProgramId miniId = ShareLinks.miniProgramId();
        // 小程序卡片只用于微信；路径或 id 缺失、或平台不是微信时，降级为网页分享。
        boolean miniProgramUsable = path != null
                && miniId != null
                && platform == SHARE_MEDIA.WEIXIN;
        // For example, a valid target shared to a non-WEIXIN platform, or any target whose path
        // failed validation, lands here and is sent as a plain web share of the fallback URL. If
        // that URL is also null, shareWeb rejects it and false is returned.
        if (!miniProgramUsable) {
            Log.e(TAG, "[od_lux#35] 小程序卡片不可用（path=" + path
                    + " miniId=" + miniId
                    + " platform=" + platform + "），降级为网页分享");
            return shareWeb(activity, platform, fallbackUrl, title, description, thumb,
                    null, listener);
        }
        // This is reached only when the card is usable. The card is built on the fallback URL, so
        // a missing one aborts the share instead of sending a card without it.
        if (fallbackUrl == null) {
            return reject(activity, "小程序分享缺少合法兜底网页链接");
        }
        // The UMMin is built on the fallback web address, while the path and the gh_ id set below
        // select the mini program page.
        UMMin mini = new UMMin(fallbackUrl.value());
        mini.setThumb(thumb);
        mini.setTitle(title);
        mini.setDescription(description);
        mini.setPath(path.value());
        mini.setUserName(miniId.value());
        newAction(activity).setPlatform(platform)
                .setCallback(listener)
                .withMedia(mini)
                .share();
        return true;
    }

    /** 图片分享。 */
    public static boolean shareImage(Activity activity, SHARE_MEDIA platform, UMImage image,
                                     UMShareListener listener) {
        if (image == null) {
            return reject(activity, "图片分享缺少图片");
        }
        newAction(activity).setPlatform(platform)
                .setCallback(listener)
                .withMedia(image)
                .share();
        return true;
    }

    /** 纯文本分享。 */
    public static boolean shareText(Activity activity, SHARE_MEDIA platform, String text,
                                    UMShareListener listener) {
        // No input is checked here, so shareText always returns true.
        newAction(activity).setPlatform(platform)
                .setCallback(listener)
                .withText(text)
                .share();
        return true;
    }

    /** 视频分享。 */
    public static boolean shareVideo(Activity activity, SHARE_MEDIA platform, UMVideo video,
                                     UMShareListener listener) {
        if (video == null) {
            return reject(activity, "视频分享缺少视频");
        }
        newAction(activity).setPlatform(platform)
                .withMedia(video)
                .setCallback(listener)
                .share();
        return true;
    }

    /** 弹出宫格分享面板，各平台共用同一个分享回调。 */
    public static boolean openShareBoard(Activity activity, SHARE_MEDIA[] platforms,
                                         WebPageUrl url, String title, String description,
                                         UMImage thumb, String recommendation,
                                         UMShareListener listener,
                                         ShareBoardlistener boardClick) {
        if (url == null) {
            return reject(activity, "分享面板缺少合法链接");
        }
        UMWeb web = new UMWeb(url.value());
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(description);
        // The array is sized to platforms and holds the same listener in every slot, so all
        // platforms on the board report to one callback.
        UMShareListener[] callbacks = new UMShareListener[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            callbacks[i] = listener;
        }
        // open() displays the board instead of calling share(), so true here means only that the
        // board was shown.
        newAction(activity).setDisplayList(platforms)
                .withText(recommendation)
                .withMedia(web)
                .setListenerList(callbacks)
                .setShareboardclickCallback(boardClick)
                .open();
        return true;
    }

    /**
     * 分享入口没通过校验：记录日志并提示用户，不抛出，返回 false。
     */
    private static boolean reject(Activity activity, String why) {
        Log.e(TAG, "[od_lux#35] 放弃分享：" + why);
        // The toast is skipped for a null or finishing activity, so reject can run without a
        // usable activity and still logs and returns false.
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
