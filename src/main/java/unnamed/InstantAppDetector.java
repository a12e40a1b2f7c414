/*
 * Reports whether the app runs as an instant app, caching the answer in static fields keyed by the
 * identity of the application context. The method is synchronized because it reads and writes that
 * shared state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class InstantAppDetector {

  public static Context appContext;
  public static Boolean cachedInstantApp;

  // The result is cached for as long as the application context stays the same.
  public static synchronized boolean isInstantApp2(Context context) {
    Context appContext = context.getApplicationContext();
    if (InstantAppDetector.appContext != null
        && cachedInstantApp != null
        && InstantAppDetector.appContext == appContext) {
      return cachedInstantApp;
    }
    cachedInstantApp = null;
    // From API 26 the PackageManager answers directly; older versions probe for the instant-apps
    // runtime class through the context's class loader and report true if it loads.
    if (Build.VERSION.SDK_INT >= 26) {
      cachedInstantApp = appContext.getPackageManager().isInstantApp();
    } else {
      try {
        context
            .getClassLoader()
            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        cachedInstantApp = true;
      } catch (ClassNotFoundException e) {
        cachedInstantApp = false;
      }
    }
    InstantAppDetector.appContext = appContext;
    return cachedInstantApp;
  }
}
