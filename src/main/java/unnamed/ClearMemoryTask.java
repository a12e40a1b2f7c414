package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;

/**
 * Clears the image loader's memory cache; posted to the main thread, where that must happen.
 */
public class ClearMemoryTask implements Runnable {
    public final GlideLoader loader;
    public final Context context;

    public ClearMemoryTask(GlideLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearMemory();
    }
}
