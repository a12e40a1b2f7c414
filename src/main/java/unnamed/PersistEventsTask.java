/*
 * Adds the events of one request to the events stored on disk for an access token and app id pair.
 */
package unnamed;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.PersistedEvents;

public final class PersistEventsTask implements Runnable {
    public final AccessTokenAppIdPair accessTokenAppId;
    public final EventsRequest eventsRequest;

    public PersistEventsTask(AccessTokenAppIdPair accessTokenAppId, EventsRequest eventsRequest) {
        this.accessTokenAppId = accessTokenAppId;
        this.eventsRequest = eventsRequest;
    }

    @Override
    public void run() {
        AccessTokenAppIdPair accessTokenAppId = this.accessTokenAppId;
        EventsRequest eventsRequest = this.eventsRequest;
        int flag = PersistedEventsStore.flag;
        // Read, merge and save happen inside one lock on PersistedEventsStore.class, so other code
        // locking that class cannot interleave with them and lose events.
        synchronized (PersistedEventsStore.class) {
            PersistedEvents persistedEvents = PersistedEventsStore.readEvents();
            // Events for a pair already stored are appended to its list; a new pair is added with
            // this request's events.
            if (persistedEvents.c.containsKey(accessTokenAppId))
                persistedEvents.c.get(accessTokenAppId).addAll(eventsRequest.getEvents());
            else persistedEvents.a(accessTokenAppId, eventsRequest.getEvents());
            PersistedEventsStore.saveEvents(persistedEvents);
            return;
        }
    }
}
