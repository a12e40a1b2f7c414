/*
 * Reads request header lines until a blank line or end of stream, keeping the path after "GET /"
 * and the start of a "bytes=N-" range. Without a usable range, rangeOffset stays -1 and partial
 * stays false.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A player's GET request to the local proxy: the requested URI and the byte range asked for.
 */
public class HttpRequest {
    /**
     * The class [R,r] admits R, r or a comma. The end of the range after the dash is not captured.
     */
    public static final Pattern RANGE = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-");
    public static final Pattern URL = Pattern.compile("GET /(.*) HTTP");

    public String uri;
    public long rangeOffset = -1;
    public boolean partial;

    public static HttpRequest read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        HttpRequest request = new HttpRequest();
        String line;
        // TextUtils.isEmpty is true for null, so end of stream also stops the loop.
        while (!android.text.TextUtils.isEmpty(line = reader.readLine())) {
            Matcher url = URL.matcher(line);
            if (url.find()) {
                request.uri = url.group(1);
            }
            Matcher range = RANGE.matcher(line);
            // A suffix range such as "bytes=-500" leaves group 1 empty and is skipped.
            if (range.find() && !range.group(1).isEmpty()) {
                request.rangeOffset = Long.parseLong(range.group(1));
                request.partial = request.rangeOffset >= 0;
            }
        }
        return request;
    }
}
