package unnamed;

import java.io.File;

/** Folders the preview writes videos to. */
public class StoragePaths {
    /** The absolute path of dir, "" without one. */
    public static String getPath(File dir) {
        return dir == null ? "" : dir.getAbsolutePath();
    }

    /** Where the template end clips copied out of the assets are kept. */
    public static String getEndVideoDir() {
        File dir = new File(AppContext.getContext().getFilesDir(), "end_video");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Where exported videos are kept before they are shared. */
    public static String getCacheVideoDir() {
        return new File(AppContext.getContext().getCacheDir(), "video").getAbsolutePath();
    }
}
