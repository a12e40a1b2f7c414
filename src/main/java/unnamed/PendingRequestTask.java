/*
 * Runnable holding a TaskHost, EventParams and a key; run calls prepare and then process on the
 * host's delegate, passing the params and the key.
 */
package unnamed;

public final class PendingRequestTask implements Runnable
{
    @Override
    public void run()
    {
        owner.delegate.prepare();
        owner.delegate.process(resource, requestKey);
    }

    private final TaskHost owner;
    private final EventParams resource;
    private final String requestKey;

    public PendingRequestTask(TaskHost taskhost, EventParams eventparams, String s)
    {
        owner = taskhost;
        resource = eventparams;
        requestKey = s;
    }
}
