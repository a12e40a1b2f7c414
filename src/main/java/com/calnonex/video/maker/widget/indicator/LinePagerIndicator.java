/*
 * Draws a rounded bar along the bottom edge of the view that follows the pager.
 * onPositionDataProvide stores one bounds rectangle per tab. Each onPageScrolled call blends the
 * current and next tab's edges by the scroll offset into lineRect, then invalidates, and onDraw
 * paints whatever lineRect holds. Until the first scroll with bounds, lineRect stays empty.
 */
package com.calnonex.video.maker.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import unnamed.PagerIndicator;

/**
 * A rounded line at the bottom of the selected tab, moving with the pager's scroll. Mode 2 gives
 * the line the fixed lineWidth; other modes span the whole tab.
 */
public class LinePagerIndicator extends View implements PagerIndicator {
    public static final int MODE_EXACTLY = 2;

    public int mode;
    public float lineHeight;
    public float lineWidth;
    public float roundRadius;
    /**
     * The left and right edges each get their own interpolator, so the bar can stretch and shrink
     * while it moves. With both linear it slides between the tabs' edges at one rate.
     */
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();
    public List<Rect> titleBounds;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleBounds == null || titleBounds.isEmpty()) {
            return;
        }
        // Both indices are clamped into the list, so on the last tab next is the same rectangle as
        // current and the bar stays put.
        Rect current = titleBounds.get(Math.min(Math.max(position, 0), titleBounds.size() - 1));
        Rect next = titleBounds.get(Math.min(Math.max(position + 1, 0), titleBounds.size() - 1));
        float currentLeft = left(current);
        float nextLeft = left(next);
        float currentRight = right(current);
        float nextRight = right(next);
        // Tabs at 0..100 and 100..220 with offset 0.5 and linear interpolators give left 50 and
        // right 160. In mode 2 with lineWidth 40, the centres 50 and 160 instead give left 85 and
        // right 125.
        lineRect.left = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(positionOffset);
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        invalidate();
    }

    public final float left(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() - lineWidth / 2 : title.left;
    }

    public final float right(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() + lineWidth / 2 : title.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
