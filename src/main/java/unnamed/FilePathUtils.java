/*
 * Turns a Uri into a filesystem path string, or null when it cannot. getPath first checks
 * pathCache. Below API 29 it maps document Uris from the external-storage, downloads and media
 * providers through their document ids and queryDataColumn; other Uris give the _data column or a
 * file Uri's path. From API 29 a file Uri gives its path, and a content Uri is copied into the
 * cache directory. The copy's path goes into pathCache, the only place the cache is filled, so
 * later calls for that Uri skip the copy.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class FilePathUtils {
    /**
     * Maps each copied Uri to the absolute path of its copy; one map is shared by all callers and
     * threads.
     */
    public static volatile ConcurrentHashMap<Uri, String> pathCache = new ConcurrentHashMap<>();

    /**
     * Returns the _data column of the first matching row, or null when the cursor is null or
     * empty. getColumnIndexOrThrow throws if the column is absent, and the cursor is closed on
     * every path.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String getPath(Context context, Uri uri) {
        File fileCopy;
        String absolutePath;
        if (isInCache(uri)) {
            return pathCache.get(uri);
        }
        String id = null;
        if (context == null || uri == null) {
            return null;
        }
        // Example: an external-storage id "primary:DCIM/a.jpg" splits into "primary" and
        // "DCIM/a.jpg", giving the external storage directory plus "/DCIM/a.jpg". A non-primary
        // volume falls through to the scheme checks below.
        if (Build.VERSION.SDK_INT < 29 && DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(parts[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id that does not parse as a long gives null.
                try {
                    return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            // A media id such as "video:42" picks the video table and queries the row whose _id is
            // 42.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] mediaParts = DocumentsContract.getDocumentId(uri).split(":");
                String type = mediaParts[0];
                Uri externalContentUri = null;
                if ("image".equals(type)) {
                    externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (!"video".equals(type)) {
                    if ("audio".equals(type)) {
                        externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                } else {
                    externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                return queryDataColumn(context, externalContentUri, "_id=?", new String[]{mediaParts[1]});
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            if (uri.getScheme().equals("file")) {
                fileCopy = new File(uri.getPath());
            } else if (uri.getScheme().equals("content")) {
                fileCopy = null;
                Cursor cursor = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    cursor = contentResolver.query(uri, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(cursor.getColumnIndex("_display_name"));
                        inputStream = contentResolver.openInputStream(uri);
                        // The copy goes into a mediaCache folder under the cache directory, and
                        // mkdirs runs only when that folder is missing.
                        File file = new File(context.getCacheDir().getAbsolutePath(), File.separator + "mediaCache");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String path = uri.getPath();
                        // The copy's name joins the Uri path's last segment and the display name,
                        // so path "/external/file/17" with display name "a.mp4" gives "17a.mp4".
                        String fileName = path.substring(path.lastIndexOf("/") + 1);
                        File copy = new File(file.getAbsolutePath(), fileName + string);
                        // A name that resolves outside mediaCache, for example through "../", is
                        // rejected; the IOException is caught below, fileCopy stays null and null
                        // is returned.
                        if (!copy.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                            inputStream.close();
                            cursor.close();
                            throw new IOException("Invalid file name: " + string);
                        }
                        fileOutputStream = new FileOutputStream(copy);
                        FileUtils.copy(inputStream, fileOutputStream);
                        // The copy is returned even if caching or closing fails below.
                        fileCopy = copy;
                        try {
                            if (!TextUtils.isEmpty(fileCopy.getAbsolutePath())) {
                                pathCache.put(uri, fileCopy.getAbsolutePath());
                            }
                            fileOutputStream.close();
                            inputStream.close();
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // These run on every path, including after the explicit closes above, so the
                    // streams and cursor are released when copying throws.
                    closeQuietly(fileOutputStream);
                    closeQuietly(inputStream);
                    closeQuietly(cursor);
                }
            } else {
                fileCopy = null;
            }
            if (fileCopy != null) {
                absolutePath = fileCopy.getAbsolutePath();
                id = absolutePath;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Photos-provider Uris give their last path segment; other content Uris give the _data
            // column.
            id = "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            absolutePath = uri.getPath();
            id = absolutePath;
        }
        return id;
    }

    /**
     * True only for a non-null Uri already present in pathCache.
     */
    public static boolean isInCache(Uri uri) {
        return (uri == null || pathCache == null || pathCache.isEmpty() || !pathCache.containsKey(uri)) ? false : true;
    }

    /**
     * Logs and swallows any close failure, so one failing resource does not stop the others from
     * closing.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
