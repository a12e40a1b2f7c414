/*
 * Runs one initialization step for the holder it was built with. When SessionChecker.isReady() is
 * false, it builds a PlatformTokenClient from the SDK's application context, the application id
 * and the holder's request key. It attaches a ServiceResultListener only if start() succeeds.
 * Otherwise it asks the holder to fetch directly, with a DirectResultCallback.
 */
package unnamed;

import android.content.Context;

import com.facebook.LoggingBehavior;

import java.util.HashSet;

public final class AppInitTask implements Runnable {

    public final InitCallbackHolder initializer;

    public AppInitTask(final InitCallbackHolder initializer) {

        this.initializer = initializer;

    }

    @Override
    public void run() {

        final InitCallbackHolder initializer = this.initializer;

        if (!SessionChecker.isReady()) {

            final HashSet<LoggingBehavior> behaviors = SdkSettings.loggingBehaviors;
            SdkGuard.ensureInitialized();
            final Context context = SdkSettings.applicationContext;
            SdkGuard.ensureInitialized();
            final String applicationId = SdkSettings.applicationId;
            final String requestKey = initializer.requestKey;

            final ServiceClient client = new PlatformTokenClient(context, applicationId, requestKey);

            if (client.start()) {

                client.listener = new ServiceResultListener(initializer);

            }

        }

        else {

            initializer.fetch(new DirectResultCallback(initializer));

        }
    }
}
