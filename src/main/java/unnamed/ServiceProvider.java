/*
 * Abstract key lookup: isAvailable checks a key and resolve maps it to a string; one instance may
 * be held in an AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ServiceProvider {
    public static final AtomicReference<ServiceProvider> instance = new AtomicReference<>();

    public abstract boolean isAvailable(String key);

    public abstract String resolve(String key);

}
