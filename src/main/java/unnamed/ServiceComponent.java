/*
 * Builds the service's dependency graph in the constructor. Each dependency gets a factory that
 * receives the providers it needs; the factory is wrapped in ProviderUtils unless it already is
 * one, and the result is stored in a field for later factories to take. The file transfer service
 * and asset pack manager providers start as empty DeferredProvider objects, so that factories
 * built earlier can hold them; they get their real delegates near the end. The order of the steps
 * therefore follows the dependencies, and the graph ends by handing the service runner provider
 * and the context provider to a ServiceRunnerInitializer.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Covers the raw Provider2 locals, which are assigned to typed fields without a cast.
 */
@SuppressWarnings({"unchecked", "rawtypes", "JavaDoc"})

/**
 * Wires up the providers of the service's dependencies, each wrapped so that
 * its instance is created once.
 */
public final class ServiceComponent {

    // Within this class only ContextProvider reads the module; every other provider that needs a
    // Context takes contextProvider instead.
    public final LocalTestingDirReader module;
    // These fields are filled in dependency order inside the constructor and stay null until their
    // step runs, so a factory created before a field's step would be handed null.
    public Provider2<Context> contextProvider;
    public Provider2<PackageVersionCache> packageVersionProvider;
    public Provider2<Executor> executorProvider;
    public Provider2<SessionManager> sessionManagerProvider;
    public Provider2<Uploader> uploaderProvider;
    public Provider2<ExtrasHolder> extrasHolderProvider;
    public Provider2<ModelHolder> modelHolderProvider;
    public Provider2<TimeSource> timeSourceProvider;
    public Provider2<AppConfig2> appConfigProvider;
    public Provider2<Logger22> loggerProvider;
    public Provider2<ProvidedInstance> providedInstanceProvider;
    public Provider2<ModuleManager2> moduleManager2Provider;
    public Provider2<EventStore> eventStoreProvider;
    public Provider2<AssetPackManager> assetPackManagerProvider;
    public Provider2<FileTransferService> fileTransferProvider;
    public Provider2<DoubleValueMap> doubleValueMapProvider;
    public Provider2<ModuleManager> moduleManagerProvider;
    public Provider2<TaskExecutor2> taskExecutorProvider;
    public Provider2<String> stringProvider;
    public Provider2<TaskScheduler> taskSchedulerProvider;
    public Provider2<Uploader2> uploader2Provider;
    public Provider2<ServiceRunner> serviceRunnerProvider;
    public Provider2<ProcessInfoInitializer> processInfoProvider;
    public Provider2<Executor> sharedExecutorProvider;

    public ServiceComponent(LocalTestingDirReader mod) {
        this.module = mod;

        this.contextProvider = new ContextProvider(mod);

        Provider2 packageVersionFactory = new PackageVersionCacheFactory(contextProvider);
        Provider2 scopedPackageVersion = packageVersionFactory;
        // The instanceof check keeps a provider that is already a ProviderUtils from being wrapped
        // twice, and each step below repeats the same check.
        if (!(scopedPackageVersion instanceof ProviderUtils)) {
            scopedPackageVersion = new ProviderUtils(scopedPackageVersion);
        }
        this.packageVersionProvider = scopedPackageVersion;

        Provider2<Context> ctxhref = this.contextProvider;

        // AppConfigFactory takes the wrapped package-version provider, so that step has to come
        // first. App config then goes to the task executor, event store, time source, model
        // holder, uploader, session manager, logger and service runner factories.
        Provider2 appConfigFactory = new AppConfigFactory(ctxhref, packageVersionProvider);
        Provider2 scopedAppConfig = appConfigFactory;
        if (!(scopedAppConfig instanceof ProviderUtils)) {
            scopedAppConfig = new ProviderUtils(scopedAppConfig);
        }
        this.appConfigProvider = scopedAppConfig;

        // This factory and the ExecutorFactory, ExtrasHolderFactory, Uploader2Factory and
        // SharedExecutorFactory ones come from INSTANCE fields and take no providers. Each
        // component wraps the shared factory object in its own ProviderUtils.
        Provider2 doubleValueMapFactory = DoubleValueMapFactory.INSTANCE;
        Provider2 scopedDoubleValueMap = doubleValueMapFactory;
        if (!(scopedDoubleValueMap instanceof ProviderUtils)) {
            scopedDoubleValueMap = new ProviderUtils(scopedDoubleValueMap);
        }
        this.doubleValueMapProvider = scopedDoubleValueMap;

        Provider2<Context> ctxhref2 = this.contextProvider;

        Provider2 moduleManagerFactory = new ModuleManagerFactory(ctxhref2, doubleValueMapProvider);
        Provider2 scopedModuleManager = moduleManagerFactory;
        if (!(scopedModuleManager instanceof ProviderUtils)) {
            scopedModuleManager = new ProviderUtils(scopedModuleManager);
        }
        this.moduleManagerProvider = scopedModuleManager;

        Provider2<Context> ctxhref3 = contextProvider;

        Provider2 dataDirFactory = new DataDirFactory(ctxhref3);
        Provider2 scopedDataDir = dataDirFactory;
        if (!(scopedDataDir instanceof ProviderUtils)) {
            scopedDataDir = new ProviderUtils(scopedDataDir);
        }
        // The data-directory factory yields a String, which ModuleManager2Factory later takes as
        // its first argument.
        this.stringProvider = scopedDataDir;


        // Starts empty because the file transfer factory takes the module manager 2 provider,
        // whose factory takes the asset pack manager provider, whose factory takes this one. The
        // task executor, event store, uploader, session manager, provided-instance, task scheduler
        // and asset pack manager factories all receive this object before its delegate is set.
        this.fileTransferProvider = new DeferredProvider();
        Provider2 executorFactory = ExecutorFactory.INSTANCE;
        Provider2 scopedExecutor = executorFactory;
        if (!(scopedExecutor instanceof ProviderUtils)) {
            scopedExecutor = new ProviderUtils(scopedExecutor);
        }
        this.executorProvider = scopedExecutor;

        Provider2<AppConfig2> paramSalt = appConfigProvider;

        Provider2<FileTransferService> stkhref = fileTransferProvider;

        Provider2<DoubleValueMap> keysref = doubleValueMapProvider;

        // Built from config, the deferred file transfer provider, the double-value map and the
        // executor. It is passed on to the uploader, logger, scheduler, asset pack manager and
        // service runner factories.
        Provider2 taskExecutorFactory = new TaskExecutorFactory(paramSalt, stkhref, keysref, executorProvider);
        Provider2 scopedTaskExecutor = taskExecutorFactory;
        if (!(scopedTaskExecutor instanceof ProviderUtils)) {
            scopedTaskExecutor = new ProviderUtils(scopedTaskExecutor);
        }
        this.taskExecutorProvider = scopedTaskExecutor;

        // Also starts empty: EventStoreFactory takes it here, while the asset pack manager's own
        // factory needs the task scheduler, which in turn needs the event store.
        this.assetPackManagerProvider = new DeferredProvider();

        Provider2<AppConfig2> appConfig = this.appConfigProvider;

        Provider2<FileTransferService> stkhref6 = this.fileTransferProvider;

        Provider2<AssetPackManager> lazyAssetPackManager = assetPackManagerProvider;

        Provider2<DoubleValueMap> keysref3 = this.doubleValueMapProvider;

        Provider2 eventStoreFactory = new EventStoreFactory(appConfig, stkhref6, lazyAssetPackManager, keysref3);
        Provider2 scopedEventStore = eventStoreFactory;
        if (!(scopedEventStore instanceof ProviderUtils)) {
            scopedEventStore = new ProviderUtils(scopedEventStore);
        }
        this.eventStoreProvider = scopedEventStore;

        Provider2<AppConfig2> appConfig2 = this.appConfigProvider;

        Provider2 timeSourceFactory = new TimeSourceFactory(appConfig2);
        Provider2 scopedTimeSource = timeSourceFactory;
        if (!(scopedTimeSource instanceof ProviderUtils)) {
            scopedTimeSource = new ProviderUtils(scopedTimeSource);
        }
        this.timeSourceProvider = scopedTimeSource;

        Provider2<AppConfig2> appConfig3 = this.appConfigProvider;

        Provider2 modelHolderFactory = new ModelHolderFactory(appConfig3);
        Provider2 scopedModelHolder = modelHolderFactory;
        if (!(scopedModelHolder instanceof ProviderUtils)) {
            scopedModelHolder = new ProviderUtils(scopedModelHolder);
        }
        this.modelHolderProvider = scopedModelHolder;

        Provider2<AppConfig2> appConfig4 = this.appConfigProvider;

        Provider2<FileTransferService> stkhref2 = this.fileTransferProvider;

        Provider2<TaskExecutor2> executor = this.taskExecutorProvider;

        Provider2<Executor> executor2 = this.executorProvider;

        Provider2<DoubleValueMap> keysref2 = this.doubleValueMapProvider;

        Provider2 uploaderFactory = new UploaderFactory(appConfig4, stkhref2, executor, executor2, keysref2);
        Provider2 scopedUploader = uploaderFactory;
        if (!(scopedUploader instanceof ProviderUtils)) {
            scopedUploader = new ProviderUtils(scopedUploader);
        }
        this.uploaderProvider = scopedUploader;

        Provider2 extrasHolderFactory = ExtrasHolderFactory.INSTANCE;
        Provider2 scopedExtrasHolder = extrasHolderFactory;
        if (!(scopedExtrasHolder instanceof ProviderUtils)) {
            scopedExtrasHolder = new ProviderUtils(scopedExtrasHolder);
        }
        this.extrasHolderProvider = scopedExtrasHolder;

        Provider2<AppConfig2> appConfig5 = this.appConfigProvider;

        Provider2<FileTransferService> stkhref3 = this.fileTransferProvider;

        Provider2<ExtrasHolder> provider = this.extrasHolderProvider;

        Provider2 sessionManagerFactory = new SessionManagerFactory(appConfig5, stkhref3, provider);
        Provider2 scopedSessionManager = sessionManagerFactory;
        if (!(scopedSessionManager instanceof ProviderUtils)) {
            scopedSessionManager = new ProviderUtils(scopedSessionManager);
        }
        this.sessionManagerProvider = scopedSessionManager;

        Provider2<FileTransferService> stk = this.fileTransferProvider;
        Provider2 providedInstanceFactory = new ProvidedInstanceFactory(stk);
        Provider2 scopedProvidedInstance = providedInstanceFactory;
        if (!(scopedProvidedInstance instanceof ProviderUtils)) {
            scopedProvidedInstance = new ProviderUtils(scopedProvidedInstance);
        }
        this.providedInstanceProvider = scopedProvidedInstance;
        // Takes the wrapped provided-instance provider from the local variable, the same object
        // just stored in providedInstanceProvider.
        Provider2 loggerFactory = new CompositeFactory(
                this.taskExecutorProvider, this.appConfigProvider, scopedProvidedInstance
        );
        Provider2 scopedLogger = loggerFactory;
        if (!(scopedLogger instanceof ProviderUtils)) {
            scopedLogger = new ProviderUtils(scopedLogger);
        }
        this.loggerProvider = scopedLogger;

        Provider2<TaskExecutor2> taskExecutorRef = taskExecutorProvider;

        Provider2<FileTransferService> keysref5 = fileTransferProvider;

        Provider2<EventStore> eventStore =
                eventStoreProvider;

        Provider2<TimeSource> timeSourceRef = timeSourceProvider;

        Provider2<ModelHolder> modelHolderRef = modelHolderProvider;

        Provider2<Uploader> uploaderRef = uploaderProvider;

        Provider2<SessionManager> sessionManagerRef = sessionManagerProvider;

        // Gathers the task executor, deferred file transfer, event store, time source, model
        // holder, uploader, session manager and logger providers, so each of those steps must stay
        // above this one.
        Provider2 taskSchedulerFactory = new TaskSchedulerFactory(
                taskExecutorRef,
                keysref5,
                eventStore,
                timeSourceRef,
                modelHolderRef,
                uploaderRef,
                sessionManagerRef,
                scopedLogger
        );
        Provider2 scopedTaskScheduler = taskSchedulerFactory;
        if (!(scopedTaskScheduler instanceof ProviderUtils)) {
            scopedTaskScheduler = new ProviderUtils(scopedTaskScheduler);
        }
        this.taskSchedulerProvider = scopedTaskScheduler;

        Provider2 uploader2Factory = Uploader2Factory.INSTANCE;
        Provider2 scopedUploader2 = uploader2Factory;
        if (!(scopedUploader2 instanceof ProviderUtils)) {
            scopedUploader2 = new ProviderUtils(scopedUploader2);
        }
        this.uploader2Provider = scopedUploader2;

        Provider2 sharedExecutorFactory = SharedExecutorFactory.INSTANCE;
        Provider2 scopedSharedExecutor = sharedExecutorFactory;
        if (!(scopedSharedExecutor instanceof ProviderUtils)) {
            scopedSharedExecutor = new ProviderUtils(scopedSharedExecutor);
        }
        this.sharedExecutorProvider = scopedSharedExecutor;

        Provider2<AssetPackManager> presetAssetPackManager = assetPackManagerProvider;
        Provider2<Context> ctxRef2 = contextProvider;
        Provider2<TaskExecutor2> taskExecutor3 = taskExecutorProvider;
        Provider2<TaskScheduler> eventStore2 = taskSchedulerProvider;
        Provider2<FileTransferService> stkhref5 = fileTransferProvider;
        Provider2<DoubleValueMap> keysref4 = doubleValueMapProvider;
        Provider2<Uploader2> uploader22 = uploader2Provider;
        Provider2<ExtrasHolder> extrasHolderRef2 = extrasHolderProvider;
        Provider2<Executor> executorRef = executorProvider;
        Provider2<Executor> executorRef2 = sharedExecutorProvider;

        Provider2 assetPackManagerFactory = new AssetPackManagerFactory(ctxRef2,
                taskExecutor3,
                eventStore2,
                stkhref5,
                keysref4,
                uploader22,
                extrasHolderRef2, executorRef, executorRef2);
        Provider2 scopedAssetPackManager = assetPackManagerFactory;
        if (!(scopedAssetPackManager instanceof ProviderUtils)) {
            scopedAssetPackManager = new ProviderUtils(scopedAssetPackManager);
        }
        // The deferred provider may be given its delegate only once.
        DeferredProvider assetPackDelegate = (DeferredProvider) presetAssetPackManager;
        // The cast relies on the field still holding the DeferredProvider created earlier in this
        // constructor.
        if (assetPackDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        assetPackDelegate.delegate = scopedAssetPackManager;

        Provider2<String> dataDirRef3 = stringProvider;

        Provider2<AssetPackManager> vendor2 = assetPackManagerProvider;

        Provider2<DoubleValueMap> doubleValueMap = doubleValueMapProvider;

        Provider2<Context> ctx3 = contextProvider;

        Provider2<PackageVersionCache> packageVersionCache1 = packageVersionProvider;

        Provider2<Executor> executor3 = executorProvider;

        // Built after the asset pack delegate is set. It goes straight from the local variable to
        // the file transfer factory, and moduleManager2Provider holds the same object.
        Provider2 moduleManager2Factory = new ModuleManager2Factory(dataDirRef3, vendor2, doubleValueMap, ctx3, packageVersionCache1, executor3);
        Provider2 scopedModuleManager2 = moduleManager2Factory;
        if (!(scopedModuleManager2 instanceof ProviderUtils)) {
            scopedModuleManager2 = new ProviderUtils(scopedModuleManager2);
        }
        this.moduleManager2Provider = scopedModuleManager2;

        Provider2<FileTransferService> storageServiceRef = fileTransferProvider;

        Provider2<Context> ctx5 = contextProvider;

        Provider2<ModuleManager> moduleManagerRef = moduleManagerProvider;

        // Takes both module manager providers; the delegate set just below closes the loop through
        // moduleManager2Provider, assetPackManagerProvider and fileTransferProvider.
        Provider2 fileTransferFactory = new FileTransferServiceFactory(ctx5, moduleManagerRef, scopedModuleManager2);
        Provider2 scopedFileTransfer = fileTransferFactory;
        if (!(scopedFileTransfer instanceof ProviderUtils)) {
            scopedFileTransfer = new ProviderUtils(scopedFileTransfer);
        }
        // storageServiceRef is the DeferredProvider created at the file transfer step, and it gets
        // the same once-only check as the asset pack manager.
        DeferredProvider fileTransferDelegate = (DeferredProvider) storageServiceRef;
        if (fileTransferDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        fileTransferDelegate.delegate = scopedFileTransfer;

        Provider2<Context> ctx4 = contextProvider;

        Provider2 processInfoFactory = new ProcessInfoInitializerFactory(ctx4);
        Provider2 scopedProcessInfo = processInfoFactory;
        if (!(scopedProcessInfo instanceof ProviderUtils)) {
            scopedProcessInfo = new ProviderUtils(scopedProcessInfo);
        }
        this.processInfoProvider = scopedProcessInfo;

        Provider2<AppConfig2> appConfig6 = this.appConfigProvider;

        Provider2<FileTransferService> stkhref7 = this.fileTransferProvider;

        Provider2<AssetPackManager> assetPackManager = this.assetPackManagerProvider;

        Provider2<TaskExecutor2> executor4 = this.taskExecutorProvider;

        Provider2<DoubleValueMap> keysref6 = this.doubleValueMapProvider;

        Provider2<Uploader2> uploader = this.uploader2Provider;

        Provider2<Executor> refExecutor = this.executorProvider;

        // By this point both deferred providers have delegates. The process-info provider comes
        // from its local variable rather than from the field.
        Provider2 serviceRunnerFactory = new ServiceRunnerFactory(appConfig6, stkhref7, assetPackManager, scopedProcessInfo, executor4, keysref6, uploader, refExecutor);
        Provider2<ServiceRunner> scopedServiceRunner =
                serviceRunnerFactory;
        if (!(scopedServiceRunner instanceof ProviderUtils)) {
            scopedServiceRunner = new ProviderUtils(scopedServiceRunner);
        }
        this.serviceRunnerProvider = scopedServiceRunner;

        Provider2<Context> context = this.contextProvider;

        Provider2<ServiceRunner> provider13 = scopedServiceRunner;

        // The instance is created but not kept.
        new ServiceRunnerInitializer(provider13, context);
    }
}
