/*
 * Queues the incoming intent on the shared ServiceStarter, then starts the app's messaging service
 * and returns a status code. The target class name is resolved once under the starter's lock and
 * cached on it. A leading-dot name is expanded with the package name. A failed resolution is not
 * cached, so it is retried on the next call, and the intent then stays limited to the package
 * only. The start goes through the wakeful launcher or Context.startService, as useWakefulStart
 * decides.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.concurrent.Callable;

public final class MessagingServiceStarter implements Callable {

    public final Context context;
    public final Intent intent;

    public MessagingServiceStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Object call() {
        ServiceStarter starter = ServiceStarter.getInstance();
        // The intent is queued before the service starts, so it is already queued when the start
        // runs.
        starter.pendingIntents.offer(intent);
        Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
        serviceIntent.setPackage(context.getPackageName());
        String className;
        resolve:
        {
            // Reading and writing serviceClassName under the starter's lock keeps concurrent
            // callers from resolving at the same time.
            synchronized (starter) {
                className = starter.serviceClassName;
                if (className != null) {
                    break resolve;
                }
                ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
                if (info != null) {
                    ServiceInfo serviceInfo = info.serviceInfo;
                    if (serviceInfo != null) {
                        // Only a service declared in this app's own package is accepted.
                        if (context.getPackageName().equals(serviceInfo.packageName)) {
                            String name = serviceInfo.name;
                            if (name != null) {
                                // A leading dot means the name is relative to the package.
                                if (name.startsWith(".")) {
                                    // For example, package "com.example.app" and name
                                    // ".MsgService" give "com.example.app.MsgService".
                                    starter.serviceClassName = context.getPackageName() + serviceInfo.name;
                                } else {
                                    starter.serviceClassName = serviceInfo.name;
                                }
                                className = starter.serviceClassName;
                                break resolve;
                            }
                        }
                        // The resolved service is not usable; its details are only read.
                        String.valueOf(serviceInfo.packageName).length();
                        String.valueOf(serviceInfo.name).length();
                    }
                }
            }
            // Reached only when resolution failed, so no class name is set on the intent.
            className = null;
        }
        if (className != null) {
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                String message = "Restricting intent to a specific service: " + className;
            }
            serviceIntent.setClassName(context.getPackageName(), className);
        }
        // Result codes: -1 when the start returned a component, 404 when it returned null, 402 on
        // IllegalStateException. The starting 401 is kept on SecurityException.
        int result = 401;
        try {
            result = (starter.useWakefulStart(context)
                    ? WakefulServiceLauncher.start(context, serviceIntent)
                    : context.startService(serviceIntent)) == null ? 404 : -1;
        } catch (SecurityException e) {
        } catch (IllegalStateException e) {
            String.valueOf(e).length();
            result = 402;
        }
        return result;
    }
}
