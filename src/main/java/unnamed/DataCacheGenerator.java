/*
 * Looks for disk-cached data under each source key in turn and starts the first model loader that
 * can read the cached file. startNext walks keys and loaders, keeping its place in sourceIndex and
 * modelLoaderIndex so a later call resumes where the last one stopped. The started fetcher reports
 * back through onDataReady or onLoadFailed, which forward to the callback marked as data disk
 * cache results.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class DataCacheGenerator implements DataGenerator,
    ModelFetcher.DataCallback<Object>
{
    public final List<CacheKey> sourceKeys;
    public final RequestContext<?> helper;
    public final DataGenerator.GeneratorCallback callback;

    /**
     * Starts at -1 so the first increment selects key 0.
     */
    public int sourceIndex = -1;
    public int modelLoaderIndex;
    public List<ModelLoader2<File, ?>> modelLoaders;
    public volatile ModelLoader2.LoadData<?> loadData;
    public File cacheFile;

    public CacheKey currentKey;

    public DataCacheGenerator(RequestContext<?> helper,
        DataGenerator.GeneratorCallback callback) {

        this(helper.getCacheKeys(), helper,
            callback);
    }

    public DataCacheGenerator(List<CacheKey> sourceKeys, RequestContext<?> helper,
        DataGenerator.GeneratorCallback callback) {
        this.sourceKeys = sourceKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        // Advance through the keys until one has a cached file with model loaders left to try
        while (modelLoaders == null || !(modelLoaderIndex < modelLoaders.size())) {
            sourceIndex++;
            if (sourceIndex >= sourceKeys.size()) {
                return false;
            }
            CacheKey sourceId = sourceKeys.get(sourceIndex);
            // The lookup key is built from the source key and the request signature.
            DataCacheKey originalKey = new DataCacheKey(sourceId, helper.signature);
            cacheFile = helper.getDiskCache().get(originalKey);
            // Keys with no cached file are skipped; the loop goes on because the old loader list
            // is still exhausted or null.
            if (cacheFile != null) {
                this.currentKey = sourceId;
                modelLoaders = helper.registry.modelLoaderRegistry.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        loadData = null;
        boolean started = false;
        // Post-increment means each loader is tried once; if none builds load data with a
        // supported data source, false is returned without checking further keys in this call.
        while (!started && modelLoaderIndex < modelLoaders.size()) {

            ModelLoader2<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData = modelLoader.buildLoadData(cacheFile, helper.width, helper.height,
                helper.options);
            if (loadData != null && helper.isDataSourceSupported(loadData.fetcher.getDataSource())) {
                started = true;
                loadData.fetcher.loadData(helper.priority, this);
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        // Read once into a local because loadData is volatile and startNext may reset it to null
        // between the check and the cancel.
        ModelLoader2.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(currentKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE,
            currentKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(currentKey, e, loadData.fetcher,
            DataSource.DATA_DISK_CACHE);
    }
}
