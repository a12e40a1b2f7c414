/*
 * Attaches the suppressed throwable to the target with Throwable.addSuppressed.
 */
package unnamed;

public final class SuppressedExceptionStrategy extends ThrowableSuppressor2 {
    public SuppressedExceptionStrategy() {
        super();
    }

    @Override
    public final void addSuppressed(Throwable target, Throwable suppressed) {
        target.addSuppressed(suppressed);
    }
}
