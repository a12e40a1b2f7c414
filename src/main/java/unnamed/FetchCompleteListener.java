/*
 * When a remote-config fetch task finishes, records its outcome in FetchMetadata's
 * SharedPreferences and returns the same task. Success stores status -1 and the fetch time given
 * to the constructor. A throttled failure stores 2, and any other failure stores 1.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.Objects;

public final class FetchCompleteListener implements Task {
    public final FetchHandler owner;
    public final Date fetchTime;

    public FetchCompleteListener(FetchHandler owner, Date fetchTime) {
        this.owner = owner;
        this.fetchTime = fetchTime;
    }

    @Override
    public final Object onFetchComplete(TaskResult fetchTask) {
        FetchHandler owner = this.owner;
        Date fetchTime = this.fetchTime;
        int[] statusCodes = FetchHandler.fetchCodes;
        Objects.requireNonNull(owner);
        if (fetchTask.isSuccessful()) {
            FetchMetadata settings = owner.metadata;
            // Each edit is made while holding settings.lock, so it cannot interleave with other
            // code that takes the same lock.
            synchronized (settings.lock) {
                settings.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            // A failed task whose exception is null passes through every branch and writes
            // nothing. No failure path touches last_fetch_time_in_millis.
            Exception exception = fetchTask.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    FetchMetadata settings = owner.metadata;
                    synchronized (settings.lock) {
                        settings.prefs.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    FetchMetadata settings = owner.metadata;
                    synchronized (settings.lock) {
                        settings.prefs.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return fetchTask;
    }
}
