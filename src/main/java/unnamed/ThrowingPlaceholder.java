/*
 * Schema info whose three methods each execute throw null, which throws NullPointerException, so
 * no caller ever gets a value from it.
 */
package unnamed;

public final class ThrowingPlaceholder
        implements MessageSchemaInfo {
    public ThrowingPlaceholder() {
        super();
    }

    @Override
    public final boolean isMessageSet() {
        throw null;
    }

    @Override
    public final LiteMessage getDefaultInstance() {
        throw null;
    }

    @Override
    public final int getSyntax() {
        throw null;
    }
}
