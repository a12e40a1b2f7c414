/*
 * Builds a new EventStore on each get call from four providers. The config and value-map providers
 * are resolved at once. The file-transfer and asset-pack providers are passed wrapped by
 * ProviderUtils.lazy instead of being resolved here.
 */
package unnamed;

public final class DiFactory implements Provider2 {
	public final Provider2<AppConfig2> configProvider;
	public final Provider2<FileTransferService> fileTransferServiceProvider;
	public final Provider2<AssetPackManager> assetPackManagerProvider;
	public final Provider2<DoubleValueMap> valueMapProvider;

	public DiFactory(Provider2<AppConfig2> configProvider,
	                 Provider2<FileTransferService> fileTransferServiceProvider,
	                 Provider2<AssetPackManager> assetPackManagerProvider,
	                 Provider2<DoubleValueMap> valueMapProvider) {

		this.configProvider = configProvider;
		this.fileTransferServiceProvider = fileTransferServiceProvider;
		this.assetPackManagerProvider = assetPackManagerProvider;
		this.valueMapProvider = valueMapProvider;
	}

	@Override
	public final Object get() {
		// Nothing is cached, so each call returns a separate EventStore.
		return new EventStore(configProvider.get(),
				ProviderUtils.lazy(fileTransferServiceProvider),
				ProviderUtils.lazy(assetPackManagerProvider),
				valueMapProvider.get());
	}
}
