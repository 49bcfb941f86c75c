/*
 * Pairs a page path with a fallback web URL, either of which may be null after failed validation.
 * ShareLinks builds it through the package-private constructor, and ShareGateway reads both parts
 * to choose what to send.
 */
package com.ralsaza.adoor.thefirstdoor.share;

/**
 * 小程序分享目标：小程序页面路径与低版本网页兜底链接绑成一个对象，
 * 交给 {@link ShareGateway#shareMiniProgram} 使用。两者都可能因校验失败为 null。
 */
public final class MiniProgramTarget {

    private final MiniProgramPath path;
    private final WebPageUrl lowVersionFallbackUrl;

    /** 由 ShareLinks 拼装。 */
    MiniProgramTarget(MiniProgramPath path, WebPageUrl lowVersionFallbackUrl) {
        this.path = path;
        this.lowVersionFallbackUrl = lowVersionFallbackUrl;
    }

    public MiniProgramPath path() {
        return path;
    }

    public WebPageUrl lowVersionFallbackUrl() {
        return lowVersionFallbackUrl;
    }
}
