/*
 * When the class loads, a boolean flag defaulting to false and a long flag defaulting to 0 are
 * created under the measurement package's phenotype URI. isEnabled reads the boolean flag's
 * current value each call, and isSupported always returns true.
 */
package unnamed;

/**
 * Accessor for the measurement.service.directly_maybe_log_error_events phenotype flag.
 */
public final class ErrorEventLogFlag implements ErrorEventLogFlags {

  public static final ObserverCounter<Boolean> FLAG;

  static {
    PhenotypeFlagFactory factory = new PhenotypeFlagFactory(PhenotypeUriCache.getPhenotypeUri("com.google.android.gms.measurement"));
    FLAG = factory.createBooleanFlag("measurement.service.directly_maybe_log_error_events", false);
    factory.createLongFlag("measurement.id.service.directly_maybe_log_error_events", 0L);
  }

  @Override
  public final boolean isEnabled() {
    return FLAG.get().booleanValue();
  }

  @Override
  public final boolean isSupported() {
    return true;
  }
}
