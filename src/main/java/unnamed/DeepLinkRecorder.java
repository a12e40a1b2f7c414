/*
 * Stores the latest deep link as a path plus query string in preferences, together with the time
 * it was stored, and reports whether that record has outlived the configured expiry. A stored time
 * above zero is what marks a record as present.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class DeepLinkRecorder {
    public final AppComponent component;

    public DeepLinkRecorder(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * False when nothing is recorded; otherwise true once the wall-clock time since recording
     * exceeds DEEP_LINK_EXPIRY from config.
     */
    public final boolean isExpired() {
        if (!hasRecord()) {
            return false;
        }
        Objects.requireNonNull((TimeSource) this.component.clock);
        return System.currentTimeMillis() - this.component.getPreferences().deepLinkTime.get() > this.component.config.getLong(null, KeyRegistry.DEEP_LINK_EXPIRY);
    }

    public final boolean hasRecord() {
        return this.component.getPreferences().deepLinkTime.get() > 0;
    }

    /**
     * Must run on the worker thread and does nothing while the component is suppressed or the
     * bundle is empty. An empty name becomes "auto", so a name of "" with bundle {a: "1"} is
     * stored as "auto?a=1".
     */
    public final void record(String str, Bundle bundle) {
        String builder;
        this.component.getScheduler().checkOnWorkerThread();
        if (this.component.isSuppressed()) {
            return;
        }
        if (!bundle.isEmpty()) {
            String str2 = true != str.isEmpty() ? str : "auto";
            Uri.Builder builder2 = new Uri.Builder();
            builder2.path(str2);
            for (String str3 : bundle.keySet()) {
                builder2.appendQueryParameter(str3, bundle.getString(str3));
            }
            builder = builder2.build().toString();
        } else {
            builder = null;
        }
        if (TextUtils.isEmpty(builder)) {
            return;
        }
        // The link is written before its time, and the time is what hasRecord checks.
        this.component.getPreferences().deepLink.set(builder);
        LongPreference timePreference = this.component.getPreferences().deepLinkTime;
        Objects.requireNonNull((TimeSource) this.component.clock);
        timePreference.set(System.currentTimeMillis());
    }
}
