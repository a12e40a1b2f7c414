/*
 * A circular percent indicator. Each draw strokes a full dark ring, then a gradient arc running
 * clockwise from the top whose angle is progress / maxProgress of 360 degrees. It then draws the
 * number and a "%" sign centered together. Everything is drawn in the top-left square whose side
 * is min(width, height). setProgress clamps the value and redraws, while setMaxProgress only
 * stores its value.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.calnonex.video.maker.R;

import unnamed.DensityUtils;

public class CircleProgressView extends View {
    public int maxProgress = 100;
    public int progress = 0;

    /**
     * Resolved from resources when the view is built. The first and last colors are the same
     * resource, so the sweep joins without a visible seam at its start.
     */
    public int[] sweepColors = {
            getResources().getColor(R.color.color_00C2FF),
            getResources().getColor(R.color.color_C800FF),
            getResources().getColor(R.color.color_00C2FF)
    };
    public SweepGradient sweepGradient;
    public final RectF arcRect = new RectF();
    public final Paint paint = new Paint();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int top = 0;
        int left = 0;
        float bottomW = getWidth();
        float bottomH = getHeight();
        // Example: a 300×200 view draws in a 200×200 square at the left, not centered
        // horizontally.
        if (bottomW != bottomH) {
            int min = (int) Math.min(bottomW, bottomH);
            bottomW = min;
            bottomH = min;
        }

        paint.setAntiAlias(true);
        paint.setColor(getContext().getResources().getColor(R.color.color_262A3E));
        canvas.drawColor(Color.TRANSPARENT);

        // The rectangle is inset by half the stroke so the stroke stays inside the square.
        // Example: a 27-pixel stroke on 200 gives 13..187, because 27 / 2 is 13 in integer
        // division.
        int strokeWidth = DensityUtils.dp2px(9);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        arcRect.left = left + strokeWidth / 2;
        arcRect.top = top + strokeWidth / 2;
        arcRect.right = bottomW - strokeWidth / 2;
        arcRect.bottom = bottomH - strokeWidth / 2;

        // A start of -90 degrees is the top of the circle. This full 360-degree pass is the
        // background track.
        canvas.drawArc(arcRect, -90, 360, false, paint);

        // Float division avoids integer truncation. Example: progress 25 with max 100 gives 0.25 ×
        // 360 = 90 degrees.
        float sweepAngle = (progress / (float) maxProgress) * 360f;

        // 设置渲染器
        if (sweepGradient == null) {
            sweepGradient = new SweepGradient(((int) bottomW) / 2, ((int) bottomH) / 2, sweepColors, null);
        }

        paint.setShader(new SweepGradient(((int) bottomW) / 2, ((int) bottomH) / 2, sweepColors, null));
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
        // Clears the gradient so the text below is drawn in plain white.
        paint.setShader(null);

        String progressStr = progress + "";
        int textWidth = 0;
        // Example: a 200-pixel square gives 60-pixel text.
        int textHeight = (int) (bottomH * 0.3f);
        paint.setFakeBoldText(true);
        paint.setTextSize(textHeight);
        paint.setColor(getContext().getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        textWidth = (int) paint.measureText(progressStr, 0, progressStr.length());
        // The baseline sits a third of the text size below center, which centers the digits by
        // eye. Example: 100 + 20 = 120.
        top = (int) (bottomH / 2 + textHeight / 3);
        // Centers the number and "%" as one run: left = (side − numberWidth − percentWidth) / 2.
        left = (int) ((bottomW - textWidth - (int) paint.measureText("%", 0, 1)) / 2);
        canvas.drawText(progressStr, left, top, this.paint);

        paint.setFakeBoldText(false);
        // The "%" sign is drawn unbolded, starting right where the number ends.
        canvas.drawText("%", (int) (left + textWidth), top, this.paint);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100 regardless of maxProgress, and the text shows this clamped number.
        if (progress <= 0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }
        this.progress = progress;
        invalidate();
    }
}
