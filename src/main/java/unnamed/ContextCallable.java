/*
 * Loads a typeface for the given style and font path when called, passing TypefaceLoader.load the
 * weakly held context if it is still reachable and the strongly held fallback context otherwise.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * 优先使用弱引用中的上下文；若其已被回收，则使用备用上下文。
 */
public class ContextCallable implements Callable<Object> {
    public final WeakReference<Context> contextRef;
    public final Context fallbackContext;
    public final int style;
    public final String fontPath;

    public ContextCallable(WeakReference<Context> contextRef, Context fallbackContext, int style, String fontPath) {
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.style = style;
        this.fontPath = fontPath;
    }

    @Override
    public Object call() {
        Context contextToUse = contextRef.get();
        // A cleared weak reference returns null, so the fallback keeps the load from getting a
        // null context.
        if (contextToUse == null) contextToUse = fallbackContext;
        return TypefaceLoader.load(contextToUse, style, fontPath);
    }
}
