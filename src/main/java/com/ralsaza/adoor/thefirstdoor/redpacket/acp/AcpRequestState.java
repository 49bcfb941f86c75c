/*
 * Tracks a single permission request at a time. begin claims the only active slot and bumps a
 * generation counter, and every ending path (finishPrecheckGranted, deliverResult, cancel) goes
 * through detach, which clears the slot so the listener fires at most once per session. Every
 * non-private method synchronizes on the instance, and listener callbacks run while that lock is
 * held. owns lets code holding a generation number check whether its session is still the live
 * one. markSystemRequested keeps the system prompt from being issued twice in one session.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.acp;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单次权限请求的状态机。
 */
final class AcpRequestState {

    private boolean mActive;
    private int mGeneration;
    private AcpOptions mOptions;
    private AcpListener mCallback;

    /** 是否已发起系统授权申请（区分首次 vs 已拒后重试） */
    private boolean mSystemRequested;

    AcpRequestState() {
        mActive = false;
        mGeneration = 0;
        mOptions = null;
        mCallback = null;
        mSystemRequested = false;
    }

    // ====== 生命周期 ======

    /**
     * 尝试开启一次新请求。
     *
     * @return true 表示成功持有并发锁；false 表示已有请求进行中（并发冲突）
     */
    synchronized boolean begin(AcpOptions options, AcpListener callback) {
        if (mActive) {
            return false;
        }
        mActive = true;
        // Incremented on every successful begin, so a generation captured for an earlier session
        // no longer matches once a new session starts.
        mGeneration++;
        mOptions = options;
        mCallback = callback;
        mSystemRequested = false;
        return true;
    }

    synchronized boolean isActive() {
        return mActive;
    }

    synchronized int getGeneration() {
        return mGeneration;
    }

    /**
     * 检查 generation 是否仍是当前活动会话。
     */
    synchronized boolean owns(int generation) {
        return mActive && mGeneration == generation;
    }

    // ====== 读取会话数据 ======

    synchronized AcpOptions getOptions() {
        return mOptions;
    }

    synchronized AcpListener getCallback() {
        return mCallback;
    }

    synchronized String getPurpose() {
        return mOptions == null ? null : mOptions.getPurpose();
    }

    synchronized String[] getPermissions() {
        return mOptions == null ? null : mOptions.getPermissions();
    }

    // ====== 系统申请标志 ======

    synchronized boolean isSystemRequested() {
        return mSystemRequested;
    }

    /**
     * 标记已发起系统申请。
     *
     * @return true 表示首次标记成功；false 表示重复调用（已标记过），用于防重入
     */
    synchronized boolean markSystemRequested() {
        // Also returns false when no session is active, so a finished session cannot be marked.
        if (!mActive || mSystemRequested) {
            return false;
        }
        mSystemRequested = true;
        return true;
    }

    /**
     * 重置系统申请标志，允许再次发起系统申请。
     */
    synchronized void resetSystemRequest() {
        if (mActive) {
            mSystemRequested = false;
        }
    }

    // ====== 结果投递 ======

    /**
     * 安静预检结果：已全部授予时结束会话并回调 onGranted。
     */
    synchronized boolean finishPrecheckGranted() {
        if (!mActive) {
            return false;
        }
        AcpListener cb = detach();
        if (cb != null) {
            cb.onGranted();
        }
        return true;
    }

    /**
     * 投递系统权限申请结果。
     * <p>
     * 不信任 deny，始终校验 perms + grantResults。
     *
     * @return true 表示结果已投递（会话存在且回调已触发）；false 表示会话已死亡
     */
    synchronized boolean deliverResult(String[] permissions, int[] grantResults) {
        if (!mActive) {
            return false;
        }
        List<String> denied = new ArrayList<>();
        String[] expected = getPermissions();
        // A missing or empty expected list counts as not granted, which leads to onDenied rather
        // than onGranted.
        boolean allExpectedGranted = expected != null && expected.length > 0;
        if (allExpectedGranted) {
            for (String perm : expected) {
                // Example: expected [A, B], permissions [A, B] and grantResults [GRANTED, DENIED]
                // make denied [B], so onDenied([B]) is called.
                if (!isGrantedInResult(perm, permissions, grantResults)) {
                    allExpectedGranted = false;
                    denied.add(perm);
                }
            }
        }
        if (!allExpectedGranted && denied.isEmpty() && expected != null) {
            // Defensive: report all expected as denied if anything is off
            denied.addAll(Arrays.asList(expected));
        }

        // State is cleared before the listener runs, so a listener that calls begin on the same
        // thread can start a new session, and a second delivery returns false.
        AcpListener cb = detach();
        if (cb != null) {
            if (allExpectedGranted) {
                cb.onGranted();
            } else {
                cb.onDenied(denied);
            }
        }
        return true;
    }

    private static boolean isGrantedInResult(String perm, String[] perms, int[] grantResults) {
        if (perm == null || perms == null || grantResults == null) {
            return false;
        }
        for (int i = 0; i < perms.length; i++) {
            // Matches by name at the same index and checks the bounds of grantResults, so a
            // shorter results array reads as not granted instead of throwing. Any granted
            // occurrence of a duplicate name counts.
            if (perm.equals(perms[i]) && i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 主动取消当前请求，所有请求的权限均按未授予回调。
     */
    synchronized boolean cancel() {
        if (!mActive) {
            return false;
        }
        // Cancelling reports every requested permission as denied, or an empty list when the
        // options held none.
        List<String> denied = new ArrayList<>();
        String[] perms = getPermissions();
        if (perms != null) {
            denied.addAll(Arrays.asList(perms));
        }
        AcpListener cb = detach();
        if (cb != null) {
            cb.onDenied(denied);
        }
        return true;
    }

    /**
     * Runs only under the caller's lock. It leaves mGeneration unchanged, but clearing mActive
     * makes owns return false for the ended session.
     */
    private AcpListener detach() {
        AcpListener cb = mCallback;
        mCallback = null;
        mOptions = null;
        mActive = false;
        mSystemRequested = false;
        return cb;
    }
}
