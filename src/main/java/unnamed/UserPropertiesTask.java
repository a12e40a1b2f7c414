package unnamed;

public final class UserPropertiesTask extends TimedRunnable { // Task that queries user properties

	public final String origin;
	public final String propertyName;
	public final boolean includeInternal;
	public final ResultCallback2 callback;
	public final ApplicationHost service;		// outer

	public UserPropertiesTask(		// Creates a new UserPropertiesTask
									ApplicationHost service, // outer
									String origin,
									String propertyName,
									boolean includeInternal,
			ResultCallback2 callback
	) {
		super(service, true);
		this.service = service;
		this.origin = origin;
		this.propertyName = propertyName;
		this.includeInternal = includeInternal;
		this.callback = callback;
	}

	@Override public final void execute() { // Called when the task should run
		// The callback receives the result through the client, not from this method.
		service.client.getUserProperties(origin, propertyName, includeInternal, callback);
	}

	@Override public final void onCancelled() {  // Called when cancelled
		// Cancellation still completes the callback, but with null, so receivers must accept a
		// null result.
		callback.setResult(null);
	}
}
