/*
 * Groups a result-mapping interface, an empty marker interface and one shared default marker
 * instance.
 */
package unnamed;

public class ResultCallbacks {
    public static final ResultMarker defaultMarker = new DefaultResultMarker();

    public interface ResultMapper<R extends ApiResult, T> {
        T convert(R result);
    }

    public interface ResultMarker {
    }
}
