/*
 * Leaves the primary throwable unchanged in every case; the suppressed one is dropped instead of
 * attached.
 */
package unnamed;

//不进行任何操作的 ThrowableSuppressor
public final class ThrowableSuppressor3 extends ThrowableSuppressor2 {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
    }
}
