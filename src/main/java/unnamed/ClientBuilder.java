/*
 * Builder that makes this API's client. The options object is cast to ClientOptions, so any other
 * type throws ClassCastException, and a ClientImpl is built from the remaining arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends ClientBuilderBase.Builder {

    @Override
    public final ClientBuilderBase.Client createClient(Context context, Looper looper, ClientSettings settings,
                                     Object clientOptions, ApiClient.ConnectionCallbacks callbacks,
                                     ApiClient.OnConnectionFailedListener listener) {
        ClientOptions options = (ClientOptions) clientOptions;
        return new ClientImpl(context, looper, settings, callbacks, listener);
    }
}
