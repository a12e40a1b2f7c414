/*
 * Hands out a shared Gson: one cached under the delegate key wins; otherwise a lazily built
 * default that serializes nulls and skips HTML escaping is cached and reused.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GsonProvider {
    public static final Map<String, Gson> cache = new ConcurrentHashMap<String, Gson>();

    public static Gson getGson() {
        // Putting a Gson under this key overrides the default for every later call.
        Gson delegate = cache.get("delegateGson");
        if (delegate != null) {
            return delegate;
        }

        Gson defaultGson = cache.get("defaultGson");
        if (defaultGson == null) {
            GsonBuilder defaultGsonBuilder = new GsonBuilder()
                    //默认不过滤任何值
                    .serializeNulls()
                    .disableHtmlEscaping();
            defaultGson = defaultGsonBuilder.create();
            cache.put("defaultGson", defaultGson);
        }
        return defaultGson;
    }
}
