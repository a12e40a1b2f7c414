/*
 * close forwards to the ResourceStream from storeProvider, so a concrete subclass must also be a
 * ProviderComponent.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class HolderCloseable implements Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        ((ResourceStream) ((ProviderComponent) this).storeProvider.get()).close();
    }
}
