package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File checks and operations on paths, over utilcode's FileUtils.
 */
public class FileUtils2 {

    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static File resolveFile(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** The file to write to: its folder is made first. */
    public static File getOutputFile(String path) {
        File file = FileUtils.getFileByPath(path);
        if (file != null) {
            FileUtils.createOrExistsDir(file.getParentFile());
        }
        return file;
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && FileUtils.isFileExists(path);
    }

    /** A file (not a folder) that exists. */
    public static boolean isValidFile(String path) {
        return !TextUtils.isEmpty(path) && FileUtils.isFile(path);
    }

    /** A saved video is in the gallery when it lies in the shared storage the gallery scans. */
    public static boolean isInGallery(String path) {
        return isValidFile(path)
                && new File(path).getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static long getFileLength(String path) {
        return FileUtils.getFileLength(path);
    }

    /** The size as text, e.g. "1.500MB"; empty for a missing file. */
    public static String fileSize(String path) {
        return FileUtils.getSize(path);
    }

    public static String formatFileSize(String path) {
        return FileUtils.getSize(path);
    }

    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    public static boolean delete(File file) {
        return FileUtils.delete(file);
    }

    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }

    public static boolean deleteFileOrDir(File file) {
        return FileUtils.delete(file);
    }

    /** Empties a folder, keeping the folder itself. */
    public static boolean clearDir(String path) {
        return FileUtils.deleteAllInDir(path);
    }

    public static boolean ensureDir(File dir) {
        return FileUtils.createOrExistsDir(dir);
    }

    public static boolean createDir(String path) {
        return FileUtils.createOrExistsDir(path);
    }

    public static boolean createOrExistsDir(String path) {
        return FileUtils.createOrExistsDir(path);
    }

    public static boolean createFile(File file) {
        return FileUtils.createOrExistsFile(file);
    }

    public static boolean createOrExistsFile(File file) {
        return FileUtils.createOrExistsFile(file);
    }
}
