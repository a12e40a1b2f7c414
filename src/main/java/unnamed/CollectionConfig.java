/*
 * Builds settings from the application context and an optional CollectionOptions. With null
 * options only the context and id are set, enabled stays true, and the other fields keep null or
 * zero.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

public final class CollectionConfig {
    public final Context appContext;
    public final Long id;
    public String appName;
    public String appVersion;
    public String appSource;
    public boolean enabled = true;
    public long timestamp;
    public String extra;
    public Boolean dataCollectionDefaultEnabled;
    public CollectionOptions options;

    public CollectionConfig(Context context, CollectionOptions options, Long id) {
        Context ctx = context.getApplicationContext();
        // If getApplicationContext returns null, this throws a NullPointerException with the
        // message null reference.
        Objects.requireNonNull(ctx, "null reference");
        this.appContext = ctx;
        this.id = id;
        if (options != null) {
            this.options = options;
            this.appName = options.appName;
            this.appVersion = options.appVersion;
            this.appSource = options.appSource;
            this.enabled = options.enabled;
            this.timestamp = options.timestamp;
            this.extra = options.extra;
            Bundle bundle = options.bundle;
            if (bundle != null) {
                // The field is set only when the options carry a bundle: a bundle without the key
                // gives true, and no bundle leaves the field null.
                this.dataCollectionDefaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
