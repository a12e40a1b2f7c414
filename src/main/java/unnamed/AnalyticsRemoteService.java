/*
 * Declares an Android Binder interface (it extends IInterface) whose methods are named for an
 * analytics service: event and record lists, event logging, consent, user properties, default
 * event parameters, callbacks and ad-unit sessions. Most methods identify the calling app by an
 * AppInfoHolder, but getRecords, getEvents, logEvent and performAction take a package name string
 * instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AnalyticsRemoteService extends IInterface {
    List<ParcelableStringHolder> getEventsForApp(String name, String origin, boolean includeAll, AppInfoHolder appInfoHolder);

    List<RecordData> getRecords(String packageName, String name, String origin);

    void beginAdUnitSession(AppInfoHolder appInfoHolder);

    void clearConditionalProperties(AppInfoHolder appInfoHolder);

    void endAdUnitSession(AppInfoHolder appInfoHolder);

    List<RecordData> getConditionalPropertiesByName(String name, String origin, AppInfoHolder appInfoHolder);

    /**
     * Takes the same arguments as getEventsForApp, except that the app is given by package name
     * rather than by an AppInfoHolder.
     */
    List<ParcelableStringHolder> getEvents(String packageName, String name, String origin, boolean includeAll);

    void logEvent(long time, String name, String value, String packageName);

    byte[] performAction(EventParams eventParams, String packageName);

    void registerCallback(RecordData record, AppInfoHolder appInfoHolder);

    void setConsent(EventParams eventParams, AppInfoHolder appInfoHolder);

    void setDefaultEventParameters(Bundle bundle, AppInfoHolder appInfoHolder);

    String getAppInstanceId(AppInfoHolder appInfoHolder);

    void setUserProperty(ParcelableStringHolder parcelableStringHolder, AppInfoHolder appInfoHolder);

    void unregisterCallback(AppInfoHolder appInfoHolder);
}
