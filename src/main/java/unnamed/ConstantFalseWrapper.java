/*
 * Initializer bound to an AppCore whose onInitialize always reports false.
 */
package unnamed;

public final class ConstantFalseWrapper extends BaseInitializer {
    public ConstantFalseWrapper(AppCore appCore) {
        super(appCore);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
