/*
 * Supplies the module's Context and throws a NullPointerException with a message if that field is
 * null, so callers never receive null.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements Provider2<Context> {
    public final LocalTestingDirReader module;

    public ContextProvider(LocalTestingDirReader module) {
        this.module = module;
    }

    @Override
    public final Context get() {
        Context result = this.module.context;
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
