/*
 * Declares abstract base types: a Dispatcher that refuses a null Executor when built and
 * dispatches tasks, and an empty Callback.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorBoundTask {

	public static abstract class Dispatcher {
		public Dispatcher(Executor executor) {
			if (executor == null) {
				throw new IllegalStateException("Executor must not be null");
			}
		}

		public abstract Executor getExecutor();

		public abstract void dispatch(ExecutorBoundTask task);
	}

	public static abstract class Callback {
	}
}
