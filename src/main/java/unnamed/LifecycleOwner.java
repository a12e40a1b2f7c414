/*
 * Exposes an androidx Lifecycle for its implementer.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleOwner {

    Lifecycle getLifecycle();
}
