/*
 * Holds Lottie's image lookup for one drawable: normalizes the images folder path and, when the
 * drawable's callback is a View, keeps its context, the given image map and a bitmap renderer.
 * putBitmap stores a bitmap into an existing entry under one lock shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {
    public static final Object LOCK;
    public final Context context;
    public BitmapRenderer delegate;
    public String imagesFolder;
    public final Map<String, BitmapRequest> images;

    static {
        LOCK = new Object();
    }

    public ImageAssetManager(Drawable.Callback callback, String str, BitmapRenderer bitmapRenderer, Map<String, BitmapRequest> map) {
        this.imagesFolder = str;
        // Appends a slash so file names can be joined directly, e.g. "images" becomes "images/";
        // null or empty folders are left as they are.
        if (!TextUtils.isEmpty(str)) {
            String str2 = this.imagesFolder;
            if (str2.charAt(str2.length() - 1) != '/') {
                this.imagesFolder += '/';
            }
        }
        // Without a View there is no context: images becomes an empty private map and delegate
        // stays null.
        if (!(callback instanceof View)) {
            LottieLogger.warning("LottieDrawable must be inside of a view for images to work.");
            this.images = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.images = map;
        this.delegate = bitmapRenderer;
    }

    public final Bitmap putBitmap(String str, Bitmap bitmap) {
        synchronized (LOCK) {
            // The key must already be in the map; otherwise get returns null and this line throws
            // NullPointerException.
            this.images.get(str).bitmap = bitmap;
        }
        return bitmap;
    }
}
