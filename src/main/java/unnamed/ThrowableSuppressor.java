/*
 * Attaches a secondary exception to the primary throwable, keeping both failures visible.
 */
package unnamed;

// Delegates to Throwable.addSuppressed.

public final class ThrowableSuppressor extends ThrowableHandlerBase {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable exception) {
        throwable.addSuppressed(exception);
    }
}
