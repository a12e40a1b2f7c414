package unnamed;

public final class DeferredTask
        implements Runnable
{
    public final BackgroundTask owner;
    public final Object value;

    /**
     * Calls onCancelled instead of onPostExecute when the task failed; in both cases status is
     * then set to 2.
     */
    @Override
    public final void run()
    {
        BackgroundTask owner = this.owner;
        Object value = this.value;
        if (owner.failed.get()) {
            owner.onCancelled();
        }
        else {
            owner.onPostExecute(value);
        }
        owner.status = 2;
    }

    public DeferredTask(BackgroundTask owner, Object value)
    {
        this.owner = owner;
        this.value = value;
    }
}
