/*
 * Fills the view with a fixed text string drawn as a faint, outlined watermark, tiled and slanted.
 * The constructor builds one repeating BitmapShader: a tile holding the centred text, rotated by
 * ANGLE_DEGREES through the shader's local matrix. onDraw only fills the view's bounds with that
 * shader, so a view of any size is covered without redrawing the text.
 */
package com.ralsaza.adoor.thefirstdoor.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * 倾斜平铺版本号的水印视图，不响应点击、焦点与无障碍。
 */
public class VersionWatermarkView extends View {

    private static final float TEXT_SIZE_SP = 13f;

    private static final float ANGLE_DEGREES = -30f;
    private static final float TILE_WIDTH_FACTOR = 1.55f;
    private static final float TILE_HEIGHT_FACTOR = 5f;
    /**
     * These are ARGB colours. Alpha 0x59 gives a white fill at about 35% opacity, and 0x40 gives a
     * black outline at about 25%.
     */
    private static final int TEXT_FILL_COLOR = 0x59FFFFFF;
    private static final int TEXT_STROKE_COLOR = 0x40000000;

    private final Paint mPaint;

    public VersionWatermarkView(Context context) {
        super(context);
        setClickable(false);
        setFocusable(false);
        setLongClickable(false);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setShader(buildShader(context));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }

    private static Shader buildShader(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        String text = "1.7.5.4  20261008.154454";

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setTextSize(TEXT_SIZE_SP * density);
        fillPaint.setColor(TEXT_FILL_COLOR);

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTextSize(fillPaint.getTextSize());
        strokePaint.setColor(TEXT_STROKE_COLOR);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is never thinner than one pixel: density 0.75 gives 1 px and density 2 gives
        // 2 px.
        strokePaint.setStrokeWidth(Math.max(1f, density));

        float textWidth = fillPaint.measureText(text);
        float textHeight = fillPaint.descent() - fillPaint.ascent();
        int tileWidth = Math.max(1, Math.round(textWidth * TILE_WIDTH_FACTOR));
        // For example, text 200 px wide and 30 px tall gives a 310 by 150 tile. The floor of 1
        // keeps createBitmap from receiving a zero size.
        int tileHeight = Math.max(1, Math.round(textHeight * TILE_HEIGHT_FACTOR));

        Bitmap bitmap = Bitmap.createBitmap(
                tileWidth,
                tileHeight,
                Bitmap.Config.ARGB_8888
        );
        Canvas bitmapCanvas = new Canvas(bitmap);
        float x = (tileWidth - textWidth) / 2f;
        // Ascent is negative, so with ascent -24 and descent 6 the baseline sits 9 px below the
        // tile's centre, which centres the glyph box vertically.
        float y = tileHeight / 2f - (fillPaint.descent() + fillPaint.ascent()) / 2f;
        // The stroke is drawn first so the fill covers its inner half, leaving only an outline
        // around the letters.
        bitmapCanvas.drawText(text, x, y, strokePaint);
        bitmapCanvas.drawText(text, x, y, fillPaint);

        BitmapShader shader = new BitmapShader(
                bitmap,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
        );
        Matrix matrix = new Matrix();
        matrix.setRotate(ANGLE_DEGREES);
        shader.setLocalMatrix(matrix);
        return shader;
    }
}
