/*
 * Deprecated abstract client base. Its enqueue and getLooper throw UnsupportedOperationException
 * unless a subclass overrides them. The instances set is backed by a WeakHashMap.
 */
package unnamed;

import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public abstract class ApiClient {
    /**
     * Weakly keyed, so a client drops out of this set once nothing else references it. Registering
     * a client does not keep it alive.
     */
    public static final Set<ApiClient> instances = Collections.newSetFromMap(new WeakHashMap<>());

    public <A extends Api.ClientOptions, T extends ApiRequest<? extends ApiResult, A>> T enqueue(T request) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public interface ApiOptions extends ApiOptionsBase {

    }

    @Deprecated
    public interface ConnectionCallbacks extends ConnectionCallbacksBase {

    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }
}
