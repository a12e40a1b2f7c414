/*
 * Builds the transport runtime's provider graph once in the constructor and keeps each provider in
 * a field. Factories are created in dependency order: executor and context first, then the clocks,
 * the event store, the scheduler config and the work initializer, and last the scheduler, uploader
 * and work scheduler and the runtime that joins them. The executor, wall clock, event store and
 * runtime providers are wrapped in CachingProvider; the others are stored as plain factories.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class DaggerTransportRuntimeComponent
  extends HolderCloseable
{

  public Provider<Uploader> uploaderProvider;
  public Provider creationContextFactory;
  public Provider<RuntimeCore> runtimeProvider;
  public Provider<WorkInitializer> workInitializerProvider;
  public Provider<Scheduler> schedulerProvider;
  public Provider<EventStore> eventStoreProvider;
  public Provider wallClockProvider;
  public Provider<WorkScheduler> workSchedulerProvider;
  public Provider<Context> contextProvider;
  public Provider<Executor> executorProvider;
  public Provider monotonicClockProvider;
  public Provider<SchedulerConfig> schedulerConfigProvider;

  public DaggerTransportRuntimeComponent(Context context, ComponentBuilder builder)
  {
    Provider localProvider = ExecutorFactory.Holder.instance;
    // Wrapped only when not already a CachingProvider, the same guard used for the wall clock,
    // event store and runtime.
    this.executorProvider = (!(localProvider instanceof CachingProvider) ? new CachingProvider(localProvider) : localProvider);
    // A null context throws NullPointerException here with this message, before any factory
    // captures it.
    Objects.requireNonNull(context, "instance cannot be null");
    ContextInstance localContext = new ContextInstance(context);
    this.contextProvider = localContext;
    ObjectFactory objectFactory = ObjectFactory.Holder.instance;
    AuxObjectFactory auxFactory = AuxObjectFactory.Holder.instance;
    CreationContextFactory creationContext = new CreationContextFactory(localContext, objectFactory, auxFactory);
    this.creationContextFactory = creationContext;
    Provider wallClock = new WallClockFactory(localContext, creationContext);
    this.wallClockProvider = (!(wallClock instanceof CachingProvider) ? new CachingProvider(wallClock) : wallClock);
    MonotonicClockFactory monotonicClock = new MonotonicClockFactory(this.contextProvider, StoreParamFactory.Holder.instance, StoreNameFactory.Holder.instance);
    this.monotonicClockProvider = monotonicClock;
    StorageFactory storage = new StorageFactory(objectFactory, auxFactory, StoreConfigFactory.Holder.instance, monotonicClock);
    Provider eventStore;
    if (((Object) storage) instanceof CachingProvider) {
      eventStore = storage;
    } else {
      eventStore = new CachingProvider(storage);
    }
    // This one event store provider is shared by every later factory and passed twice to the
    // scheduler, uploader and work scheduler.
    this.eventStoreProvider = eventStore;
    SchedulerConfigFactory schedulerConfig = new SchedulerConfigFactory(objectFactory);
    this.schedulerConfigProvider = schedulerConfig;
    Provider<Context> localContextProvider = this.contextProvider;
    // The work initializer is needed by the scheduler, uploader and work scheduler, so it must be
    // built before them.
    JobSchedulerFactory workInitializer = new JobSchedulerFactory(localContextProvider, eventStore, schedulerConfig, auxFactory);
    this.workInitializerProvider = workInitializer;
    Provider<Executor> executor = this.executorProvider;
    Provider localWallClock = this.wallClockProvider;
    SchedulerFactory scheduler = new SchedulerFactory(executor, localWallClock, workInitializer, eventStore, eventStore);
    this.schedulerProvider = scheduler;
    ServiceFactory2 uploader = new ServiceFactory2(localContextProvider, localWallClock, eventStore, workInitializer, executor, eventStore, objectFactory);
    this.uploaderProvider = uploader;
    WorkSchedulerFactory workScheduler = new WorkSchedulerFactory(executor, eventStore, workInitializer, eventStore);
    this.workSchedulerProvider = workScheduler;
    // The runtime receives the unwrapped scheduler, uploader and work scheduler factories.
    Provider runtime = new RuntimeFactory(objectFactory, auxFactory, scheduler, uploader, workScheduler);
    this.runtimeProvider = (!(runtime instanceof CachingProvider) ? new CachingProvider(runtime) : runtime);
  }
}
