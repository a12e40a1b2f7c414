package com.calnonex.video.maker.ui.image.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The photo under the crop frame. Dragging moves it and pinching zooms it, and it always keeps the
 * crop bounds covered. cropBitmap cuts out what lies under the bounds.
 */
public class GestureCropImageView extends TransformImageView {

    /** Zoom and offset to start from, as handed back by an earlier crop of the same photo. */
    public float initialScale = 1;
    public float initialTranslateX;
    public float initialTranslateY;

    public final RectF cropRect = new RectF();
    /** Width over height of the crop bounds; 0 takes the photo's own. */
    public float targetAspectRatio;
    public int maxResultImageSizeX;
    public int maxResultImageSizeY;
    public boolean scaleEnabled = true;
    public boolean rotateEnabled;
    public OverlayView overlayView;
    /** The zoom at which the photo just covers the crop bounds. */
    public float baseScale = 1;

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
    }

    public void setMaxResultImageSizeX(int size) {
        maxResultImageSizeX = size;
    }

    public void setMaxResultImageSizeY(int size) {
        maxResultImageSizeY = size;
    }

    @Override
    public void onImageLoaded() {
        // Without a ratio of its own the frame takes the photo's.
        if (targetAspectRatio <= 0) {
            targetAspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        }
        if (overlayView != null) {
            overlayView.setTargetAspectRatio(targetAspectRatio);
        }
    }

    /**
     * New crop bounds from the overlay: the photo is fitted to cover them, then moved by the
     * initial zoom and offset.
     */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        baseScale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        float scale = baseScale * Math.max(initialScale, 1);
        currentImageMatrix.reset();
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2 + initialTranslateX * cropRect.width(),
                cropRect.centerY() - bitmap.getHeight() * scale / 2 + initialTranslateY * cropRect.height());
        setImageToWrapCropBounds(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds(true);
        }
        return true;
    }

    /**
     * Zooms the photo back up to cover the crop bounds and moves it so no gap shows inside them.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        float currentScale = getCurrentScale();
        if (currentScale < baseScale) {
            currentImageMatrix.postScale(baseScale / currentScale, baseScale / currentScale, cropRect.centerX(), cropRect.centerY());
        }
        RectF image = getCurrentImageRect();
        float dx = image.left > cropRect.left ? cropRect.left - image.left : Math.max(0, cropRect.right - image.right);
        float dy = image.top > cropRect.top ? cropRect.top - image.top : Math.max(0, cropRect.bottom - image.bottom);
        postTranslate(dx, dy);
    }

    /** Zoom over the fitted zoom, handed back with the result. */
    public float getUserScale() {
        return getCurrentScale() / baseScale;
    }

    /** Offset of the photo's centre from the frame's, in frame widths and heights. */
    public float getTranslateX() {
        return (getCurrentImageRect().centerX() - cropRect.centerX()) / cropRect.width();
    }

    public float getTranslateY() {
        return (getCurrentImageRect().centerY() - cropRect.centerY()) / cropRect.height();
    }

    /**
     * Cuts out of the bitmap the part under the crop bounds, given where the whole bitmap shows
     * (imageRect), so any scaled copy of the photo works. A result larger than the maximum size is
     * scaled down, keeping its ratio. Null when there is nothing to cut.
     */
    public Bitmap cropBitmap(Bitmap source, RectF imageRect) {
        if (source == null || imageRect == null || imageRect.isEmpty() || cropRect.isEmpty()) {
            return null;
        }
        float sx = source.getWidth() / imageRect.width();
        float sy = source.getHeight() / imageRect.height();
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * sx));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * sy));
        int width = Math.min(source.getWidth(), Math.round((cropRect.right - imageRect.left) * sx)) - left;
        int height = Math.min(source.getHeight(), Math.round((cropRect.bottom - imageRect.top) * sy)) - top;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(source, left, top, width, height);
        if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0
                && (width > maxResultImageSizeX || height > maxResultImageSizeY)) {
            float scale = Math.min((float) maxResultImageSizeX / width, (float) maxResultImageSizeY / height);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return result;
    }
}
