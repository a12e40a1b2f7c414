/*
 * Holds one map from any key object to named float arrays.
 */
package unnamed;

import java.util.HashMap;

public class ParamCache {
    public HashMap<Object, HashMap<String, float[]>> cache = new HashMap<>();
}
