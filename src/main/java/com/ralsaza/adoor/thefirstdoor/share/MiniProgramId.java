/*
 * Holds a mini program original id that can only come from of(), which logs a violation and
 * returns null for a null, empty or non-gh_ value. Any instance therefore holds a non-empty string
 * starting with gh_, and value() and toString() return it unchanged.
 */
package com.ralsaza.adoor.thefirstdoor.share;

/**
 * 小程序原始 id —— 形如 gh_ 开头。与「微信开放平台 AppID（形如 wx...）」
 * 是两个不同的东西，不能混用。
 */
public final class MiniProgramId {

    private final String value;

    private MiniProgramId(String value) {
        this.value = value;
    }

    public static MiniProgramId of(String raw) {
        if (raw == null || raw.length() == 0) {
            return ShareContract.violation("MiniProgramId", raw,
                    "小程序原始 id 不能为空");
        }
        if (!raw.startsWith("gh_")) {
            return ShareContract.violation("MiniProgramId", raw,
                    "小程序原始 id 必须以 gh_ 开头（微信开放平台 AppID wx... 是另一个东西，别混用）");
        }
        return new MiniProgramId(raw);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
