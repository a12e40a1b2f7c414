/*
 * Lays an animated gradient band over the children. startShimmerAnimation runs a repeating
 * animator whose value sets maskOffset and asks for a redraw. dispatchDraw draws the children
 * first, then fills the whole area with a paint whose shader is the band, rotated and slid by
 * maskOffset. The paint is built lazily and dropped by resetGradient when a size or shape setting
 * changes. Stopping clears the animator, which also ends the drawing of the band.
 */
package com.calnonex.video.maker.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout that sweeps a light band across its children while content loads: a gradient of the
 * start, center and end colours, maskWidth of the width wide and tilted by shimmerAngle degrees,
 * drawn over the children's pixels only.
 */
public class ShimmerLayout extends FrameLayout {
    /**
     * Start and end are white at zero alpha, and the centre is white at alpha 0x66, so the band
     * fades in and out at its sides.
     */
    public int gradientStartColor = 0x00FFFFFF;
    public int gradientCenterColor = 0x66FFFFFF;
    public int gradientEndColor = 0x00FFFFFF;
    /**
     * This is the share of the band held at the full centre colour, while maskWidth is the band's
     * share of the view width.
     */
    public float gradientCenterColorWidth = 0.1f;
    public float maskWidth = 0.5f;
    public int shimmerAngle = 20;
    public Paint maskPaint;
    public ValueAnimator animator;
    public float maskOffset;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The hardware layer gives the children's pixels their own layer, so SRC_ATOP draws the
        // band only where they drew and not over what lies behind the layout.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void setGradientCenterColorWidth(float width) {
        gradientCenterColorWidth = width;
        resetGradient();
    }

    public void setMaskWidth(float width) {
        maskWidth = width;
        resetGradient();
    }

    public void setShimmerAngle(int angle) {
        shimmerAngle = angle;
        resetGradient();
    }

    /**
     * Drops the built paint, so the next frame builds it again from the current colours and sizes.
     */
    public void resetGradient() {
        maskPaint = null;
    }

    public void startShimmerAnimation() {
        // A running animator is kept, so repeated calls don't stack animations.
        if (animator != null) {
            return;
        }
        // With -1 to 2 the band starts wholly left of the view and ends past its right edge, as
        // long as maskWidth is at most 1.
        animator = ValueAnimator.ofFloat(-1f, 2f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            maskOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding stops the band, but showing again doesn't restart it; the caller has to.
        if (visibility != VISIBLE) {
            stopShimmerAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetGradient();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Without an animator, the children are drawn with no band.
        if (animator == null || getWidth() == 0) {
            return;
        }
        int bandWidth = (int) (getWidth() * maskWidth);
        if (maskPaint == null) {
            // edge places the centre stops symmetrically: with a width of 0.1 the stops are 0,
            // 0.45, 0.55 and 1. CLAMP extends the clear edge colours beyond the band.
            float edge = (1f - gradientCenterColorWidth) / 2f;
            LinearGradient gradient = new LinearGradient(0, 0, bandWidth, 0,
                    new int[]{gradientStartColor, gradientCenterColor, gradientCenterColor, gradientEndColor},
                    new float[]{0f, edge, edge + gradientCenterColorWidth, 1f}, Shader.TileMode.CLAMP);
            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setShader(gradient);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        }
        Matrix matrix = new Matrix();
        // The band is rotated about its centre at mid height, then slid. For a width of 1000,
        // maskWidth 0.5 and offset 0.5, the shift is 500 - 500 = 0, so the band covers 0 to 500.
        matrix.setRotate(shimmerAngle, bandWidth / 2f, getHeight() / 2f);
        matrix.postTranslate(maskOffset * getWidth() - bandWidth, 0);
        maskPaint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
    }
}
