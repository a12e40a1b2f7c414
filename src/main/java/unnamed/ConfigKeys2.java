/*
 * Exposes one shared, initially empty, mutable set of string keys.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ConfigKeys2 implements KeyHolder {

    public static final Set<String> KEYS = new HashSet<>();

}
