/*
 * Computes the crop frame, draws it and pushes its bounds into the linked GestureCropImageView.
 * The bounds are recomputed when the ratio is set or the layout changes. setupCropBounds centres
 * the largest rect of the ratio in the padded area, rebuilds the oval path, passes the rect to the
 * photo and asks for a redraw. onDraw dims everything outside the frame, as an oval or a rect,
 * then draws the grid and frame lines with one shared paint.
 */
package com.calnonex.video.maker.ui.image.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the crop frame over the photo: the largest rect of the target ratio that fits the view,
 * with the outside dimmed, and an optional frame and 3x3 grid. It hands the frame to the photo.
 */
public class OverlayView extends View {

    public final RectF cropViewRect = new RectF();
    public float targetAspectRatio;
    /**
     * ARGB colour: black at alpha 0x8C, about 55% opaque.
     */
    public int dimmedColor = 0x8C000000;
    public boolean ovalDimmedLayer;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public GestureCropImageView cropImageView;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path ovalPath = new Path();

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFFFFFFFF);
        // The stroke is 2 dp in pixels, so 6 px at density 3.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setOvalDimmedLayer(boolean oval) {
        ovalDimmedLayer = oval;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    /** 0 waits for the photo's own ratio. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        setupCropBounds();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a change of size or position needs new bounds; a relayout without one keeps them.
        if (changed) {
            setupCropBounds();
        }
    }

    public void setupCropBounds() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Until there is both a positive ratio and a laid-out size, nothing changes and the
        // previous rect stays.
        if (targetAspectRatio <= 0 || width <= 0 || height <= 0) {
            return;
        }
        // Full width is tried first, and height limits it when that is too tall: for a 1080x1500
        // area at ratio 0.5, 2160 > 1500, so the rect is 750x1500, inset 165 from the left
        // padding.
        float cropWidth = width;
        float cropHeight = width / targetAspectRatio;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * targetAspectRatio;
        }
        float left = getPaddingLeft() + (width - cropWidth) / 2;
        float top = getPaddingTop() + (height - cropHeight) / 2;
        cropViewRect.set(left, top, left + cropWidth, top + cropHeight);
        ovalPath.reset();
        ovalPath.addOval(cropViewRect, Path.Direction.CW);
        // The photo refits its matrix to cover this rect.
        if (cropImageView != null) {
            cropImageView.setCropRect(cropViewRect);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        canvas.save();
        if (ovalDimmedLayer) {
            // A DIFFERENCE clip keeps only the outside of the frame, so drawColor dims the
            // surroundings and leaves the frame's inside clear.
            canvas.clipPath(ovalPath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(cropViewRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (showCropGrid) {
            // i = 1 and 2 give the lines at one and two thirds in each direction.
            for (int i = 1; i < 3; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / 3;
                float y = cropViewRect.top + cropViewRect.height() * i / 3;
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, linePaint);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, linePaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, linePaint);
        }
    }
}
