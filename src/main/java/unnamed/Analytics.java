package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.calnonex.video.maker.analytics.AnalyticsPosition;

/**
 * The app's event tracker. The analytics service is outside the app, so each event is written to
 * the log. One instance stands under every holder name the callers use.
 */
public class Analytics {
    public static final Holder holder = new Holder();
    /** Firebase drops parameter values longer than this. */
    public static final int MAX_VALUE_LENGTH = 100;

    public void logEvent(String name, Bundle params) {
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

    /** Records that a template's config could not be parsed: the failure code and the config path. */
    public void onParseFailed(String code, String path) {
        Bundle params = new Bundle();
        params.putString("code", code);
        params.putString("path", path);
        logEvent("template_parse_failed", params);
    }
}
