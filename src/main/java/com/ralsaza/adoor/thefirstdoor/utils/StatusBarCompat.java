/*
 * Adds the part of the status bar height that exceeds a design height, 25dp by default, to a
 * view's top padding or top margin. getExtraTopInset computes the extra pixels, and the compensate
 * methods apply them once per view. A boolean tag under one shared key marks a view as done, so a
 * later padding or margin call on that view returns early. The tag is set only when pixels were
 * really added.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 状态栏兼容工具类
 *
 * 使用方式：在 Activity 中根据需要调用
 * - compensatePaddingTop(view)   : 给容器 padding 补偿
 * - compensateMarginTop(view)    : 给容器 top margin 补偿
 *
 * 补偿量 = max(0, 实际状态栏高度 - 设计稿状态栏高度(默认 25dp))
 */
public final class StatusBarCompat {

    /**
     * 设计稿默认状态栏高度（dp），实际像素 = 25 * density
     */
    private static final int DESIGN_STATUS_BAR_DP = 25;

    /**
     * 用于防止重复补偿导致叠加
     */
    private static final int TAG_KEY_COMPENSATED = R.id.status_bar_compat_tag;

    private StatusBarCompat() {
    }

    /**
     * 获取额外需要补偿的高度（px）
     */
    public static int getExtraTopInset(Context context) {
        return getExtraTopInset(context, DESIGN_STATUS_BAR_DP);
    }

    /**
     * 获取需要补偿的高度（px），支持自定义设计稿状态栏高度
     *
     * @param context         上下文
     * @param designDp        设计稿状态栏高度（dp）
     * @return 需要增加到 UI 顶部的像素值
     */
    public static int getExtraTopInset(Context context, int designDp) {
        // With no context or no "status_bar_height" resource the extra is 0, which makes the
        // compensate methods return without changing or tagging the view.
        if (context == null) {
            return 0;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId <= 0) {
            return 0;
        }

        int actualPx = context.getResources().getDimensionPixelSize(resourceId);
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, density 2.75
        // gives 68.75 + 0.5 = 69.25, so 69 px; an actual height of 80 px then yields 11.
        int designPx = (int) (designDp * density + 0.5f);

        // A status bar shorter than the design height gives a negative difference, such as 72 - 75
        // at density 3, and that is clamped to 0 rather than shrinking the layout.
        return Math.max(0, actualPx - designPx);
    }

    /**
     * 给 View 的 paddingTop 增加补偿（仅当 View 仍需处理状态栏时使用）
     */
    public static void compensatePaddingTop(View view) {
        compensatePaddingTop(view, DESIGN_STATUS_BAR_DP);
    }

    public static void compensatePaddingTop(View view, int designDp) {
        if (view == null || isAlreadyCompensated(view)) {
            return;
        }
        int extra = getExtraTopInset(view.getContext(), designDp);
        // An extra of 0 returns before markCompensated, so the view stays untagged and a later
        // call computes the extra again.
        if (extra <= 0) {
            return;
        }
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop() + extra,
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
        markCompensated(view);
    }

    /**
     * 给 View 的 topMargin 增加补偿（仅在 FrameLayout / LinearLayout 等 MarginLayoutParams 父容器中有效）
     */
    public static void compensateMarginTop(View view) {
        compensateMarginTop(view, DESIGN_STATUS_BAR_DP);
    }

    public static void compensateMarginTop(View view, int designDp) {
        if (view == null || isAlreadyCompensated(view)) {
            return;
        }
        int extra = getExtraTopInset(view.getContext(), designDp);
        if (extra <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // For layout params without margins nothing is changed and the view stays untagged.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp =
                    (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin += extra;
            // Setting the params back on the view makes the new margin take effect in the next
            // layout pass.
            view.setLayoutParams(mlp);
            markCompensated(view);
        }
    }

    private static boolean isAlreadyCompensated(View view) {
        return Boolean.TRUE.equals(view.getTag(TAG_KEY_COMPENSATED));
    }

    private static void markCompensated(View view) {
        // 通过 tag 防止重复补偿
        view.setTag(TAG_KEY_COMPENSATED, Boolean.TRUE);
    }
}
