/*
 * Provider that gets an AppConfig2 from its delegate on every get call and returns it wrapped in a
 * new ModelHolder.
 */
package unnamed;

public final class ProviderWrapper implements Provider2 {
    public final Provider2<AppConfig2> delegate;

    public ProviderWrapper(Provider2<AppConfig2> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        AppConfig2 appConfigValue = (AppConfig2)this.delegate.get();
        return new ModelHolder(appConfigValue);
    }
}
