/*
 * Singleton supplier that returns the app config duration, narrowed to int and boxed.
 */
package unnamed;

public final class DurationProvider implements Supplier {

  public static final Supplier INSTANCE = new DurationProvider();

  @Override
  public final Object get() {
    Flag<Long> flag = Flags.LONG_FLAG;
    return (int) AppConfig.INSTANCE.get().getDuration();
  }
}
