/*
 * Abstract response whose headers map each name to its values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class ResponseInfo {
    public abstract Map<String, List<String>> getHeaders();

    public static abstract class Factory {
    }
}
