/*
 * Adapts task completion to the delegate: every finished task, whatever its outcome, triggers the
 * delegate's execute.
 */
package unnamed;

/**
 * A {@link OnTaskCompleteListener} that delegates to an IntentHolder.
 */
public final class TaskListenerAdapter
        implements OnTaskCompleteListener {

    public final IntentConnection.IntentHolder delegate;

    public TaskListenerAdapter(IntentConnection.IntentHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFinished(Task2 task) {
        this.delegate.execute();
    }
}
