/*
 * Sends the current screen to the bound remote analytics service along with the app's package
 * name, logging an error instead when no service is bound or the call fails.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenViewRunnable implements Runnable {

  public final AppMeasurementService owner;
  public final ScreenInfo screenData;

  public ScreenViewRunnable(AppMeasurementService owner, ScreenInfo screenData) {
    this.owner = owner;
    this.screenData = screenData;
  }

  @Override
  public final void run() {
    AppMeasurementService service = this.owner;
    AnalyticsRemoteService binder = service.remoteService;
    if (binder == null) {
      service.runtime.getLog().error.log("Failed to send current screen to service");
      return;
    }
    try {
      ScreenInfo screenData = this.screenData;
      if (screenData == null) {
        // Without screen info, an id of 0 and a null name and class are still sent.
        binder.logEvent(
            0L,
            (String) null,
            (String) null,
            this.owner.runtime.context.getPackageName()
        );
      } else {
        binder.logEvent(
            screenData.screenId,
            screenData.screenName,
            screenData.screenClass,
            this.owner.runtime.context.getPackageName()
        );
      }
      // Runs only after a successful send; a RemoteException skips it.
      this.owner.afterRemoteCall();
    } catch (RemoteException re) {
      this.owner.runtime.getLog().error.logWithArg("Failed to send current screen to the service", re);
    }
  }
}
