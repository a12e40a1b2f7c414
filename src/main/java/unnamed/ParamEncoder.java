/*
 * Adds "key=value" strings to a shared list, with only the value URL-encoded as UTF-8.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public class ParamEncoder implements UrlBuilder.ParamVisitor {

    public final ArrayList<String> params;

    public ParamEncoder(UrlBuilder encoder, ArrayList<String> params) {
        this.params = params;
    }

    @Override public void addEncodedParam(String key, String value) {
        try {
            // Locale.US keeps the formatting stable; e.g. ("q", "a b") adds "q=a+b", and the key
            // is used as given.
            params.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")));
        } catch (Throwable throwable) {
            // Any throwable, including the checked UnsupportedEncodingException, propagates
            // unchanged without being declared.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is.
        throw (T) throwable;
    }
}
