/*
 * Abstract TypedCall that passes errorCode to its parent. Subclasses decide support and build uc0
 * arrays for each listener.
 */
package unnamed;

public abstract class TrackSelectorBase extends TypedCall {

    public abstract uc0[] selectTracks(ApiCallbacks.ApiCallbackListener<?> listener);

    public abstract boolean isSupported(ApiCallbacks.ApiCallbackListener<?> listener);

    public TrackSelectorBase(int errorCode) {
        super(errorCode);
    }
}
