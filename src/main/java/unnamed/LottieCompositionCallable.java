/*
 * Loads a raw resource for a LottieAnimationView through TypefaceLoader. It passes a key from
 * rawResourceCacheKey when the view's q flag is set, and null otherwise.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class LottieCompositionCallable implements Callable {
    public final LottieAnimationView view;
    public final int resId;

    public LottieCompositionCallable(LottieAnimationView view, int i) {
        this.view = view;
        this.resId = i;
    }

    @Override
    public Object call() {
        LottieAnimationView view = this.view;
        // q is read when call runs, not at construction, so the flag at that moment decides
        // whether a key is passed.
        if (view.q) {
            Context context = view.getContext();
            int id = this.resId;
            String cacheKey = TypefaceLoader.rawResourceCacheKey(context, id);
            return TypefaceLoader.loadRawResource(context, id, cacheKey);
        }
        return TypefaceLoader.loadRawResource(view.getContext(), this.resId, null);
    }
}
