/*
 * Takes a list of asset file names and deletes each stored file whose name is not in that list and
 * whose read version differs from the store's current version.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StaleFileCleanupCallback implements FileListCallback {
    public final AppConfig2 fileStore;

    @Override
    public final void onResult(Object result) {
        AppConfig2 store = fileStore;
        List<String> assetFileNames = (List)result;
        int assetArchiveVersion = store.versionSource.getVersion();
        List<File> files = (ArrayList<File>)(ArrayList)store.listFiles();
        Iterator<File> iterator = files.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            // A file is kept if its name is listed or if its version matches, so it is deleted
            // only when both checks fail.
            if (!assetFileNames.contains(file.getName()) && AppConfig2.readFileVersion(file) != assetArchiveVersion)
                AppConfig2.deleteFile(file);
        }
    }

    public StaleFileCleanupCallback(AppConfig2 fileStore) {
        this.fileStore = fileStore;
    }
}
