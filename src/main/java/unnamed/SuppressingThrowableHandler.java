/*
 * Overrides addSuppressed with an empty body, which discards both throwables it is given.
 */
package unnamed;

public final class SuppressingThrowableHandler extends ThrowableHandler {
	@Override
	public final void addSuppressed(Throwable throwable1, Throwable throwable2) {
	}
}
