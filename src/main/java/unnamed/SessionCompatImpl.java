/*
 * Adapts SessionInterface calls onto an ApplicationHost in three styles. Some calls forward
 * straight to core on the caller's thread. Commands are wrapped in task objects and posted to
 * core.executor without waiting. Getters post a task together with a fresh ResultHolder, which the
 * task fills, then block on that holder for a bounded time.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class SessionCompatImpl implements SessionInterface {
    @Override
    public final void clearQueue(String key) {
        ClearQueueTask task = new ClearQueueTask(core, key);
        core.executor.execute(task);
    }

    @Override
    public final void broadcast(String key, String name, Bundle extras) {
        core.broadcast(key, name, extras, true, true, null);
    }

    @Override
    public final Map<String, Object> getSessionOptions(String key, String name, boolean enabled) {
        return core.getSessionOptions(key, name, enabled);
    }

    @Override
    public final String getRoutingId() {
        // Each call gets its own holder, so concurrent queries never read each other's results.
        ResultHolder holder = new ResultHolder();
        RoutingIdTask task = new RoutingIdTask(core, holder);
        core.executor.execute(task);
        // The caller thread blocks for at most 500 ms waiting for the task to fill the holder.
        return holder.awaitString(500L);
    }

    @Override
    public final long getNextLongId() {
        ResultHolder holder = new ResultHolder();
        NextLongIdTask task = new NextLongIdTask(core, holder);
        core.executor.execute(task);
        // extractValue yields null when nothing of type Long arrived in time, which selects the
        // local fallback below.
        Long value = ResultHolder.extractValue(holder.awaitResult(500L), Long.class);
        long id;
        if (value == null) {
            // No result in time: fall back to a locally generated id.
            long nanoTime = System.nanoTime();
            long seed = nanoTime ^ System.currentTimeMillis();
            // The pre-increment bumps core.idCounter before it is added, e.g. counter 4 becomes 5
            // and 5 is added to the random value. The long sum wraps on overflow rather than
            // failing.
            id = new Random(seed).nextLong() + ++core.idCounter;
        } else {
            id = value;
        }
        return id;
    }

    @Override
    public final String getErrorString() {
        ResultHolder holder = new ResultHolder();
        ErrorStringTask task = new ErrorStringTask(core, holder);
        core.executor.execute(task);
        // This wait is 50 ms, a tenth of the 500 ms the other getters allow.
        return holder.awaitString(50L);
    }

    @Override
    public final String getMediaId() {
        ResultHolder holder = new ResultHolder();
        MediaIdTask task = new MediaIdTask(core, holder);
        core.executor.execute(task);
        return holder.awaitString(500L);
    }

    @Override
    public final String getTagString() {
        ResultHolder holder = new ResultHolder();
        TagStringTask task = new TagStringTask(core, holder);
        core.executor.execute(task);
        return holder.awaitString(500L);
    }

    @Override
    public final int getRatingType(String key) {
        return core.getRatingType(key);
    }

    @Override
    public final List<Bundle> getQueueItems(String key, String name) {
        return core.getQueueItems(key, name);
    }

    /**
     * Fire-and-forget: the extras are applied later on the executor.
     */
    @Override
    public final void setExtras(Bundle extras) {
        SetExtrasTask task = new SetExtrasTask(core, extras);
        core.executor.execute(task);
    }

    @Override
    public final void sendCommand(String key, String name, Bundle extras) {
        SendCommandTask task = new SendCommandTask(core, key, name, extras);
        core.executor.execute(task);
    }

    @Override
    public final void stop(String key) {
        StopTask task = new StopTask(core, key);
        core.executor.execute(task);
    }

    /**
     * The single host every call delegates to, either directly or through its executor.
     */
    public final ApplicationHost core;

    public SessionCompatImpl(ApplicationHost host) {
        this.core = host;
    }
}
