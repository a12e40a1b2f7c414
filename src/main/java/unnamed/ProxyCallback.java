/*
 * Adapts a RequestFlow.RequestListener to ExoPlayerWrapper.ResultListener; onResult reads the
 * listener's flow handler and throws NullPointerException on a null result.
 */
package unnamed;

import java.util.Objects;

public final class ProxyCallback implements ExoPlayerWrapper.ResultListener {
    public final RequestFlow.RequestListener listener;

    public ProxyCallback(RequestFlow.RequestListener listener) {
        this.listener = listener;
    }

    @Override // unnamed.ExoPlayerWrapper.ResultListener
    public final void onResult(Player.RequestResult requestResult) {
        ResultHandler handler = this.listener.flow.handler;
        Objects.requireNonNull(requestResult);
    }
}
