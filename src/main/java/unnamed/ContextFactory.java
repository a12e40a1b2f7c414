/*
 * Provider that builds a new ProcessInfoInitializer on every get(), each time from the Context
 * that the wrapped provider returns at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements Provider2 {
    public final Provider2<Context> contextProvider;

    public ContextFactory(Provider2<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new ProcessInfoInitializer(context);
    }
}
