/*
 * Builds a new SessionManager on each get call. The config comes from the first provider and the
 * extras from the third, both fetched immediately.
 */
package unnamed;

// Makes a SessionManager whenever asked
public final class ProviderTriple implements Provider2 {

	public final Provider2<AppConfig2> firstProvider;
	public final Provider2<FileTransferService> secondProvider;
	public final Provider2<ExtrasHolder> thirdProvider;

	public ProviderTriple(
						   Provider2<AppConfig2> firstProvider,
						   Provider2<FileTransferService> secondProvider,
						   Provider2<ExtrasHolder> thirdProvider
	) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	@Override
	public final Object get() {
		Object firstInstance = firstProvider.get();
		Object targetInstance;
		// The second provider isn't called here; SessionManager gets a Lazy wrapper around it from
		// ProviderUtils.lazy instead.
		targetInstance = ProviderUtils.lazy(secondProvider);
		Object instanceResult = new SessionManager(
				(AppConfig2) firstInstance,
				(Lazy) targetInstance,
				(ExtrasHolder) thirdProvider.get()
		);
		return instanceResult;
	}
}
