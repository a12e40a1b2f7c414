/*
 * Walks each cache directory that can be listed and cleans it. When the directory's version
 * differs from the current version source, it drops a staleness marker into the matching version
 * subfolder. It then cleans each child entry.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class CacheCleaner implements Runnable {
    public final AppConfig2 cache;

    public CacheCleaner(AppConfig2 cache) {
        this.cache = cache;
    }

    @Override
    public final void run() {
        AppConfig2 cache = this.cache;
        for (File file : cache.getDirectories()) {
            // listFiles returns null when the path is not a readable directory, and such entries
            // are skipped entirely.
            if (file.listFiles() == null) {
                continue;
            }

            AppConfig2.cleanUp(file);
            long lastModifiedTimeMskew = AppConfig2.getVersion(file);
            if (cache.versionSource.current() != lastModifiedTimeMskew) {
                // With a stored version of 3 and a current version of 4, the marker becomes
                // <dir>/3/stale.tmp.
                File file2 = new File(new File(file, String.valueOf(lastModifiedTimeMskew)), "stale.tmp");
                try {
                    file2.createNewFile();
                } catch (IOException unused) {
                    // A failure to create the marker is logged at level 6 and the cleanup carries
                    // on.
                    AppConfig2.logger.log(6, "Could not write staleness marker.", new Object[0]);
                }
            }
            for (File file3 : file.listFiles()) {
                AppConfig2.cleanUp(file3);
            }
        }
    }
}
