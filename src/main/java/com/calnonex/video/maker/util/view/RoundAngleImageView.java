/*
 * An image view that clips its content to a rectangle whose four corners can each have a different
 * radius. The constructor reads a shared radius and the per-corner radii. onLayout records the
 * view size, and onDraw builds a path from those values and clips the canvas before the image is
 * drawn.
 */
package com.calnonex.video.maker.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import com.calnonex.video.maker.R;


public class RoundAngleImageView extends AppCompatImageView {
    public float viewWidth;
    public float viewHeight;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;
    public Path path;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
        // attribute indices: 0 bottom left, 1 top left, 2 radius, 3 bottom right, 4 top right
        int radius = ta.getDimensionPixelOffset(2, 0);
        topLeftRadius = ta.getDimensionPixelOffset(1, 0);
        topRightRadius = ta.getDimensionPixelOffset(4, 0);
        bottomRightRadius = ta.getDimensionPixelOffset(3, 0);
        bottomLeftRadius = ta.getDimensionPixelOffset(0, 0);

        // A corner left at 0 takes the shared radius, so a corner cannot be made square while
        // radius is non-zero. For example, radius 16 with topLeft 8 gives topLeft 8 and 16 for the
        // other three.
        if (topLeftRadius == 0) {
            topLeftRadius = radius;
        }
        if (topRightRadius == 0) {
            topRightRadius = radius;
        }
        if (bottomRightRadius == 0) {
            bottomRightRadius = radius;
        }
        if (bottomLeftRadius == 0) {
            bottomLeftRadius = radius;
        }
        ta.recycle();

        // One Path is kept and reset on each draw instead of being allocated per frame.
        path = new Path();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw. Both stay 0 until the first layout, so any draw before then skips
        // clipping.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width1 = Math.max(topLeftRadius, bottomLeftRadius);
        int width2 = Math.max(topRightRadius, bottomRightRadius);
        int height1 = Math.max(topLeftRadius, topRightRadius);
        int height2 = Math.max(bottomLeftRadius, bottomRightRadius);
        // Clips only when the larger left and right radii fit the width and the larger top and
        // bottom radii fit strictly inside the height. Otherwise the image is drawn with square
        // corners. For example, a 100x100 view with all radii 60 needs 120 and is left unclipped.
        if (viewWidth >= width1 + width2 && viewHeight > height1 + height2) {
            path.reset();
            // The outline runs clockwise from the top edge. Each corner is a quadratic curve using
            // the view's own corner as its control point, which rounds the corner without being an
            // exact circular arc.
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // The clip must be set before super.onDraw so the image pixels outside the rounded
            // outline are never painted.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
