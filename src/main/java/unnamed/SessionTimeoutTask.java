/*
 * Task that stores a session timeout in milliseconds in the host's preferences and then logs the
 * new value at debug level; the value is fixed when the task is created.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {
    public final long timeoutMillis;
    public final CacheManager manager;

    public SessionTimeoutTask(CacheManager manager, long timeoutMillis) {
        this.manager = manager;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.manager.host.getPreferences().sessionTimeout.set(this.timeoutMillis);
        this.manager.host.getLogger().debug.log("Session timeout duration set", Long.valueOf(this.timeoutMillis));
    }
}
