/*
 * A Provider that builds a new Uploader on every get call. Each of the seven dependencies is
 * pulled from its own Provider at that moment, so nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<SyncGuard> dataProvider;
    public final Provider<ServiceConfig> configProvider;
    public final Provider<Storage> repositoryProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<WorkHelper> helperProvider;
    public final Provider<Executor> executorProvider;

    public ServiceFactory2(Provider<Context> contextProvider, Provider<ServiceConfig> configProvider, Provider<EventStore> storeProvider, Provider<WorkHelper> helperProvider, Provider<Executor> executorProvider, Provider<SyncGuard> dataProvider, Provider<Storage> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
        this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The argument order matches this class's constructor parameters (context, config, store,
        // helper, executor, data, repository), not the order the fields are declared in. It must
        // stay aligned with Uploader's constructor.
        return new Uploader(this.contextProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.helperProvider.get(), this.executorProvider.get(), this.dataProvider.get(), this.repositoryProvider.get());
    }
}
