/*
 * Registry factory that builds a PlatformImpl from the settings, listener, marker and context it
 * is given, passed on in the same order.
 */
package unnamed;

import android.content.Context;

public final class PlatformFactory implements PlatformRegistry.Factory {
    @Override
    public PlatformResult create(Settings cfg, DataListener eventBus, Marker releaseFiles, Context appContext) {
        return new PlatformImpl(cfg, eventBus, releaseFiles, appContext);
    }
}
