/*
 * Fetches conditional properties for an origin and property name from the bound analytics service
 * and hands the list back through a shared AtomicReference. run holds the reference's monitor for
 * its whole body and notifies it in finally, so a thread waiting on that monitor wakes once a
 * result, or an empty list on failure, has been stored. On success the helper is told the service
 * was used.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyFetcher implements Runnable {
    public final String origin;
    public final String propertyName;
    public final AppInfoHolder appInfo;
    public final AtomicReference result;
    public final AppMeasurementTaskHelper helper;

    public ConditionalPropertyFetcher(AppMeasurementTaskHelper appMeasurementTaskHelper, AtomicReference atomicReference, String str, String str2, AppInfoHolder appInfoHolder) {
        this.helper = appMeasurementTaskHelper;
        this.result = atomicReference;
        this.origin = str;
        this.propertyName = str2;
        this.appInfo = appInfoHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.result) {
            try {
                try {
                    AppMeasurementTaskHelper appMeasurementTaskHelper = this.helper;
                    AnalyticsRemoteService analyticsRemoteService = appMeasurementTaskHelper.service;
                    // With no service connection the failure is logged and an empty list is
                    // stored, so this path never leaves the waiter with null.
                    if (analyticsRemoteService == null) {
                        appMeasurementTaskHelper.host.getLogger().error.log("(legacy) Failed to get conditional properties; not connected to service", null, this.origin, this.propertyName);
                        this.result.set(Collections.emptyList());
                        return;
                    }
                    if (TextUtils.isEmpty(null)) {
                        // The by-name query needs appInfo; a null one throws NullPointerException,
                        // which the RemoteException handler does not catch, though finally still
                        // notifies the waiter.
                        Objects.requireNonNull(this.appInfo, "null reference");
                        this.result.set(analyticsRemoteService.getConditionalPropertiesByName(this.origin, this.propertyName, this.appInfo));
                    } else {
                        this.result.set(analyticsRemoteService.getConditionalProperties(null, this.origin, this.propertyName));
                    }
                    this.helper.onServiceUsed();
                } catch (RemoteException e) {
                    this.helper.host.getLogger().error.log("(legacy) Failed to get conditional properties; remote exception", null, this.origin, e);
                    this.result.set(Collections.emptyList());
                }
            } finally {
                this.result.notify();
            }
        }
    }
}
