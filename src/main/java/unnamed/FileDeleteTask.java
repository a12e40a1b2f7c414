/*
 * Deletes each given file in array order. A failed delete is ignored because its boolean result is
 * discarded.
 */
package unnamed;

import java.io.File;

public class FileDeleteTask implements Runnable {

    public final File[] files;

    public FileDeleteTask(ImageCache cache, File[] files) {
        this.files = files;
    }

    @Override
    public void run() {
        for (File file : files) {
            file.delete();
        }
    }
}
