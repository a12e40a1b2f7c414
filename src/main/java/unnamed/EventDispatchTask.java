/*
 * Runnable that sends one event through the client's remote service and then calls onDispatched;
 * with no service bound it logs and drops the event.
 */
package unnamed;

import java.util.Objects;

public final class EventDispatchTask
    implements Runnable
{

    public final AppInfoHolder event;
    public final EventParams params;
    public final boolean skipParams;
    public final EventServiceClient client;

    public EventDispatchTask(EventServiceClient eventserviceclient, AppInfoHolder appinfoholder, boolean flag, EventParams eventparams, String s)
    {
        client = eventserviceclient;
        event = appinfoholder;
        skipParams = flag;
        params = eventparams;
    }

    @Override
    public final void run()
    {
        AnalyticsRemoteService analyticsremoteservice = client.remoteService;
        if (analyticsremoteservice == null)
        {
            client.component.getLogger().error.log("Discarding data. Failed to send event to service");
            // This early return also skips onDispatched.
            return;
        }
        // A null event throws NullPointerException out of run before anything is sent.
        Objects.requireNonNull(event, "null reference");
        EventParams obj;
        // skipParams true sends the event with null params.
        if (skipParams)
        {
            obj = null;
        } else
        {
            obj = params;
        }
        client.sendEvent(analyticsremoteservice, obj, event);
        client.onDispatched();
    }
}
