/*
 * A Continuation that always returns null, calling the task's i() only when its n() returns false.
 */
package unnamed;

public class TaskResultHandler implements Continuation<Void, Object> {
    @Override
    public Object then(Task<Void> task) {
        if (!task.n()) {
            task.i();
        }

        return null;
    }
}
