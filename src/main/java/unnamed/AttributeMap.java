/*
 * Holds attribute values keyed by AttributeKey in a mutable HashMap that callers fill directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    public final Map<AttributeKey, Object> attributes = new HashMap<>();
}
