/*
 * Value holder for app settings built on the imported Facebook SDK types. The constructor assigns
 * its arguments to public, non-final fields with no checks or defaults, so nulls pass straight
 * through and any holder can change a field later.
 */
package unnamed;

import android.net.Uri;

import com.facebook.internal.SmartLoginOption;

import java.util.EnumSet;
import java.util.Map;

import org.json.JSONArray;

public final class FacebookAppSettings {

	/**
	 * Holds a feature's name and url as public mutable strings.
	 */
	public static class FeatureInfo {

		public String name;
        public String url;

        public FeatureInfo(String name, String url, Uri uri, int[] versions) {
            this.name = name;
            this.url = url;
        }
	}

    public boolean enabled;
    public String appName;
    public boolean trackingEnabled;
    public boolean smartLoginEnabled;
    public boolean sdkUpdates;
    /**
     * Kept as the raw JSON array it was given.
     */
    public JSONArray errorConfigs;

    public String appEventsUrl;
    public boolean implicitLogging;
    public String dialogUrl;
    public String inAppPurchaseUrl;
    public EnumSet<SmartLoginOption> smartLoginOptions;
    public DialogConfig dialogConfigs;
    public String eventsEndpoint;

    public int requestCode;

    /**
     * Arguments are positional and many neighbours share a type: implicitLogging and sdkUpdates
     * are both boolean, and dialogUrl, inAppPurchaseUrl and eventsEndpoint are all String.
     * Swapping two of them compiles and stores each value under the other field.
     */
    public FacebookAppSettings(boolean enabled, String appName, boolean smartLoginEnabled,
                               int requestCode, EnumSet<SmartLoginOption> smartLoginOptions,
                               Map<String, Map<String, FeatureInfo>> featureMapping,
                               boolean trackingEnabled, DialogConfig dialogConfigs, String firstText,
                               String secondText, boolean implicitLogging, boolean sdkUpdates,
                                JSONArray errorConfigs, String appEventsUrl, boolean eventBindingsEnabled,
                               String dialogUrl, String inAppPurchaseUrl, String eventsEndpoint) {
        super();
        this.enabled = enabled;
        this.appName = appName;
        this.smartLoginEnabled = smartLoginEnabled;
        this.dialogConfigs = dialogConfigs;
        this.requestCode = requestCode;
        this.trackingEnabled = trackingEnabled;
        // The set reference is stored as given, so later changes to the caller's set show through
        // here.
        this.smartLoginOptions = smartLoginOptions;
        this.implicitLogging = implicitLogging;
        this.sdkUpdates = sdkUpdates;
        this.errorConfigs = errorConfigs;
        this.appEventsUrl = appEventsUrl;
        this.dialogUrl = dialogUrl;
        this.inAppPurchaseUrl = inAppPurchaseUrl;
        this.eventsEndpoint = eventsEndpoint;
    }
}
