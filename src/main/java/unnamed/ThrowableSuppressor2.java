/*
 * Abstract hook taking two throwables, one from the app and one from the service, to link as
 * suppressed.
 */
package unnamed;

public abstract class ThrowableSuppressor2 {

  public abstract void addSuppressed(Throwable fromApp, Throwable fromService);

}
