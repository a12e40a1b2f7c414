/*
 * Provider that builds a new JobInfoScheduler on each get call from the context, event clock and
 * scheduler config supplied by its injected providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class JobSchedulerFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<EventClock> clockProvider;
    public final Provider<SchedulerConfig> configProvider;
    public final Provider<EventStore> eventStoreProvider;

    public JobSchedulerFactory(Provider<Context> contextProvider, Provider<EventClock> clockProvider, Provider<SchedulerConfig> configProvider, Provider<EventStore> eventStoreProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.eventStoreProvider = eventStoreProvider;
    }

    /**
     * Returns a fresh scheduler each time, so callers that need one shared instance must keep it
     * themselves.
     */
    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        EventClock clock = this.clockProvider.get();
        SchedulerConfig schedulerConfig = this.configProvider.get();
        EventStore eventStore = this.eventStoreProvider.get();
        return new JobInfoScheduler(context, clock, schedulerConfig);
    }
}
