package unnamed;

import com.calnonex.video.maker.bean.DBLongCache;
import com.calnonex.video.maker.bean.DBLongCache_;

import io.objectbox.Box;

/**
 * The app's small settings (flags such as shown tips, and times), kept in the local store as
 * DBLongCache rows (flags as 1 or 0) so they survive restarts.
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

    public boolean getBoolean(String key, boolean defValue) {
        return getLong(key, defValue ? 1 : 0) != 0;
    }

    public void putBoolean(String key, boolean value) {
        putLong(key, value ? 1 : 0);
    }

    public long getLong(String key, long defValue) {
        DBLongCache cache = find(key);
        return cache == null ? defValue : cache.value;
    }

    public void putLong(String key, long value) {
        DBLongCache cache = find(key);
        if (cache == null) {
            cache = new DBLongCache();
            cache.key = key;
        }
        cache.value = value;
        box().put(cache);
    }
}
