package com.calnonex.video.maker.ui.image.crop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The crop area: the movable photo with the crop frame over it, linked so the frame's bounds
 * reach the photo and the photo's ratio reaches the frame.
 */
public class UCropView extends FrameLayout {

    public final GestureCropImageView cropImageView;
    public final OverlayView overlayView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(cropImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(overlayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cropImageView.overlayView = overlayView;
        overlayView.cropImageView = cropImageView;
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
