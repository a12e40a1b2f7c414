package unnamed;

// Callback that forwards the result to another callback
public final class ForwardingCallback extends Logging.StringCallback {
	public final Logging.StringCallback delegate;

	public ForwardingCallback(Logging.StringCallback callback) {
		delegate = callback;
	}

	@Override
	public void onResult(String value) {
		// The delegate is never null-checked, so a null callback throws on the first result.
		delegate.onResult(value);
	}
}
