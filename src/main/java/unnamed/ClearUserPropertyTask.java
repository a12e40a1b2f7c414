/*
 * Deferred task holding a property name, origin and parameter bundle; on execute it asks the
 * host's client to clear that conditional user property.
 */
package unnamed;

import android.os.Bundle;

public final class ClearUserPropertyTask extends TimedRunnable {
    public final ApplicationHost analytics;
    public final String name;
    public final String origin;
    public final Bundle params;
    public ClearUserPropertyTask(ApplicationHost analytics, String name, String origin, Bundle params) {
        super(analytics, true);
	this.analytics = analytics;
	this.name = name;
	this.origin = origin;
	this.params = params;
    }
    @Override
    public final void execute() {
	this.analytics.client.clearConditionalUserProperty(this.name, this.origin, this.params);
    }
}
