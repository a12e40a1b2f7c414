/*
 * Captures a dispatch entry, dispatcher, request and options so the dispatch can run later as a
 * Runnable. The entry's index and id are read only when run is called.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final DispatchRequest request;
    public final Dispatcher dispatcher;
    public final Dispatcher.Entry entry;
    public final DispatchOptions options;

    public DeferredCall(Dispatcher.Entry dispatchEntry, Dispatcher dispatcher, DispatchRequest request, DispatchOptions options) {
        this.entry = dispatchEntry;
        this.dispatcher = dispatcher;
        this.request = request;
        this.options = options;
    }

    @Override
    public final void run() {
        Dispatcher.Entry entry = this.entry;
        this.dispatcher.dispatch(entry.index, entry.id, this.request, this.options);
    }
}
