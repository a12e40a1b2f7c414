package unnamed;

import java.io.File;

/**
 * The folder that holds the video cache files.
 */
public class CacheDirHolder {
    public static final File CACHE_DIR = new File(AppContext.getContext().getCacheDir(), "video-cache");
}
