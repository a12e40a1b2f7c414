/*
 * Callback that saves the input with its config to the pipeline's store before scheduling the
 * input with the argument 1, and then returns null.
 */
package unnamed;

public final class TaskExecutor implements SyncGuard.Callback {
    public final TaskPipeline first;
    public final TaskInput second;
    public final TaskConfig third;

    @Override
    public final Object execute() {
        TaskPipeline first = this.first;
        TaskInput second = this.second;
        TaskConfig third = this.third;
        first.store.save(second, third);
        first.scheduler.schedule(second, 1);
        return null;
    }

    public TaskExecutor(TaskPipeline first, TaskInput second, TaskConfig third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
