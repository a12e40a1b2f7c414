/*
 * When run, makes sure the SDK is initialized and then logs the stored event name and parameters
 * through the application-context logger. The touch listener argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashSet;

public class LogEventTask implements Runnable {

    public final String eventName;
    public final Bundle params;

    public LogEventTask(CodelessTouchListener codelessTouchListener, String name, Bundle params) {
        this.eventName = name;
        this.params = params;
    }

    @Override
    public void run() {
        HashSet<LoggingBehavior> loggingBehaviors = SdkSettings.loggingBehaviors;
        SdkInitValidator.ensureInitialized();
        AppEventsLogger.b(SdkSettings.applicationContext).a.d(eventName, params);
    }
}
