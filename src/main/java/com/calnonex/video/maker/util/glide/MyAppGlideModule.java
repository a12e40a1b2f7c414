/*
 * Configures Glide as it is built, before any request runs. The memory cache and the bitmap pool
 * each get the same byte budget, and default request options favour smaller decoded bitmaps.
 * Turning manifest parsing off means modules declared in AndroidManifest are not looked up.
 */
package com.calnonex.video.maker.util.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/** The app's Glide settings (caches, RGB_565 default); Glide's annotation processor registers it. */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 10 = 10,485,760 bytes, computed in int without overflow and then widened
        // to long. The cache and the pool each get this amount, so together they can hold about 20
        // MB.
        long memoryCacheSizeBytes = 1024 * 1024 * 10; // 10mb
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSizeBytes));

        // PREFER_RGB_565 asks for 2 bytes per pixel instead of the 4 of ARGB_8888, which roughly
        // halves decoded size. Disallowing hardware bitmaps keeps pixels in normal memory, where
        // they can be read and drawn on software canvases. Single requests can still override both
        // settings.
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig();

        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Skips scanning the manifest for legacy GlideModule entries, so only this annotated
        // module applies.
        return false;
    }
}
