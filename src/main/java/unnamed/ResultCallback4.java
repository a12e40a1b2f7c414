/*
 * Adapts a RequestListener to a ResultListener; onResult only checks that the listener and the
 * result are non-null, throwing NullPointerException otherwise.
 */
package unnamed;

import java.util.Objects;

public final class ResultCallback4 implements ExoPlayerWrapper.ResultListener {
    public final RequestFlow.RequestListener callback;

    public ResultCallback4(RequestFlow.RequestListener requestListener) {
        this.callback = requestListener;
    }

    @Override
    public final void onResult(Player.RequestResult requestResult) {
        Objects.requireNonNull(this.callback);
        Objects.requireNonNull(requestResult);
    }
}
