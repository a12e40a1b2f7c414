package unnamed;

import com.calnonex.video.maker.bean.DBLongCache;
import com.calnonex.video.maker.bean.DBLongCache_;

import io.objectbox.Box;

/**
 * The app's settings flags, kept in the local store as DBLongCache rows (1 true, 0 false) so they
 * survive restarts.
 */
public class ConfigHolder {

    public static class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();
    }

    private Box<DBLongCache> box() {
        return BoxManager.Holder.INSTANCE.boxStore.boxFor(DBLongCache.class);
    }

    private DBLongCache find(String key) {
        return box().query().equal(DBLongCache_.key, key).build().findFirst();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        DBLongCache cache = find(key);
        return cache == null ? defaultValue : cache.value != 0;
    }

    public void putBoolean(String key, boolean value) {
        DBLongCache cache = find(key);
        if (cache == null) {
            cache = new DBLongCache();
            cache.key = key;
        }
        cache.value = value ? 1 : 0;
        box().put(cache);
    }
}
