/*
 * Links a network change detector to activity visibility. b stores the detector, registers this
 * object as an application-status listener, and then calls c or the detector's g depending on
 * whether any activity is visible; a unregisters it no more than once.
 */
package unnamed;

import org.chromium.base.ApplicationStatus;
import org.chromium.net.NetworkChangeNotifierAutoDetect;

public class NetworkAutoDetectListener extends NetworkChangeNotifierAutoDetect.g implements ApplicationStatus.b {
	public boolean unregistered;

	@Override
	public void a() {
		if (unregistered) {
			return;
		}
		ListenerRegistry registry = ApplicationStatus.c;
		int index = registry.listeners.indexOf(this);
		if (index != -1) {
			// while the listeners are being iterated, the slot is only cleared and compacted later
			if (registry.iterationDepth == 0) {
				registry.listeners.remove(index);
			} else {
				registry.needsCompact = true;
				registry.listeners.set(index, null);
			}
			// size counts live entries, so it goes down whether the slot was removed or only
			// nulled.
			registry.size--;
		}
		unregistered = true;
	}

	@Override
	public void b(NetworkChangeNotifierAutoDetect detector) {
		this.a = detector;
		ApplicationStatus.c.addListener(this);
		if (ApplicationStatus.hasVisibleActivities()) {
			c();
		} else {
			this.a.g();
		}
	}
}
