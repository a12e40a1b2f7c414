/*
 * Keeps a map of extra values and reads one flag from it while holding the object's lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ExtrasHolder {
    public final Map<String, Object> extras = new HashMap<>();

    public final synchronized boolean isUsingExtractorStream() {
        Object o = this.extras.get("usingExtractorStream");
        // A missing or non-Boolean value reads as false.
        return !(o instanceof Boolean) ? false : (Boolean) o;
    }
}
