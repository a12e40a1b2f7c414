/*
 * Reads a progress bar's indeterminate and progress drawables from its XML attributes and rebuilds
 * them so that bitmap images tile horizontally inside rounded shapes. tileDrawable walks wrapper
 * and layer drawables recursively and turns each bitmap into a tiled ShapeDrawable. Where progress
 * should reveal that shape, it is also wrapped in a ClipDrawable. applyAttributes calls it for
 * every animation frame and for the progress drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarDrawableHelper {
    // indeterminateDrawable, progressDrawable
    public static final int[] PROGRESS_ATTRS = {16843067, 16843068};
    /**
     * Holds the first bitmap met during tiling; later bitmaps never replace it.
     */
    public Bitmap firstBitmap;
    public final ProgressBar progressBar;

    public ProgressBarDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Drawable drawable;
        // Values come from the XML set and the given default style attribute, and the typed array
        // is recycled at the end of this method.
        StyledAttributes attributes = StyledAttributes.obtainWithStyle(this.progressBar.getContext(), attributeSet, PROGRESS_ATTRS, defStyleAttr, 0);
        Drawable cachedDrawable = attributes.getCachedDrawable(0);
        if (cachedDrawable != null) {
            ProgressBar progressBar = this.progressBar;
            // Each frame of an animation is tiled and clipped, keeping its duration and the
            // one-shot setting; any other indeterminate drawable is used unchanged.
            if (cachedDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) cachedDrawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numberOfFrames; i++) {
                    Drawable tileDrawable = tileDrawable(animationDrawable.getFrame(i), true);
                    // 10000 is the highest drawable level, so each clipped frame is drawn in full
                    // instead of being revealed by progress.
                    tileDrawable.setLevel(10000);
                    animationDrawable2.addFrame(tileDrawable, animationDrawable.getDuration(i));
                }
                animationDrawable2.setLevel(10000);
                drawable = animationDrawable2;
            } else {
                drawable = cachedDrawable;
            }
            progressBar.setIndeterminateDrawable(drawable);
        }
        Drawable cachedDrawable2 = attributes.getCachedDrawable(1);
        if (cachedDrawable2 != null) {
            this.progressBar.setProgressDrawable(tileDrawable(cachedDrawable2, false));
        }
        attributes.typedArray.recycle();
    }

    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        // A wrapper is updated in place with its tiled inner drawable and the same object is
        // returned, not a copy.
        if (drawable instanceof WrapperDrawable) {
            Drawable wrapped = ((WrapperDrawable) drawable).getWrapped();
            if (wrapped != null) {
                ((WrapperDrawable) drawable).setWrapped(tileDrawable(wrapped, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // progress and secondaryProgress layers are clipped
                drawableArr[i] = tileDrawable(layerDrawable.getDrawable(i), id == 16908301 || id == 16908303);
            }
            // The new LayerDrawable gets each original layer id copied over, so the progress bar
            // can still find its progress layers by id.
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            for (int i = 0; i < numberOfLayers; i++) {
                layerDrawable2.setId(i, layerDrawable.getId(i));
            }
            return layerDrawable2;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.firstBitmap == null) {
                this.firstBitmap = bitmap;
            }
            RoundRectShape shape = new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            // The shader repeats the bitmap along x and extends its edge pixels along y, and the
            // bitmap's original color filter is kept.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, tileMode, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // When clipped, the shape is drawn only up to the drawable's level, which the progress
            // bar sets from its progress.
            return clip ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        }
        // Drawables of any other type, and wrappers after their inner drawable is replaced, are
        // returned as passed in.
        return drawable;
    }
}
