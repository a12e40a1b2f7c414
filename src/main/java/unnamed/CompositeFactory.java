/*
 * Builds a new Logger22 on every get call from the current values of three providers, casting each
 * value to the type its constructor takes.
 */
package unnamed;

public final class CompositeFactory implements Provider2 {
    public final Provider2<TaskExecutor2> executorProvider;
    public final Provider2<AppConfig2> configProvider;
    public final Provider2<ProvidedInstance> instanceProvider;

    public CompositeFactory(Provider2<TaskExecutor2> executorProvider,
                            Provider2<AppConfig2> configProvider,
                            Provider2<ProvidedInstance> instanceProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.instanceProvider = instanceProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried once per get, in a fixed order: executor, then config, then
        // instance. The raw Provider2 signature returns Object, which is why the casts below are
        // needed.
        Object service = executorProvider.get();
        Object appProvider = configProvider.get();
        Object provided = instanceProvider.get();
        return new Logger22(
                (TaskExecutor2) service,
                (AppConfig2) appProvider,
                (ProvidedInstance) provided
        );
    }
}
