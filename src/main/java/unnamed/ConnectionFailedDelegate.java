/*
 * Adapter that passes each connection failure, unchanged, to handleConnectionFailed on the
 * ApiOptionsBase it was built with.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailedDelegate implements GoogleApiClientCompat.ConnectionFailedListener {
    public final ApiOptionsBase delegate;

    public ConnectionFailedDelegate(ApiOptionsBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        delegate.handleConnectionFailed(connectionResult);
    }
}
