/*
 * Factory that builds a new AssetPackComponent from eight injected providers each time get is
 * called. Six providers are resolved inside get, while the file transfer service and executor
 * providers are passed wrapped by ProviderUtils.lazy instead of being resolved here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AssetPackComponentProvider implements Provider2 {
    public final Provider2<AppConfig2> appConfigProvider;
    public final Provider2<FileTransferService> fileTransferServiceProvider;
    public final Provider2<AssetPackManager> assetPackManagerProvider;
    public final Provider2<ProcessInfoInitializer> processInfoInitializerProvider;
    public final Provider2<TaskExecutor2> taskExecutorProvider;
    public final Provider2<DoubleValueMap> doubleValueMapProvider;
    public final Provider2<Uploader2> uploaderProvider;
    public final Provider2<Executor> executorProvider;

    /**
     * Only stores the providers; none of them is called while this object is built.
     */
    public AssetPackComponentProvider(Provider2<AppConfig2> appConfigProvider, Provider2<FileTransferService> fileTransferServiceProvider, Provider2<AssetPackManager> assetPackManagerProvider, Provider2<ProcessInfoInitializer> processInfoInitializerProvider, Provider2<TaskExecutor2> taskExecutorProvider, Provider2<DoubleValueMap> doubleValueMapProvider, Provider2<Uploader2> uploaderProvider, Provider2<Executor> executorProvider) {
        this.appConfigProvider = appConfigProvider;
        this.fileTransferServiceProvider = fileTransferServiceProvider;
        this.assetPackManagerProvider = assetPackManagerProvider;
        this.processInfoInitializerProvider = processInfoInitializerProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.doubleValueMapProvider = doubleValueMapProvider;
        this.uploaderProvider = uploaderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match AssetPackComponent's constructor. Each call resolves the
        // six direct providers again, so whether those values are shared between components
        // depends on those providers.
        return new AssetPackComponent(this.appConfigProvider.get(), ProviderUtils.lazy(this.fileTransferServiceProvider), this.assetPackManagerProvider.get(), this.processInfoInitializerProvider.get(), this.taskExecutorProvider.get(), this.doubleValueMapProvider.get(), this.uploaderProvider.get(), ProviderUtils.lazy(this.executorProvider));
    }
}
