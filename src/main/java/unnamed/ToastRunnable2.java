/*
 * Runnable that shows a short toast with the given message, using the setter's application
 * context.
 */
package unnamed;

import android.widget.Toast;

public class ToastRunnable2 implements Runnable {

    public final BeautyEffectsSetter context;
    public final String message;

    public ToastRunnable2(BeautyEffectsSetter context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // Duration 0 is Toast.LENGTH_SHORT; makeText needs a thread that has a Looper.
        Toast.makeText(context.appContext, message, 0).show();
    }
}
