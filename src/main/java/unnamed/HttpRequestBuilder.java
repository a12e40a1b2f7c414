package unnamed;

import java.util.HashMap;

/**
 * What a request carries besides its URL: the common parameters that go on every app request.
 */
public class HttpRequestBuilder {
    public HashMap<String, String> commonParams = new HashMap<>();
}
