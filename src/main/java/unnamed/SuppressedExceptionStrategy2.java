/*
 * Delegates to Throwable.addSuppressed, which rejects null and self-suppression.
 */
package unnamed;

public final class SuppressedExceptionStrategy2 extends ThrowableSuppressor2 {
  @Override
  public final void addSuppressed(Throwable primary, Throwable suppressed) {
    primary.addSuppressed(suppressed);
  }
}
