package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * <tt>HashMap</tt> helper
 * class used to manipulate
 * double value.
 */
public final class DoubleValueMap {

    public final Map<String, Double> values;

    public DoubleValueMap() {
        this.values = new HashMap<>();
    }

    /**
     * Set the value stored for the key to zero.
     *
     * @param key key of the value
     */
    public final synchronized void resetValue(String key) {
        // Stores zero rather than removing the key, so the key is present afterwards even if it
        // was absent before.
        values.put(key, 0d);
    }
}
