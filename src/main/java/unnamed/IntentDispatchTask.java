/*
 * Runnable that delivers a captured intent to the owner's listener together with the owner's
 * source, and reads both of them only when it runs.
 */
package unnamed;

import android.content.Intent;

public final class IntentDispatchTask implements Runnable {
	public final ModuleManager2 receiver;
	public final Intent intent;

	@Override
	public final void run() {
		ModuleManager2 owner = receiver;
		Intent localIntent = intent;
		owner.listener.onIntent(owner.source, localIntent);
	}

	public IntentDispatchTask(ModuleManager2 owner, Intent intent) {
		receiver = owner;
		this.intent = intent;
	}
}
