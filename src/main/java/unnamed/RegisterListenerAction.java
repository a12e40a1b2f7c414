/*
 * A TimedRunnable built with the host and true; when executed, it registers the listener with the
 * host's measurement service.
 */
package unnamed;

/** Registration action. */
public final class RegisterListenerAction extends TimedRunnable {

  public final ApplicationHost host;
  public final MeasurementListener listener;

  public RegisterListenerAction(
      ApplicationHost host,
      MeasurementListener listener) {
    super(host, true);
    this.host = host;
    this.listener = listener;
  }

  @Override
  public final void execute() {
    host.measurementService.registerOnMeasurementEventListener(listener);
  }
}
