/*
 * Holds a mini program page path built only through of(), which logs a violation and returns null
 * when the input is null, empty or contains "://" anywhere. A slash-led page path passes, while
 * any scheme-prefixed link is refused.
 */
package com.ralsaza.adoor.thefirstdoor.share;

/**
 * 小程序页面路径。不能为空，也不能是带 "://" 的网页链接（网页链接用 {@link WebPageUrl}）。
 */
public final class MiniProgramPath {

    private final String value;

    private MiniProgramPath(String value) {
        this.value = value;
    }

    public static MiniProgramPath of(String raw) {
        if (raw == null || raw.length() == 0) {
            return ShareContract.violation("MiniProgramPath", raw,
                    "小程序页面路径不能为空");
        }
        if (raw.contains("://")) {
            return ShareContract.violation("MiniProgramPath", raw,
                    "小程序页面路径不能是 URL（网页链接请用 WebPageUrl）");
        }
        return new MiniProgramPath(raw);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
