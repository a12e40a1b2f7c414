/*
 * Combines two cache keys into one. The disk digest is fed the source key, then the signature, in
 * that fixed order, so swapping them gives a different digest. Equality needs both parts equal,
 * and the hash folds them as 31 * source hash + signature hash. Both fields must be non-null.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey
{

	public final CacheKey sourceKey;
	public final CacheKey signature;

	public DataCacheKey(CacheKey sourceKey, CacheKey signature)
	{
		this.sourceKey = sourceKey;
		this.signature = signature;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest)
	{
		sourceKey.updateDiskCacheKey(messageDigest);
		signature.updateDiskCacheKey(messageDigest);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof DataCacheKey)
		{
			DataCacheKey other = (DataCacheKey) o;
			return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		int result = sourceKey.hashCode();
		result = 31 * result + signature.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		return StringUtil.newBuilder("DataCacheKey{sourceKey=")
				.append(sourceKey).append(", signature=").append(signature).append('}')
				.toString();
	}
}
