/*
 * Adapts a PendingAction to Runnable so it can be handed to an executor or handler; run just calls
 * execute on it.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final PendingAction action;

    public CallbackRunnable2(PendingAction action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.action.execute();
    }
}
