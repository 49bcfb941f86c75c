/*
 * Assembles live and trailer share addresses by appending the given liveId and uid to base
 * constants from Urls. Each string then goes through WebPageUrl.of or MiniProgramPath.of, so any
 * result may be null when validation fails. The target methods pair a mini program path with its
 * matching web fallback, and miniProgramId validates the configured id.
 */
package com.ralsaza.adoor.thefirstdoor.share;

import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;

/**
 * 分享链路的地址出口：直播与预告片各分享目标的链接都在这里拼装，
 * 调用方拿到的是校验过的 {@link WebPageUrl} / {@link MiniProgramTarget}。
 */
public final class ShareLinks {

    private ShareLinks() {
    }

    /** 直播分享的微信网页地址。 */
    public static WebPageUrl liveWeChatUrl(String liveId, String uid) {
        // For liveId "12" and uid "34", this yields the LIVING_SHARE_WeChat base followed by
        // ?live_id=12&uid=34.
        return WebPageUrl.of(Urls.LIVING_SHARE_WeChat + "?live_id=" + liveId + "&uid=" + uid);
    }

    /** 直播分享的微信网页地址，带 type=init。 */
    public static WebPageUrl liveWeChatUrlWithInit(String liveId, String uid) {
        return WebPageUrl.of(Urls.LIVING_SHARE_WeChat + "?live_id=" + liveId
                + "&uid=" + uid + "&type=init");
    }

    /** 直播分享的小程序页面路径。 */
    static MiniProgramPath liveMiniPath(String liveId, String uid) {
        // It is used by liveMiniTarget, and the result is rejected if the combined string contains
        // "://".
        return MiniProgramPath.of(Urls.LIVING_SHARE_WeChat_MINI + "?live_id=" + liveId
                + "&uid=" + uid + "&type=init");
    }

    /** 直播分享的 wap 地址。 */
    public static WebPageUrl liveWapUrl(String liveId, String uid) {
        return WebPageUrl.of(Urls.LIVING_SHARE + liveId + "?uid=" + uid);
    }

    /** 直播分享的 wap 地址，带 type=init。 */
    public static WebPageUrl liveWapUrlWithInit(String liveId, String uid) {
        return WebPageUrl.of(Urls.LIVING_SHARE + liveId + "?uid=" + uid + "&type=init");
    }

    /**
     * 预告片分享的网页地址：TRAILER_SHARE 基底后直接接 live_id，query 以 &uid= 起头。
     */
    public static WebPageUrl trailerWebUrl(String liveId, String uid) {
        return WebPageUrl.of(Urls.TRAILER_SHARE_WeChat + liveId + "?&uid=" + uid);
    }

    /** 预告片分享的小程序页面路径。 */
    static MiniProgramPath trailerMiniPath(String liveId, String uid) {
        // The liveId and uid go under the short keys l and s here, unlike the live_id and uid keys
        // in the web URLs.
        return MiniProgramPath.of(Urls.TRAILER_SHARE_WeChat_MINI
                + "?l=" + liveId + "&s=" + uid);
    }

    /** 直播的小程序目标 = 小程序路径 + type=init 的网页兜底。 */
    public static MiniProgramTarget liveMiniTarget(String liveId, String uid) {
        // The two parts are validated separately, so the path can be null while the fallback is
        // valid. In that case ShareGateway sends a web share instead of a card.
        return new MiniProgramTarget(
                liveMiniPath(liveId, uid),
                liveWeChatUrlWithInit(liveId, uid)
        );
    }

    /** 预告片的小程序目标 = 小程序路径 + 预告片网页兜底。 */
    public static MiniProgramTarget trailerMiniTarget(String liveId, String uid) {
        return new MiniProgramTarget(
                trailerMiniPath(liveId, uid),
                trailerWebUrl(liveId, uid)
        );
    }

    /**
     * 小程序原始 id。值非法时只记录违约并返回 null，上层按「小程序不可用」处理。
     */
    public static MiniProgramId miniProgramId() {
        // Reads the configured constant on each call and checks it against the gh_ rule.
        return MiniProgramId.of(AppConstant.WX_MINI_PROGRAM_USER_NAME);
    }
}
