/*
 * Shared cache that holds up to 20 compositions by key in an LruCache; null keys are ignored.
 */
package unnamed;

public class ImageCache2 {

    public static final ImageCache2 INSTANCE = new ImageCache2();

    public final LruCache<String, Composition> entries = new LruCache<>(20);

    public void put(String key, Composition value) {
        if (key == null) {
            return;
        }
        entries.put(key, value);
    }
}
