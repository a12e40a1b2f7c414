/*
 * Moves the shared holder's state from 1 to 4 atomically and notifies the callback with the last
 * result.
 */
package unnamed;

public class StateTransitionTask implements RunnableTask {

    public final ConnectionHolder.Connection connection;

    public StateTransitionTask(ConnectionHolder.Connection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // If the state is not 1, nothing happens, and concurrent runs notify only once.
        if (this.connection.holder.state.compareAndSet(1, 4)) {
            ConnectionHolder.Connection connection = this.connection;
            connection.callbackHolder.callback.onStateChanged(connection.holder, connection.holder.lastResult);
        }
    }
}
