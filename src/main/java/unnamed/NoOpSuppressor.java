/*
 * Suppressor whose addSuppressed drops both throwables without recording anything.
 */
package unnamed;

public final class NoOpSuppressor extends ThrowableSuppressor2 {
    @Override
    public final void addSuppressed(Throwable t, Throwable th) {
    }
}
