/*
 * Declares an observable of T built from an observable of Response<T>.
 */
package unnamed;

public final class ObservableResult<T> extends Observable<T> {

    public ObservableResult(final Observable<Response<T>> observable) {

    }

}
