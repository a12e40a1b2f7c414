/*
 * Each instance registers a ContentObserver for its Uri when built and loads the key-value map
 * lazily on the first getSettings call. That load uses double-checked locking on lock, with cache
 * as a volatile field. getInstance and clearInstances both lock SettingsCache.class, so creating
 * and tearing down entries in INSTANCES cannot interleave.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// 按 Uri 缓存内容提供者返回的键值对，每个 Uri 一个实例
public final class SettingsCache implements KeyValueSource {
    public static final Map<Uri, SettingsCache> INSTANCES = new SmallArrayMap<>();
    public static final String[] SETTINGS_COLUMNS = {
            "key", "value"
    };
    public final ContentResolver resolver;
    public final Uri uri;
    public final ContentObserver contentObserver;
    public final Object lock;
    public final List<SettingsListener> listeners;
    public volatile Map<String, String> cache;

    /**
     * A SecurityException from the constructor leaves instance null, stores nothing and returns
     * null, so a later call for the same Uri tries again.
     */
    public static SettingsCache getInstance(ContentResolver resolver, Uri uri) {
        synchronized (SettingsCache.class) {
            SettingsCache instance = INSTANCES.get(uri);
            if (instance == null) {
                try {
                    SettingsCache newInstance2 = new SettingsCache(resolver, uri);
                    try {
                        INSTANCES.put(uri, newInstance2);
                        instance = newInstance2;
                    } catch (SecurityException ignored) {
                        instance = newInstance2;
                    }
                } catch (SecurityException ignored) {
                }
            }

            return instance;
        }
    }

    /**
     * Unregisters every instance's observer before emptying the map, so cleared instances stop
     * receiving change notifications.
     */
    public static synchronized void clearInstances() {
        for (SettingsCache settingsCache : INSTANCES.values()) {
            settingsCache.resolver.unregisterContentObserver(settingsCache.contentObserver);
        }

        INSTANCES.clear();
    }

    public SettingsCache(ContentResolver resolver, Uri uri) {
        this.contentObserver = new SettingsObserver(this);
        this.lock = new Object();
        this.listeners = new ArrayList<>();
        this.resolver = (ContentResolver) Objects.requireNonNull(resolver);
        this.uri = (Uri) Objects.requireNonNull(uri);
        // Registers for this exact Uri only; false means changes to descendant Uris are not
        // reported.
        resolver.registerContentObserver(uri, false, this.contentObserver);
    }

    public final Map<String, String> getSettings() {
        Map<String, String> cache = this.cache;
        // The unlocked read avoids taking the lock once a map is loaded; the second read inside
        // the lock stops two threads from both querying.
        if (cache == null) {
            synchronized (this.lock) {
                cache = this.cache;
                if (cache == null) {
                    // Allows disk reads under StrictMode for the query on the calling thread;
                    // finally restores the previous policy even when the query throws.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();

                    try {
                        cache = (Map) CallUtils.call(new SettingsQuery(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        // A failed query leaves cache null, so the next getSettings call queries
                        // again instead of remembering the failure.
                        cache = null;
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }

                    this.cache = (Map) cache;
                }
            }
        }

        // Callers always get a map, which is empty after a failed query.
        return cache != null ? cache : Collections.emptyMap();
    }

    @Override
    public final Object getString(String k) {
        // A missing key yields null.
        return (String) getSettings().get(k);
    }
}
