/*
 * Runnable that, when run, passes the owner's c field and the stored component name to p51.q.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentRunnable implements Runnable {
    public final o51 owner;
    public final ComponentName componentName;

    @Override
    public final void run() {
        p51.q(this.owner.c, this.componentName);
    }

    public ComponentRunnable(o51 owner, ComponentName componentName) {
        this.owner = owner;
        this.componentName = componentName;
    }
}
