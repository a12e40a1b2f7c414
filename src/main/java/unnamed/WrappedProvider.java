/*
 * Provider whose get wraps the FileTransferService provider in a lazy from LazyProviders and
 * returns a new ProvidedInstance around it on each call.
 */
package unnamed;

public final class WrappedProvider implements Provider2 {
    public final Provider2<FileTransferService> provider;

    public WrappedProvider(Provider2<FileTransferService> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Lazy lazy = LazyProviders.lazy(this.provider);
        ProvidedInstance providedInstance = new ProvidedInstance(lazy);
        return providedInstance;
    }
}
