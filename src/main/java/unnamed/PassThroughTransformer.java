/*
 * Shared RetryPolicy instance that declares no members or state of its own.
 */
package unnamed;

public final class PassThroughTransformer implements RetryPolicy {
    public static final PassThroughTransformer INSTANCE = new PassThroughTransformer();
}
