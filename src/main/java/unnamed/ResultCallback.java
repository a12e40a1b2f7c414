/*
 * Receives an event's result, or an event plus a completion listener on error.
 */
package unnamed;

public interface ResultCallback<T> {
    void onResult(Event2<T> event);

    void onError(Event2<T> event, CompletionListener listener);
}
