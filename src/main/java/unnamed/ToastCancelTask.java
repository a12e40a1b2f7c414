/*
 * Reads the static weak reference ToastUtils.c, calls cancel on its referent if that is still
 * reachable, and then clears the field.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

public final class ToastCancelTask implements Runnable {
    @Override
    public void run() {
        WeakReference<ToastUtils.c> toastRef = ToastUtils.c;
        if (toastRef != null) {
            ToastUtils.c toast = toastRef.get();
            if (toast != null) {
                toast.cancel();
            }
            // Cleared even when get() returned null, so a reference whose object was already
            // collected does not stay behind.
            ToastUtils.c = null;
        }
    }
}
