package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;

/**
 * Registers components with a {@link Registry}.
 */
@Deprecated
public interface LegacyGlideModule {
    /**
     * Receives the Glide instance and its Registry so that components can be added.
     */
    void registerComponents(Context context, Glide glide, Registry registry);
}
