/*
 * Replays a LifecycleCallback up to the lifecycle state its host fragment has already reached,
 * passing in the callback's saved-state sub-bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackRunner implements Runnable {
    public final FragmentHost fragment;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleCallbackRunner(FragmentHost fragment, LifecycleCallback callback, String key) {
        this.fragment = fragment;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        // The checks are cumulative. State 1 calls only d. State 3 calls d, then g, then e. State
        // 4 or higher also calls h. State 0 or below calls nothing.
        if (this.fragment.lifecycleState > 0) {
            LifecycleCallback callback = this.callback;
            FragmentHost hostFragment = this.fragment;
            Bundle bundle = hostFragment.savedState;
            // The callback's saved state is the sub-bundle stored under key. It is null when the
            // fragment has no saved state.
            callback.d(bundle != null ? bundle.getBundle(this.key) : null);
        }
        if (this.fragment.lifecycleState >= 2) {
            this.callback.g();
        }
        if (this.fragment.lifecycleState >= 3) {
            this.callback.e();
        }
        if (this.fragment.lifecycleState >= 4) {
            this.callback.h();
        }
    }
}
