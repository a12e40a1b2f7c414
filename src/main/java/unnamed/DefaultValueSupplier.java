/*
 * Supplies the Options given at construction, or a new Options on every call when that value is
 * null, so callers never receive null.
 */
package unnamed;

public class DefaultValueSupplier implements Config.ValueSupplier {
    public final Options defaultValue;

    public DefaultValueSupplier(ConfigBuilder instance, Options defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Options getValue() {
        return (defaultValue == null)
                ? new Options()
                : defaultValue;
    }
}
