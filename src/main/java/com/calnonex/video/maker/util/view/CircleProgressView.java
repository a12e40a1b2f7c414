/*
 * Draws a circular progress ring with the percentage number centred inside it. Callers set
 * maxProgress and then call setProgress, which stores the value and invalidates the view. onDraw
 * then paints the full track, an arc for progress/maxProgress, and the number followed by a
 * percent sign. One Paint and one RectF are reused for every draw, so onDraw sets the colour,
 * style and stroke width again before each shape.
 */
package com.calnonex.video.maker.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calnonex.video.maker.R;

import unnamed.DensityUtils;

public class CircleProgressView extends View {
    public int maxProgress = 100;
    public int progress = 0;
    public final RectF rect = new RectF();
    public final Paint paint = new Paint();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // A non-square view uses its shorter side, measured from the top-left corner. For example,
        // a 200x100 view gets a 100x100 ring at its left edge rather than centred.
        int width, height;
        if (viewWidth == viewHeight) {
            width = viewWidth;
            height = viewHeight;
        } else {
            width = Math.min(viewWidth, viewHeight);
            height = width;
        }

        paint.setAntiAlias(true);
        paint.setColor(getContext().getResources().getColor(R.color.color_3F435C));
        // 清理画布
        canvas.drawColor(Color.TRANSPARENT);
        // 圆环
        int strokeWidth = DensityUtils.dp2px(9.0F);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The rectangle is inset by half the stroke so the thick ring stays inside the square;
        // with integer division, a 27px stroke gives an inset of 13.
        rect.left = rect.top = strokeWidth / 2;
        rect.right = width - strokeWidth / 2;
        rect.bottom = height - strokeWidth / 2;
        // 外圈
        canvas.drawArc(rect, -90, 360, false, paint);

        // For example, progress 25 with maxProgress 100 gives 0.25*360 = 90 degrees. Drawn from
        // -90, the arc runs from twelve o'clock to three o'clock.
        float sweepAngle = (((float) progress / (float) maxProgress) * 360);
        // 进度弧
        paint.setColor(getContext().getResources().getColor(R.color.color_FF1DDB));
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(rect, -90, sweepAngle, false, paint);

        String text = progress + "";
        int textHeight = height / 3;

        paint.setFakeBoldText(true);
        paint.setTextSize(textHeight);
        paint.setColor(getContext().getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);

        int textWidth = (int) paint.measureText(text, 0, text.length());
        // Centres the number and the percent sign as one unit: half of what is left after both
        // widths goes on the left. The percent sign is then drawn at baseLineX + textWidth.
        int baseLineX = (width - (int) paint.measureText("%", 0, 1) - textWidth) / 2;
        // Text size is a third of the height, and the baseline sits a third of that below the
        // centre to roughly centre the digits vertically. For example, height 300 gives size 100
        // and baseline 150 + 33 = 183.
        int baseLineY = height / 2 + textHeight / 3;

        canvas.drawText(text, baseLineX, baseLineY, paint);
        // Only the number is fake-bold; bold is switched on again at the next draw.
        paint.setFakeBoldText(false);
        canvas.drawText("%", baseLineX + textWidth, baseLineY, paint);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
