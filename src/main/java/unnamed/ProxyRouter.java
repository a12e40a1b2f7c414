package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Disk side of the video cache: marks cache files as used and keeps the cache folder under its
 * size limit by deleting the least recently used files.
 */
public class ProxyRouter {
    public static final long MAX_SIZE = 512L * 1024 * 1024;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Touches a file that was read from the cache, then trims the folder.
     */
    public class FileTask implements Runnable {
        public final File file;

        public FileTask(File file) {
            this.file = file;
        }

        @Override
        public void run() {
            if (file.exists()) {
                file.setLastModified(System.currentTimeMillis());
            }
            trim(file.getParentFile());
        }
    }

    /**
     * Runs after a cache file was closed or completed.
     */
    public class FileAccessTask extends FileTask {
        public FileAccessTask(File file) {
            super(file);
        }
    }

    public static void trim(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > MAX_SIZE; i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }
}
