/*
 * Two static concurrent maps that register keeps in step: forwardMap maps a key to its value, and
 * reverseMap maps the value back to its key. resolve and resolveAll use only reverseMap.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class NameMapper {

    public static ConcurrentHashMap<String, String> reverseMap = new ConcurrentHashMap<>();

    /**
     * Null, empty or unregistered names come back unchanged; after register("a", "b"),
     * resolve("b") gives "a" and resolve("c") gives "c".
     */
    public static String resolve(String name) {
        String resolved = name;
        if (!TextUtils.isEmpty(name) && reverseMap.containsKey(name)) {
            resolved = reverseMap.get(name);
        }
        return resolved;
    }

    public static List<String> resolveAll(List<String> names) {
        ArrayList<String> res = new ArrayList<>();
        if (VibeUtils.isListNotEmpty(names)) {
            for (String copy : names) {
                res.add(resolve(copy));
            }
        }
        return res;
    }

    public static ConcurrentHashMap<String, String> forwardMap = new ConcurrentHashMap<>();

    /**
     * Pairs with an empty key or value are ignored; a second key registered for the same value
     * replaces the first in reverseMap.
     */
    public static void register(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            forwardMap.put(key, value);
            reverseMap.put(value, key);
        }
    }
}
