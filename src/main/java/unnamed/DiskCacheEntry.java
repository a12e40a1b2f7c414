/*
 * Tracks the on-disk cache file for one URL: it points at a "name.download" file while data is
 * still arriving and at the plain name once complete. Download progress comes in through
 * setProgress, which records the expected length and lazily opens the partial file. finishDownload
 * closes the file, renames it without the suffix and reopens it read-only. Failures never throw;
 * they go to the listener as numeric error codes. The synchronized methods share the file and
 * randomAccessFile fields.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DiskCacheEntry {

    /**
     * Its executor is handed a FileAccessTask for the current file on each close and after
     * completion.
     */
    public final ProxyRouter manager;

    /**
     * Volatile because setProgress writes it without the lock while getLength reads it under the
     * lock.
     */
    public volatile long totalLength;
    public RandomAccessFile randomAccessFile;

    public File file;
    public String url;

    public volatile RequestHeaders listener;

    public DiskCacheEntry(File destinationFile, ProxyRouter manager, String url, RequestHeaders listener) {
        totalLength = 0;

        this.url = url;

        this.listener = listener;

        this.manager = manager;

        //use the temporary ".download" file unless the download is already complete
        try {
            FileUtils2.ensureDir(destinationFile.getParentFile());
            boolean exsits = destinationFile.exists();
            // For example, a missing "a.mp4" gives "a.mp4.download" in the same directory.
            file = exsits ? destinationFile : new File(destinationFile.getParentFile(), destinationFile.getName() + ".download");
            if (exsits) {
                // Only a finished file is opened here; a partial file is opened later by
                // setProgress.
                randomAccessFile = new RandomAccessFile(file, "r");
            }
        } catch (Exception e) {
            reportError(7, "error using file as disc cache");
        }
    }

    public static File fileFor(String url) {
        String filename = AppContext.cacheFileName(url);
        return new File(CacheDirHolder.CACHE_DIR, filename);
    }

    public synchronized void closeFile() {
        try {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
            // The task is submitted even when no RandomAccessFile was ever opened.
            manager.executor.submit(manager.new FileAccessTask(file));
        } catch (IOException e) {
            reportError(12, "error closing file");
        }
    }

    //It must be called only after the entire download is complete to change the status.
    public synchronized void finishDownload() {
        // The early return keeps a second call from stripping the suffix off an already final
        // name.
        if (isComplete()) {
            return;
        }

        closeFile();

        String destinationFileName = file.getName();
        String tmpSuffix = ".download";
        // For example, "a.mp4.download" (14 chars) minus the 9-char suffix gives "a.mp4".
        destinationFileName = destinationFileName.substring(0, destinationFileName.length() - tmpSuffix.length());

        File destinationFile = new File(file.getParentFile(), destinationFileName);

        boolean renameResult = file.renameTo(destinationFile);
        if (!renameResult) {
            reportError(13, "error renaming file for completion!");
        }

        // The field switches to the final name even when the rename failed.
        file = destinationFile;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            manager.executor.submit(manager.new FileAccessTask(file));
        } catch (IOException e) {
            reportError(14, "error opening file as disc cache");
        }
    }

    public synchronized long getLength() {
        try {
            // While downloading, or before any file has been opened, the reported length is the
            // last value from setProgress.
            if (isComplete() && randomAccessFile != null) {
                return randomAccessFile.length();
            }
        } catch (IOException e) {
            reportError(8, "error reading length of file ");
        }
        return totalLength;
    }

    public final void reportError(final int errorCode, final String err) {
        if (listener != null) {
            listener.onCacheError(errorCode, err, url);
        }
    }

    /**
     * Not synchronized; the first call opens the partial file read-only, and later calls only
     * update totalLength.
     */
    public void setProgress(long length) {
        try {
            totalLength = length;
            if (randomAccessFile == null) {
                randomAccessFile = new RandomAccessFile(file, "r");
            }
        } catch (FileNotFoundException e) {
            reportError(21, "read downding file failed");
        }
    }

    public synchronized boolean isComplete() {
        // Side effect: if a non-suffixed file has disappeared, the field reverts to
        // "name.download", so "a.mp4" missing becomes "a.mp4.download".
        boolean result = file.exists();
        //check if file is still downloading
        if (!result && !file.getName().endsWith(".download")) {
            file = new File(file.getParentFile(), file.getName() + ".download");
        }
        return result && !file.getName().endsWith(".download");
    }
}
