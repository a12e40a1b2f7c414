/*
 * Runs as a timed task that reports to the host's ad tracker that an ad unit's exposure began,
 * passing the start time the base task recorded.
 */
package unnamed;

/**
 * 广告暴光的任务类
 */
public final class AdExposureTask extends TimedRunnable {
    public final ApplicationHost host;
    public final String adUnitId;

    public AdExposureTask(ApplicationHost host, String adUnitId) {
        super(host, true);
        this.host = host;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() {
        host.adTracker.beginAdUnitExposure(adUnitId, startElapsedMillis);
    }
}
