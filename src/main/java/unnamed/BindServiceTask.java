/*
 * Runs a service task once its service is bound. It queues the task while a bind is pending, runs
 * it directly when a binder exists, and otherwise starts a new bind.
 */
package unnamed;

import java.util.Iterator;

public final class BindServiceTask extends ServiceTask {
    public final ServiceConnectionManager service;
    public final ServiceTask task;
    public BindServiceTask(ServiceConnectionManager service, ModuleTask callback, ServiceTask task) {
        super(callback);
        this.service = service;
        this.task = task;
    }
    @Override
    public final void execute() {
	ServiceConnectionManager service = this.service;
	ServiceTask task = this.task;
	// bound marks a bind in progress: tasks are queued while it is set, and run directly once a
	// binder exists without it.
	if (service.binder != null || service.bound) {
	    if (service.bound) {
		service.logger.log(4, "Waiting to bind to the service.", new Object[0]);
		service.queuedTasks.add(task);
	    } else {
		task.run();
	    }
	} else {
	    service.logger.log(4, "Initiate binding to the service.", new Object[0]);
       	    service.queuedTasks.add(task);
	    BoundServiceConnection connection= new BoundServiceConnection(service);
	    service.serviceConnection = connection;
	    service.bound = true;

	    // Flag 1 is Context.BIND_AUTO_CREATE. If the bind fails, every queued task's callback
	    // receives an error and the queue is emptied.
	    if (service.context.bindService(service.bindIntent, connection, 1) == false) {
		service.logger.log(4, "Failed to bind to the service.", new Object[0]);
		service.bound = false;
		Iterator iter = service.queuedTasks.iterator();
		while (iter.hasNext()) {
		    ServiceTask task1 = (ServiceTask)iter.next();
		    ModuleTask callback = task1.callback;
		    if (callback != null) {
			callback.onError(new com.google.android.play.core.internal.ar());
		    }
		}
		service.queuedTasks.clear();
	    }
	}
    }
}
