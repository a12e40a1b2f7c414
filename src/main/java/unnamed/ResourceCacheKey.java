/*
 * Equal keys always hash alike: hashCode mixes the same seven fields that equals compares, and
 * neither includes the array pool. updateDiskCacheKey feeds the digest in a fixed order:
 * signature, source key, the width and height bytes, transformation, options and class name.
 * Changing that order changes every digest already produced.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Disk cache key built from the source key, signature, requested width and height,
 * transformation, decoded resource class and options.
 */
public final class ResourceCacheKey
        implements CacheKey {
    /**
     * Shared cache, capacity 50, of class-name bytes, so later keys for the same class skip
     * getName().getBytes.
     */
    public static final LruCache<Class<?>, byte[]> CLASS_BYTES_CACHE = new LruCache<>(50L);
    /**
     * Lends and takes back the 8-byte buffer used for width and height.
     */
    public final KeyValueCache arrayPool;
    public final CacheKey sourceKey;
    public final CacheKey signature;
    public final int width;
    public final int height;
    public final ResourceTransformation<?> transformation;
    public final Class<?> decodedResourceClass;
    public final LoadOptions options;

    public ResourceCacheKey(
            KeyValueCache arrayPool,
            CacheKey sourceKey,
            CacheKey signature,
            int width,
            int height,
            ResourceTransformation<?> transformation,
            Class<?> decodedResourceClass,
            LoadOptions options) {
        super();
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // The borrowed buffer gets width, then height, big-endian as ByteBuffer defaults; 100×200
        // gives 00 00 00 64 00 00 00 C8.
        byte[] dimensions = this.arrayPool.get(8, byte[].class);
        ByteBuffer.wrap(dimensions).putInt(this.width).putInt(this.height).array();
        // The signature goes in before the source key, and this order is part of the resulting
        // digest.
        this.signature.updateDiskCacheKey(digest);
        this.sourceKey.updateDiskCacheKey(digest);
        digest.update(dimensions);
        ResourceTransformation transform = this.transformation;
        // A null transformation adds nothing to the digest.
        if(transform != null) {
            transform.updateDiskCacheKey(digest);
        }

        this.options.updateDiskCacheKey(digest);
        // The class name is encoded with CacheKey.CHARSET and cached after its first use.
        byte[] classBytes = ResourceCacheKey.CLASS_BYTES_CACHE.get(this.decodedResourceClass);
        if(classBytes == null) {
            classBytes = this.decodedResourceClass.getName().getBytes(CacheKey.CHARSET);
            ResourceCacheKey.CLASS_BYTES_CACHE.put(this.decodedResourceClass, classBytes);
        }

        digest.update(classBytes);
        // The buffer is returned to the pool only after the digest has consumed it.
        this.arrayPool.put(dimensions);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // instanceof also rejects null.
        if(!(o instanceof ResourceCacheKey)) {
            return result;
        }

        o = ((ResourceCacheKey) o);
        // Only the transformation may be null on either side; this key's class, source key,
        // signature and options must be non-null.
        if(this.height == ((ResourceCacheKey) o).height && this.width == ((ResourceCacheKey) o).width && ObjectUtils.bothNullOrEqual(this.transformation, ((ResourceCacheKey) o).transformation) && this.decodedResourceClass.equals(((ResourceCacheKey) o).decodedResourceClass) && this.sourceKey.equals(((ResourceCacheKey) o).sourceKey) && this
                .signature
                .equals(((ResourceCacheKey) o).signature) && this.options.equals(((ResourceCacheKey) o).options)) {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // 31-based hash over the same fields as equals. A null transformation is skipped rather
        // than mixed in as zero.
        int result = ((this.sourceKey.hashCode() * 31 + this.signature.hashCode()) * 31 + this.width) * 31 + this.height;
        ResourceTransformation transform = this.transformation;
        if(transform != null) {
            result = result * 31 + transform.hashCode();
        }

        return (result * 31 + this.decodedResourceClass.hashCode()) * 31 + this.options.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + ", width=" + this.width + ", height=" + this.height + ", decodedResourceClass=" + this.decodedResourceClass + ", transformation=\'" + this.transformation + '\'' + ", options=" + this.options + '}';
    }
}
