package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The packages with an enabled notification listener, parsed from the last setting string read.
 */
public class NotificationCache {

    public static final Object lock = new Object();
    public static String cachedSetting;
    public static Set<String> cachedPackages = new HashSet<>();
}
