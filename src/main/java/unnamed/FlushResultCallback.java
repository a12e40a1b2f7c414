/*
 * Handles the outcome of flushing one app's buffered analytics events. It classifies the response,
 * settles the event buffer, persists the events when there was no connectivity, and records a
 * failure in the shared flush state. The EventsRequest is locked while its two lists and its
 * counter change, so those changes happen as one step for any code synchronizing on it.
 */
package unnamed;

import com.facebook.FacebookRequestError;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.FlushResult;

import java.util.HashSet;

public final class FlushResultCallback implements InstallationState.LogListener {
    public final AccessTokenAppIdPair appIdPair;
    public final InstallationState flusher;
    public final EventsRequest sessionEvents;
    public final FlushState flushState;

    public FlushResultCallback(AccessTokenAppIdPair appIdPair, InstallationState installationState, EventsRequest sessionEvents, FlushState state) {
        this.appIdPair = appIdPair;
        this.flusher = installationState;
        this.sessionEvents = sessionEvents;
        this.flushState = state;
    }

    @Override
    public void onFlushCompleted(FlushResponse flushResponse) {
        AccessTokenAppIdPair accessTokenAppIdPair = this.appIdPair;
        EventsRequest sessionEventsState = this.sessionEvents;
        FlushState flushState = this.flushState;

        FlushResult flushResult = FlushResult.SUCCESS;
        FlushResult flushResult2 = FlushResult.NO_CONNECTIVITY;
        FacebookRequestError facebookRequestError = flushResponse.error;
        if (facebookRequestError != null) {
            // error code -1 means there was no connectivity
            if (facebookRequestError.e == -1) {
                flushResult = flushResult2;
            } else {
                String.format("Failed:\n  Response: %s\n  Error %s", flushResponse.toString(), facebookRequestError.toString());
                flushResult = FlushResult.SERVER_ERROR;
            }
        }

        HashSet<LoggingBehavior> loggingBehaviors = SdkSettings.loggingBehaviors;
        synchronized (loggingBehaviors) {
        }
        // True for both connectivity errors and server errors, so either kind keeps the buffered
        // events by moving them to persisted.
        boolean hasError = facebookRequestError != null;

        synchronized (sessionEventsState) {
            if (hasError) {
                sessionEventsState.persisted.addAll(sessionEventsState.buffered);
            }
            sessionEventsState.buffered.clear();
            sessionEventsState.pendingCount = 0;
        }

        // Only the connectivity case writes the events out; after a server error they stay in
        // memory in persisted.
        if (flushResult == flushResult2) {
            SdkSettings.executor().execute(new PersistEventsTask(accessTokenAppIdPair, sessionEventsState));
        }

        // SUCCESS never overwrites lastResult, and a recorded NO_CONNECTIVITY is kept. For
        // example, NO_CONNECTIVITY followed by SERVER_ERROR leaves lastResult at NO_CONNECTIVITY.
        if (flushResult != FlushResult.SUCCESS && flushState.lastResult != flushResult2) {
            flushState.lastResult = flushResult;
        }
    }
}
