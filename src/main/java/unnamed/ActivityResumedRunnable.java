/*
 * Runs on the worker thread when an activity resumes: it logs the resume time, may restart the
 * timer at that timestamp, notifies the listener, then updates the session with the current clock
 * time. The order of the timer reset and the listener call depends on the resume flag.
 */
package unnamed;

public final class ActivityResumedRunnable implements Runnable {

  public final ResumeTracker owner;
  public final long timestamp;

  public ActivityResumedRunnable(ResumeTracker owner, long timestamp) {
    this.owner = owner;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    ResumeTracker owner = this.owner;
    long timestamp = this.timestamp;

    owner.checkOnWorkerThread();
    owner.checkInitialized();
    owner.runtime.getLog().verbose.logWithArg("Activity resumed, time", Long.valueOf(timestamp));
    // With the flag on, the timer is reset first, and also when the store's resumed flag is set;
    // with it off, the listener is told first and only the reset setting decides.
    if (owner.runtime.config.getFlag(null, ConfigKeys.resumeFlag)) {
      if (owner.runtime.config.isTimerResetEnabled() || owner.runtime.getStore().resumedFlag.get()) {
        ResumeTimer timer = owner.timer;
        timer.tracker.checkOnWorkerThread();
        timer.pendingTask.cancel();
        timer.startTime = timestamp;
        timer.lastTime = timestamp;
      }
      owner.listener.notifyResumed();
    } else {
      owner.listener.notifyResumed();
      if (owner.runtime.config.isTimerResetEnabled()) {
        ResumeTimer timer = owner.timer;
        timer.tracker.checkOnWorkerThread();
        timer.pendingTask.cancel();
        timer.startTime = timestamp;
        timer.lastTime = timestamp;
      }
    }
    ResumeSessionHandler session = owner.session;
    session.tracker.checkOnWorkerThread();
    if (session.tracker.runtime.isEnabled()) {
      if (!session.tracker.runtime.config.getFlag(null, ConfigKeys.resumeFlag)) {
        session.tracker.runtime.getStore().resumedFlag.set(false);
      }
      session.update(System.currentTimeMillis(), false);
    }
  }
}
