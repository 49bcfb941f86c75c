/*
 * Wraps an http or https link that passed check(): the link needs a non-empty domain after the
 * scheme and no space, newline or tab. of() and fromServer() differ only in the flag that marks
 * server links in the violation log. A failed check logs and yields null instead of throwing.
 */
package com.ralsaza.adoor.thefirstdoor.share;

/**
 * 网页链接：必须以 http:// 或 https:// 开头、带域名、不含空白字符。
 *
 * <p>校验不通过只记录、不抛出，返回 null。</p>
 */
public final class WebPageUrl {

    private final String value;

    private WebPageUrl(String value) {
        this.value = value;
    }

    /** 校验本地拼装的链接。 */
    public static WebPageUrl of(String raw) {
        return check(raw, false);
    }

    /**
     * 校验从服务端拿来的链接，违约日志中会标注「来自服务端」。
     */
    public static WebPageUrl fromServer(String raw) {
        return check(raw, true);
    }

    /**
     * Keeps the first failure in why, checked in the order empty, scheme, domain, whitespace. A
     * null why at the end means every check passed, and the raw string is stored unchanged.
     */
    private static WebPageUrl check(String raw, boolean fromServer) {
        String why = null;
        if (raw == null || raw.length() == 0) {
            why = "网页链接不能为空";
        } else {
            int hostStart;
            if (raw.startsWith("https://")) {
                hostStart = "https://".length();
            } else if (raw.startsWith("http://")) {
                hostStart = "http://".length();
            } else {
                why = "必须是 http:// 或 https:// 开头的网页链接（小程序页面路径请用 MiniProgramPath）";
                // The value -1 is never used as an index, because why is already set and the host
                // step below is skipped.
                hostStart = -1;
            }
            if (why == null) {
                String host = host(raw, hostStart);
                if (host.length() == 0) {
                    why = "网页链接缺少域名";
                } else if (raw.indexOf(' ') >= 0 || raw.indexOf('\n') >= 0 || raw.indexOf('\t') >= 0) {
                    // 空格、换行、制表符都不允许出现在链接中
                    why = "网页链接不能包含空白字符";
                }
            }
        }
        WebPageUrl url;
        if (why != null) {
            url = ShareContract.<WebPageUrl>violation("WebPageUrl", raw, why, fromServer);
        } else {
            url = new WebPageUrl(raw);
        }
        return url;
    }

    /** 域名段：从 scheme 之后到 / ? # 为止，去掉首尾空白。 */
    private static String host(String raw, int hostStart) {
        int hostEnd = raw.length();
        for (int i = hostStart; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                hostEnd = i;
                break;
            }
        }
        return raw.substring(hostStart, hostEnd).trim();
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
