package unnamed;

import java.util.regex.Matcher;

/**
 * Maps the backend hosts the app calls (any host under .example, and 203.0.113.10 with any port)
 * to the base URL in the system property vibe.api.base, e.g. http://127.0.0.1:8100, where the
 * local API server (stubs/server) runs. With the property unset, URLs are left as they are.
 */
public final class ApiHosts {
    public static final String PROPERTY = "vibe.api.base";

    private ApiHosts() {
    }

    public static String resolve(String url) {
        String base = System.getProperty(PROPERTY);
        if (url == null || base == null || base.isEmpty()) {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return url.replaceFirst("^[A-Za-z]+://([^/?#:]*\\.example|203\\.0\\.113\\.10)(:\\d+)?(?=[/?#]|$)",
                Matcher.quoteReplacement(base));
    }
}
