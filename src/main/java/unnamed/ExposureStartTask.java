/*
 * Starts one exposure of an ad unit on the tracker's thread. A repeat start only raises the unit's
 * count, while a new unit gets count 1 and keeps its first start time.
 */
package unnamed;

import java.util.Map;

public final class ExposureStartTask implements Runnable {
  public final ExposureTracker owner;
  public final String adUnitId;
  public final long timestamp;
  public ExposureStartTask(ExposureTracker exposureTracker, String adUnitId, long timestamp) {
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
    // The first unit to become visible fixes the start of the total-exposure span.
    if (owner.counts.isEmpty()) {
      owner.firstExposureTime = timestamp;
    }
    Integer exposureCount = owner.counts.get(adUnitId);
    Map target;
    Number value;
    if (exposureCount != null) {
      target = owner.counts;
      value = exposureCount + 1;
    } else {
      // At most 100 distinct units are tracked, and a further new unit is dropped with a warning.
      if (owner.counts.size() >= 100) {
        owner.services.get().warn.log("Too many ads visible");
        return;
      }
      owner.counts.put(adUnitId, 1);
      target = owner.startTimes;
      value = timestamp;
    }
    // One put serves both branches: the raised count goes to counts, or the start time goes to
    // startTimes.
    target.put(adUnitId, value);
  }
}
