/*
 * Builds a content URI from a fixed prefix and a URL-encoded fixed key on the first call, stores
 * it in a shared map, and returns the stored instance on later calls. The method is synchronized
 * on the class, so concurrent first calls build it only once.
 */
package unnamed;

import android.net.Uri;

public final class PhenotypeUriCache {
    public static final UriArrayMap<String, Uri> uriCache = new UriArrayMap<>();

    public static synchronized Uri getPhenotypeUri(String str) {
        SimpleArrayMap simpleArrayMap = uriCache;
        Uri uri = (Uri) simpleArrayMap.getOrDefault("com.google.android.gms.measurement", null);
        if (uri == null) {
            String valueOf = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
            uri = Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
            simpleArrayMap.put("com.google.android.gms.measurement", uri);
        }
        return uri;
    }
}
