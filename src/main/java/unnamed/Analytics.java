package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.calnonex.video.maker.analytics.AnalyticsPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's event tracker. The analytics service is outside the app, so each event is written to
 * the log and kept in {@link #events}, oldest first. One instance stands under every holder name
 * the callers use.
 */
public class Analytics {
    public static final Holder holder = new Holder();
    /** Firebase drops parameter values longer than this. */
    public static final int MAX_VALUE_LENGTH = 100;

    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public void logEvent(String name, Bundle params) {
        events.add(new Event(name, params));
        Log.d("Analytics", params == null ? name : name + " " + params);
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    /** A position is sent under its eventName, never its constant name. */
    public void logEvent(AnalyticsPosition position) {
        logEvent(position.eventName, null);
    }

    public void logPosition(AnalyticsPosition position) {
        logEvent(position.eventName, null);
    }

    public void track(AnalyticsPosition position) {
        logEvent(position.eventName, null);
    }

    public void track(String name, Bundle params) {
        logEvent(name, params);
    }

    public void logEventWithParams(String name, Bundle params) {
        logEvent(name, params);
    }

    public void logSimpleEvent(String name) {
        logEvent(name, null);
    }

    /** A state event carries the state as its name. */
    public void logStateEvent(String state) {
        logEvent(state, null);
    }

    /** Cuts a parameter value to the length the service keeps; null becomes empty. */
    public static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        return value.length() > MAX_VALUE_LENGTH ? value.substring(0, MAX_VALUE_LENGTH) : value;
    }

    /** One logged event. */
    public static class Event {
        public final String name;
        public final Bundle params;

        public Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static class Holder {
        public static final Analytics INSTANCE = new Analytics();
        public static final Analytics instance = INSTANCE;
        public static final Analytics tracker = INSTANCE;
    }

    public static class TrackerHolder {
        public static final Analytics INSTANCE = Holder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final Analytics INSTANCE = Holder.INSTANCE;
    }
}
