/*
 * Forwards named events, with an optional value to sum, to an AppEventLogger, but only while
 * SdkSettings reports event logging enabled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class EventLogger {
    public AppEventLogger analytics;

    public EventLogger(Context context) {
        analytics = new AppEventLogger(context, null, null);
    }
    public EventLogger(Context context, String accessToken) {
        analytics = new AppEventLogger(context, accessToken, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        // The flag is checked on every call, so turning logging off drops later events at once.
        if (SdkSettings.isEventLoggingEnabled()) {
            analytics.logImplicitEvent(eventName,null, parameters);
        }
    }
    public void logValueEvent(String eventName,Double valueToSum, Bundle parameters) {
        if (SdkSettings.isEventLoggingEnabled()) {
            analytics.logImplicitEvent(eventName,valueToSum, parameters);
        }
    }
}
