/*
 * Creates a new TimeSource from the config provider's current value on every get call.
 */
package unnamed;

public final class SingleFactory implements Provider2 {
    public final Provider2<AppConfig2> provider;

    public SingleFactory(Provider2<AppConfig2> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new TimeSource((AppConfig2) provider.get());
    }
}
