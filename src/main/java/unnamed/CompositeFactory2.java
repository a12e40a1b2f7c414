/*
 * Builds a TaskExecutor2 from four providers each time get is called. The context and handler
 * providers are resolved at once, while the client and executor providers are passed wrapped by
 * ProviderUtils.lazy instead of being resolved here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CompositeFactory2 implements Provider2 {

    public final Provider2<AppConfig2> contextProvider;
    public final Provider2<FileTransferService> clientProvider;
    public final Provider2<DoubleValueMap> handlerProvider;
    public final Provider2<Executor> executorProvider;

    public CompositeFactory2(Provider2<AppConfig2> contextProvider, Provider2<FileTransferService> clientProvider, Provider2<DoubleValueMap> handlerProvider, Provider2<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskExecutor2(
                this.contextProvider.get(),
                ProviderUtils.lazy(this.clientProvider),
                this.handlerProvider.get(),
                ProviderUtils.lazy(this.executorProvider));
    }

}
