/*
 * Fetches the app instance id from the remote analytics service and hands it to a waiting thread
 * through the shared AtomicReference. The whole body holds that reference's monitor and calls
 * notify in finally. A caller waiting on the same object therefore wakes on every exit: consent
 * denied, no remote service, or RemoteException. When analytics storage consent is denied, the
 * cached id and the stored preference are both cleared and null is published.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 获取应用实例id
 */
public final class AppInstanceIdFetcher implements Runnable {

    public final AppInfoHolder appInfo;
    public final AtomicReference result;
    public final AppMeasurementService service;

    public AppInstanceIdFetcher(final AppMeasurementService service,
                                final AtomicReference result,
                                final AppInfoHolder appInfo) {

        this.service = service;
        this.result = result;
        this.appInfo = appInfo;

    }

    @Override
    public final void run() {

        synchronized (result) {

            try {

                SettingsManager.prepare();
                // 检查分析存储授权
                if (this.service.component.config.isEnabled(null,
                        ConfigKeys.CONSENT_CHECK)) {

                    if (!this.service.component.getPreferences().getConsent().isAnalyticsStorageAllowed()) {

                        this.service.component.getRuntime().debug.log("Analytics storage consent denied; will "
                                + "not get app instance id");

                        this.service.component.getIdentityStore().cachedInstanceId.set(null);

                        this.service.component.getPreferences().instanceIdPref.set(null);

                        result.set(null);

                        return;

                    }
                }
                // 从远程获取
                AnalyticsRemoteService remote
                        = this.service.remoteService;
                // With no remote service, the reference is left as it was and
                // onServiceCallFinished is skipped, but the finally block still notifies.
                if (remote == null) {

                    service.component.getRuntime().error.log("Failed to get app instance id");

                    return;

                }
                // 检查必要参数
                Objects.requireNonNull(this.appInfo, "null reference");

                // The id is published first, then read back to decide whether to persist it. A
                // null id is published, but neither the cache nor the preference is touched.
                result.set(remote.getAppInstanceId(appInfo));

                String instanceId = (String) this.result.get();

                if (instanceId != null) {

                    service.component.getIdentityStore().cachedInstanceId.set(instanceId);
                    service.component.getPreferences().instanceIdPref.set(instanceId);

                }

                service.onServiceCallFinished();

            } catch (RemoteException ex) {

                this.service.component.getRuntime().error.logValue("Failed to get app instance id", ex);

            } finally {

                result.notify();

            }
        }
    }
}
