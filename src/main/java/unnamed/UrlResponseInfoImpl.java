/*
 * Holds one HTTP response's details: URL chain, status, raw header entries, cache flag, negotiated
 * protocol and proxy. Only the received byte count can change afterwards, through an AtomicLong.
 * getHeaders turns the header entries into a case-insensitive map on first use and stores it in
 * HeaderHolder, so later calls return the same map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public final class UrlResponseInfoImpl extends ResponseInfo {
    public final HeaderHolder headers;
    public final int httpStatusCode;
    public final String httpStatusText;
    public final String negotiatedProtocol;
    public final String proxyServer;
    public final AtomicLong receivedByteCount;
    public final List<String> urlChain;
    public final boolean wasCached;

    public UrlResponseInfoImpl(List<String> list, int i, String str, List<Map.Entry<String, String>> list2, boolean z, String str2, String str3, long j) {
        // unmodifiableList wraps the caller's list rather than copying it, so the caller must not
        // change the list afterwards.
        this.urlChain = Collections.unmodifiableList(list);
        this.httpStatusCode = i;
        this.httpStatusText = str;
        this.headers = new HeaderHolder(Collections.unmodifiableList(list2));
        this.wasCached = z;
        this.negotiatedProtocol = str2;
        this.proxyServer = str3;
        this.receivedByteCount = new AtomicLong(j);
    }

    @Override // unnamed.ResponseInfo
    public Map<String, List<String>> getHeaders() {
        HeaderHolder headerHolder = this.headers;
        // A map built earlier is reused, so the header list is scanned only once.
        if (headerHolder.cachedHeaderMap != null) {
            return headerHolder.cachedHeaderMap;
        }
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry entry : headerHolder.headerEntries) {
            ArrayList arrayList = new ArrayList();
            if (treeMap.containsKey(entry.getKey())) {
                arrayList.addAll((Collection) treeMap.get(entry.getKey()));
            }
            arrayList.add((String) entry.getValue());
            treeMap.put((String) entry.getKey(), Collections.unmodifiableList(arrayList));
        }
        Map<String, List<String>> unmodifiableMap = Collections.unmodifiableMap(treeMap);
        headerHolder.cachedHeaderMap = unmodifiableMap;
        return unmodifiableMap;
    }

    @Override
    public String toString() {
        // Locale.ROOT keeps the number format the same on every device. The chain must be
        // non-empty, since its last URL is read by index, and the identity hash is printed in hex.
        return String.format(Locale.ROOT, "UrlResponseInfo@[%s][%s]: urlChain = %s, httpStatus = %d %s, headers = %s, wasCached = %b, negotiatedProtocol = %s, proxyServer= %s, receivedByteCount = %d", Integer.toHexString(System.identityHashCode(this)), this.urlChain.get(this.urlChain.size() - 1), this.urlChain.toString(), Integer.valueOf(this.httpStatusCode), this.httpStatusText, this.headers.headerEntries.toString(), Boolean.valueOf(this.wasCached), this.negotiatedProtocol, this.proxyServer, Long.valueOf(this.receivedByteCount.get()));
    }

    /**
     * Keeps the raw header entries and the map that getHeaders builds from them on first use.
     */
    public static final class HeaderHolder extends ResponseInfo.Factory {
        public Map<String, List<String>> cachedHeaderMap;
        public final List<Map.Entry<String, String>> headerEntries;

        public HeaderHolder(List<Map.Entry<String, String>> list) {
            this.headerEntries = list;
        }
    }
}
