/*
 * Runnable that initializes the owner's app, commits the database session and refreshes the app,
 * then requires the request's info to be non-null before handing the request to app.process.
 */
package unnamed;

public final class SessionTaskRunnable implements java.lang.Runnable {
    public final TaskHost owner;
    public final AppInfoHolder request;

    @Override
    public final void run() {
        this.owner.app.ensureInitialized();
        AppCore app = this.owner.app;
        AppInfoHolder request = this.request;

        app.database.getSession().commit();

        app.refresh();
        Preconditions.checkNotNull(request.info);

        app.process(request);
    }

    public SessionTaskRunnable(TaskHost owner, AppInfoHolder request) {
        this.owner = owner;
        this.request = request;
    }
}
