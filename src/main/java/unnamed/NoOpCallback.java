package unnamed;

/**
 * A callback that does nothing on any given signal.
 */
public final class NoOpCallback implements Callback {
}
