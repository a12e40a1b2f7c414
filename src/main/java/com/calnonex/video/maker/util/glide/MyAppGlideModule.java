package com.calnonex.video.maker.util.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;

import unnamed.AppGlideModule;
import unnamed.DefaultValueSupplier;
import unnamed.GlideBuilder;
import unnamed.LruBitmapPool;
import unnamed.LruResourceCache;
import unnamed.RequestOptions;

public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, used for both the memory cache and the bitmap pool.
        long memoryCacheSizeBytes = 1024 * 1024 * 10; // 10mb
        builder.memoryCache = new LruResourceCache(memoryCacheSizeBytes);
        builder.bitmapPool = new LruBitmapPool(memoryCacheSizeBytes);

        // RGB_565 stores 2 bytes per pixel instead of 4 but has no alpha; hardware bitmaps are off
        // for every request.
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig();

        builder.defaultRequestOptionsSupplier = new DefaultValueSupplier(builder, requestOptions);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
