/*
 * Ends one exposure of an ad unit on the tracker's thread. It decrements that unit's open-exposure
 * count, and when the count reaches zero it reports how long the unit was visible. When no units
 * remain open, it also reports the total span since the first exposure began.
 */
package unnamed;

public final class ExposureEndTask implements Runnable {
  public final ExposureTracker owner;
  public final String adUnitId;
  public final long timestamp;
  public ExposureEndTask(ExposureTracker exposureTracker, String adUnitId, long timestamp) {
    this.owner = exposureTracker;
    this.adUnitId = adUnitId;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    ExposureTracker owner = this.owner;
    String adUnitId = this.adUnitId;
    long timestamp = this.timestamp;
    owner.checkThread();
    Preconditions.checkNotEmpty(adUnitId);
    Integer exposureCount = owner.counts.get(adUnitId);
    // An end with no matching start is logged and ignored, so counts never go negative.
    if (exposureCount == null) {
      owner.services.get().error.log("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
      return;
    }
    SessionRecord session = owner.services.session().fetchRecord(false);
    // Example: the unit started at 1000 with count 1 and ends at 4500, so the count drops to 0 and
    // 3500 is reported.
    exposureCount -= 1;
    if (exposureCount == 0) {
      owner.counts.remove(adUnitId);
      Long startTime = owner.startTimes.get(adUnitId);
      if (startTime != null) {
        owner.startTimes.remove(adUnitId);
        owner.reportAdUnitExposure(adUnitId, timestamp - startTime, session);
      } else {
        owner.services.get().error.log("First ad unit exposure time was never set");
      }
      // A firstExposureTime of 0 means unset, so it is reset to 0 once the total is reported.
      if (owner.counts.isEmpty()) {
        if (owner.firstExposureTime != 0) {
          owner.reportTotalExposure(timestamp - owner.firstExposureTime, session);
          owner.firstExposureTime = 0;
        } else {
          owner.services.get().error.log("First ad exposure time was never set");
        }
      }
    } else {
      owner.counts.put(adUnitId, exposureCount);
    }
  }
}
