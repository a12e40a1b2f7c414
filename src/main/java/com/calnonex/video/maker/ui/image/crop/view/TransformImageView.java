package com.calnonex.video.maker.ui.image.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;

/**
 * Image view that shows a bitmap through its own matrix, so the bitmap can be moved and zoomed.
 * The bitmap is read from a file uri, sampled down to at most maxBitmapSize on each side.
 */
public class TransformImageView extends AppCompatImageView {

    public final Matrix currentImageMatrix = new Matrix();
    public TransformImageListener transformImageListener;
    public int maxBitmapSize = 2048;
    public Bitmap bitmap;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    /**
     * Reads the bitmap at once; a file that can't be decoded throws.
     */
    public void setImageUri(Uri uri) throws Exception {
        String path = uri.getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > maxBitmapSize
                || options.outHeight / options.inSampleSize > maxBitmapSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            throw new IOException("Can't decode " + uri);
        }
        bitmap = decoded;
        setImageBitmap(decoded);
        onImageLoaded();
    }

    public void onImageLoaded() {
    }

    /**
     * Where the whole bitmap shows in the view, or null before one is loaded.
     */
    public RectF getCurrentImageRect() {
        if (bitmap == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentImageMatrix.mapRect(rect);
        return rect;
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void postScale(float deltaScale, float px, float py) {
        currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(currentImageMatrix);
    }

    public void postTranslate(float dx, float dy) {
        currentImageMatrix.postTranslate(dx, dy);
        setImageMatrix(currentImageMatrix);
    }

    /**
     * Told about the image's moves; nothing is required of it.
     */
    public interface TransformImageListener {
    }
}
