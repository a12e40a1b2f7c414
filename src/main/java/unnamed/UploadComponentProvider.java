/*
 * Factory that creates a new UploadComponent from eight injected providers on each get call. The
 * file transfer service provider is passed wrapped by ProviderUtils.lazy, and the other seven are
 * resolved in get.
 */
package unnamed;

public final class UploadComponentProvider implements Provider2 {
    public final Provider2<TaskExecutor2> taskExecutorProvider;
    public final Provider2<FileTransferService> fileTransferServiceProvider;
    public final Provider2<EventStore> eventStoreProvider;
    public final Provider2<TimeSource> timeSourceProvider;
    public final Provider2<ModelHolder> modelHolderProvider;
    public final Provider2<Uploader> uploaderProvider;
    public final Provider2<SessionManager> sessionManagerProvider;
    public final Provider2<Logger22> loggerProvider;

    /**
     * Only stores the providers; none is called until get.
     */
    public UploadComponentProvider(Provider2<TaskExecutor2> taskExecutorProvider, Provider2<FileTransferService> fileTransferServiceProvider, Provider2<EventStore> eventStoreProvider, Provider2<TimeSource> timeSourceProvider, Provider2<ModelHolder> modelHolderProvider, Provider2<Uploader> uploaderProvider, Provider2<SessionManager> sessionManagerProvider, Provider2<Logger22> loggerProvider) {
        this.taskExecutorProvider = taskExecutorProvider;
        this.fileTransferServiceProvider = fileTransferServiceProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.modelHolderProvider = modelHolderProvider;
        this.uploaderProvider = uploaderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match UploadComponent's constructor. Because every call creates a
        // new component, two calls never return the same object.
        return new UploadComponent(this.taskExecutorProvider.get(), ProviderUtils.lazy(this.fileTransferServiceProvider), this.eventStoreProvider.get(), this.timeSourceProvider.get(), this.modelHolderProvider.get(), this.uploaderProvider.get(), this.sessionManagerProvider.get(), this.loggerProvider.get());
    }
}
