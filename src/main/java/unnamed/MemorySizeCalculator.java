/*
 * The Builder reads the ActivityManager, the display metrics and a bitmap-pool multiplier once.
 * The constructor then fixes all three sizes as final fields, capping them at a share of the app's
 * memory class.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Computes memory cache, bitmap pool and array pool sizes from the device memory class
 * and screen size.
 */
public final class MemorySizeCalculator {

    public final Context context;
    public final int arrayPoolSize;
    public final int memoryCacheSize;
    public final int bitmapPoolSize;

    public MemorySizeCalculator(Builder builder) {
        this.context = builder.context;
        // The array pool takes 2 MiB on low-RAM devices and 4 MiB otherwise.
        arrayPoolSize = builder.activityManager.isLowRamDevice() ? 2097152 : 4194304;
        ActivityManager activityManager = builder.activityManager;
        // The cap is 33% of the memory class in bytes on low-RAM devices and 40% otherwise; a
        // memory class of 256 gives 268435456 × 0.4 ≈ 107374182.
        int maxSize = Math.round(activityManager.getMemoryClass() * 1024 * 1024
                * (activityManager.isLowRamDevice() ? 0.33F : 0.4F));
        // The cast holds because the Builder constructor always installs a MetricsDisplayProvider.
        DisplayMetrics metrics = ((MetricsDisplayProvider) builder.displayProvider).metrics;
        // One screen at four bytes per pixel, so 1080×1920 gives 8294400.
        float screenSize = metrics.widthPixels * metrics.heightPixels * 4;
        // The bitmap pool targets multiplier screens and the memory cache targets two screens.
        int targetBitmapPoolSize = Math.round(builder.arrayPoolMultiplier * screenSize);
        int targetMemoryCacheSize = Math.round(screenSize * 2.0F);
        int availableSize = maxSize - arrayPoolSize;
        // Both targets are kept only when together they fit in the space left after the array
        // pool.
        if (targetMemoryCacheSize + targetBitmapPoolSize <= availableSize) {
            memoryCacheSize = targetMemoryCacheSize;
            bitmapPoolSize = targetBitmapPoolSize;
        } else {
            // Not enough room: split the available memory in proportion to the multipliers.
            float part = availableSize / (builder.arrayPoolMultiplier + 2.0F);
            // Example: 20000000 available bytes and multiplier 4 give part 3333333.3, a cache of
            // 6666667 and a pool of 13333333.
            memoryCacheSize = Math.round(2.0F * part);
            bitmapPoolSize = Math.round(part * builder.arrayPoolMultiplier);
        }

        if (Log.isLoggable("MemorySizeCalculator", Log.DEBUG)) {
            formatSize(memoryCacheSize);
            formatSize(bitmapPoolSize);
            formatSize(arrayPoolSize);
            formatSize(maxSize);
            builder.activityManager.getMemoryClass();
            builder.activityManager.isLowRamDevice();
        }
    }

    /**
     * Formats a byte count as readable text using the stored context.
     */
    public final String formatSize(int bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    public static final class Builder {
        /**
         * Scales the bitmap-pool target: 4 screens below API 26, 1 screen from API 26 on.
         */
        public static final int DEFAULT_ARRAY_POOL_MULTIPLIER =
                Build.VERSION.SDK_INT < 26 ? 4 : 1;

        public float arrayPoolMultiplier = DEFAULT_ARRAY_POOL_MULTIPLIER;
        public final Context context;
        public ActivityManager activityManager;
        public DisplayProvider displayProvider;

        public Builder(Context context) {
            this.context = context;
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            displayProvider = new MetricsDisplayProvider(context.getResources().getDisplayMetrics());

            // Low-RAM devices on API 26 and later get multiplier 0. In the fallback split the part
            // is then half the available bytes, so the memory cache takes all of it and the pool
            // takes none.
            if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
                arrayPoolMultiplier = 0;
            }
        }
    }

    /**
     * Holds the display metrics that the calculator constructor reads.
     */
    public static final class MetricsDisplayProvider
            implements DisplayProvider {
        public final DisplayMetrics metrics;

        public MetricsDisplayProvider(DisplayMetrics metrics) {
            super();
            this.metrics = metrics;
        }
    }

    /**
     * Has no methods; the calculator casts it to MetricsDisplayProvider to reach the metrics.
     */
    public interface DisplayProvider {
    }
}
