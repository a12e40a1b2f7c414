package unnamed;

import android.os.SystemClock;

/**
 * A template runnable that records wall-clock and elapsed start times when constructed. On run it
 * calls onCancelled instead of execute if the owner is already cancelled. An exception from
 * execute goes to the owner's handler with reportErrors, and then onCancelled runs.
 */
public abstract class TimedRunnable implements Runnable {
  public final long startTimeMillis;
  public final long startElapsedMillis;
  public final boolean reportErrors;

  public final ApplicationHost owner;

  public TimedRunnable(ApplicationHost owner, boolean reportErrors) {
    this.owner = owner;
    this.startTimeMillis = System.currentTimeMillis();
    this.startElapsedMillis = SystemClock.elapsedRealtime();
    this.reportErrors = reportErrors;
  }

  @Override
  public final void run() {
    if (owner.cancelled) {
      onCancelled();
      return;
    }

    try {
      execute();
    } catch (Exception e) {
      owner.handleException(e, false, reportErrors);
      onCancelled();
    }
  }

  public abstract void execute();

  public void onCancelled() {}
}
