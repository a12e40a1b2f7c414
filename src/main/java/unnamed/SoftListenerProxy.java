/*
 * Forwards onFailure and onComplete to a listener held through a SoftReference, so the proxy alone
 * does not keep the listener in memory.
 */
package unnamed;

import java.lang.ref.SoftReference;

/**
 * 软引用监听器包装类
 */
public class SoftListenerProxy implements RequestListener {
    public SoftReference<RequestListener> listenerRef;

    public SoftListenerProxy(RequestListener listener) {
        listenerRef = new SoftReference<>(listener);
    }

    @Override
    public void onFailure(Throwable failure, int requestType) {
        if (null != listenerRef) {
            // Once the listener has been collected, get returns null and the callback is dropped
            // silently.
            RequestListener listener = listenerRef.get();
            if (null != listener) {
                listener.onFailure(failure, requestType);
            }
        }
    }

    @Override
    public void onComplete() {
        if (null != listenerRef) {
            RequestListener listener = listenerRef.get();
            if (null != listener) {
                listener.onComplete();
            }
        }
    }
}
