/*
 * When the messaging object's d.b() returns true and the syncer's store has a current value,
 * schedules a sync with zero delay unless the SubscriptionSyncer passed in already has one
 * scheduled.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshListener implements ResultListener {
    public final FirebaseMessaging messaging;

    public TokenRefreshListener(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }

    @Override
    public void onEvent(Object obj) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        SubscriptionSyncer syncer = (SubscriptionSyncer) obj;
        if (firebaseMessaging.d.b() && syncer.store.current() != null) {
            boolean syncScheduled;
            // Reads the flag while holding the syncer's monitor.
            synchronized (syncer) {
                syncScheduled = syncer.syncScheduled;
            }
            if (!syncScheduled) {
                syncer.scheduleSync(0L);
            }
        }
    }
}
