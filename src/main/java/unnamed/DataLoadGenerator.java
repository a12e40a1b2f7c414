/*
 * Keeps a search cursor in its fields (sourceIndex, pathIndex, loadPaths, loadPathIndex), so each
 * startNext call resumes where the last one stopped. It first finds the resource classes reachable
 * from the model that can be transcoded to the requested class, caching that list in the
 * registry's ResourceClassCache. It then builds a ResourceCacheKey for each source key and
 * resource class pair and asks the disk cache for a file. On a hit it tries that file's loaders
 * until one starts a fetch, and the result returns through onDataReady or onLoadFailed to the
 * GeneratorCallback, tagged RESOURCE_DISK_CACHE.
 */
package unnamed;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 依次为每个缓存 key 与资源类型的组合查找磁盘缓存文件，找到后用可处理该文件的加载器开始加载
 */
public class DataLoadGenerator implements DataGenerator,
        ModelFetcher.DataCallback<Object> {
    /**
     * Position in request.getCacheKeys() of the source key being tried; it only moves forward once
     * all resource classes for it are used.
     */
    public int sourceIndex;
    public final GeneratorCallback callback;
    /**
     * Loaders for the current cacheFile; null until the first cache hit, and replaced on each
     * later hit.
     */
    public List<ModelLoader2<File, ?>> loadPaths;
    public int loadPathIndex;
    /**
     * Volatile so that cancel, reading it once, sees the LoadData most recently assigned by
     * startNext.
     */
    public volatile ModelLoader2.LoadData<?> loadData;
    public final RequestContext<?> request;
    public File cacheFile;
    /**
     * Source key whose cache file was found; onDataReady passes it to the callback.
     */
    public CacheKey sourceKey;
    /**
     * Starts at -1 so the first pre-increment in startNext lands on resource class 0.
     */
    public int pathIndex = -1;
    public ResourceCacheKey cacheKey;

    public DataLoadGenerator(RequestContext<?> request, GeneratorCallback cb) {
        this.request = request;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        // With no source keys nothing can be looked up, so the generator reports that it cannot
        // start.
        List<CacheKey> sourceIds = request.getCacheKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }
        RequestContext<?> helper = request;
        Registry registry = helper.glideContext.registry;
        Class<?> modelClass = helper.model.getClass();
        Class<?> resourceClass = helper.resourceClass;
        Class<?> transcodeClass = helper.transcodeClass;
        ResourceClassCache path = registry.h;
        // Takes the pooled lookup key out with getAndSet(null), so no other caller mutates it
        // during this lookup. It is put back right after, and a fresh key is built when another
        // caller holds it.
        ClassTripleKey entry = path.keyRef.getAndSet(null);
        if (entry == null) {
            entry = new ClassTripleKey(modelClass, resourceClass, transcodeClass);
        } else {
            entry.first = modelClass;
            entry.second = resourceClass;
            entry.third = transcodeClass;
        }
        List<Class<?>> resourceClasses2;
        synchronized (path.classes) {
            resourceClasses2 = (List<Class<?>>) path.classes.getOrDefault(entry, null);
        }
        path.keyRef.set(entry);
        // On a miss, collects each class from registry.c.getResourceClasses, over every data class
        // of the model, for which registry.f finds at least one transcode class, skipping
        // duplicates. For example, two data classes that both yield the same resource class add it
        // once.
        if (resourceClasses2 == null) {
            resourceClasses2 = new ArrayList<>();
            List<Class<?>> dataClasses;
            synchronized (registry.a) {
                dataClasses = registry.a.loaderFactory.getDataClasses(modelClass);
            }
            for (Class registryModelClass : dataClasses) {
                for (Class registryResourceClass : registry.c.getResourceClasses(registryModelClass, resourceClass)) {
                    if (!registry.f
                            .getTranscodeClasses(registryResourceClass, transcodeClass)
                            .isEmpty()
                            && !resourceClasses2.contains(registryResourceClass)) {
                        resourceClasses2.add(registryResourceClass);
                    }
                }
            }
            ResourceClassCache helper2 = registry.h;
            List<Class<?>> immutableResourceClasses = Collections.unmodifiableList(resourceClasses2);
            SmallArrayMap map2 = helper2.classes;
            synchronized (map2) {
                // Stores under a new key rather than the pooled one, because the pooled key is put
                // back and mutated by later lookups, which would change a key already inside the
                // map.
                helper2.classes.put(new ClassTripleKey(modelClass, resourceClass, transcodeClass),
                        immutableResourceClasses);
            }
        }
        // No resource class is an error, except when File itself was requested; then the method
        // just returns false.
        if (resourceClasses2.isEmpty()) {
            if (!File.class.equals(request.transcodeClass)) {
                throw new IllegalStateException(""
                        + "Failed to find any load path from "
                        + request.model.getClass()
                        + " to "
                        + request.transcodeClass);
            }
            return false;
        }
        // Each pass either tries loaders for the current cache file or advances to the next pair.
        // With 2 source keys and 3 resource classes, pathIndex runs 0, 1, 2 under sourceIndex 0,
        // then 0, 1, 2 under sourceIndex 1, for at most 6 disk lookups.
        while (true) {
            if (loadPaths != null && hasNextModelLoader()) {
                boolean started = false;
                loadData = null;
                // Skips loaders whose LoadData is null or whose fetcher's data class has no load
                // path. If none starts, this call returns false with loadPaths used up, so the
                // next call moves on to the next pair.
                while (!started && hasNextModelLoader()) {
                    ModelLoader2<File, ?> modelLoader2 = loadPaths.get(loadPathIndex++);
                    File file = cacheFile;
                    RequestContext<?> helper2 = request;
                    loadData =
                            modelLoader2.buildLoadData(file, helper2.width, helper2.height, helper2.options);
                    if (loadData != null && request.hasLoadPath(loadData.fetcher.getDataClass())) {
                        // Passes this as the callback, so the outcome arrives later through
                        // onDataReady or onLoadFailed.
                        loadData.fetcher.fetchData(request.priority, this);
                        started = true;
                    }
                }
                return started;
            }
            //从缓存中获取结果
            pathIndex++;
            // After the last resource class, moves to the next source key and restarts at class 0;
            // past the last key the search is over.
            if (pathIndex >= resourceClasses2.size()) {
                sourceIndex++;
                if (sourceIndex >= sourceIds.size()) {
                    return false;
                }
                pathIndex = 0;
            }
            CacheKey sourceId = sourceIds.get(sourceIndex);
            Class<?> resourceClass2 = resourceClasses2.get(pathIndex);
            ResourceTransformation transformation = request.getTransformation(resourceClass2);
            RequestContext<?> helper3 = request;
            cacheKey =
                    new ResourceCacheKey(
                            helper3.glideContext.arrayPool,
                            sourceId,
                            helper3.signature,
                            helper3.width,
                            helper3.height,
                            transformation,
                            resourceClass2,
                            helper3.options);
            // A null file means a miss, and the loop continues with the next pair.
            cacheFile = helper3.getDiskCache().get(cacheKey);
            if (cacheFile != null) {
                sourceKey = sourceId;
                loadPaths = request.glideContext.registry.f(cacheFile);
                // The new loader list is walked from index 0.
                loadPathIndex = 0;
            }
        }
    }

    /**
     * Requires loadPaths to be non-null; startNext checks that before calling.
     */
    private boolean hasNextModelLoader() {
        return loadPathIndex < loadPaths.size();
    }

    @Override
    public void onDataReady(Object data) {
        // Reads loadData, so it relies on startNext having set it to the LoadData whose fetch was
        // started.
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        // Reports the failure against cacheKey, whereas a success is reported with sourceKey
        // first.
        callback.onDataFetcherFailed(
                cacheKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same
        // LoadData.
        ModelLoader2.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }
}
