package unnamed;

import android.net.Uri;

/**
 * One photo of the device's media store: its file, its folder (bucket) and its content uri.
 */
public class MediaItem {
    public String path;
    public int bucketId;
    public String bucketName;
    public long dateTaken;
    public Uri uri;
}
