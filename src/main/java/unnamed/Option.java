package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A keyed option with a default value. Two options are equal when their keys are equal.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T>
{
	/**
	 * Shared by every option made through of(); it ignores all its arguments, so the digest is
	 * left unchanged.
	 */
	public static final DigestUpdater<Object> EMPTY_UPDATER = new DigestUpdater<Object>()
	{
		@Override
		public void update(byte[] keyBytes, Object value, MessageDigest messageDigest)
		{
			// do nothing
		}
	};

	public final T value;
	public final String key;
	public final DigestUpdater<T> updater;

	/**
	 * volatile makes a write by one thread visible to readers on other threads without locking.
	 */
	public volatile byte[] cachedBytes;

	/**
	 * The key must be non-null and non-empty and the updater non-null; the default value is not
	 * checked and may be null.
	 */
	public Option(String key, T defaultValue, DigestUpdater<T> updater)
	{
		if (TextUtils.isEmpty(key))
			throw new IllegalArgumentException("Must not be null or empty");
		this.key = key;
		this.value = defaultValue;
		this.updater = Objects.requireNonNull(updater, "Argument must not be null");
	}


	/**
	 * Creates an option whose updater leaves the digest unchanged.
	 */
	@SuppressWarnings("unchecked")
	public static <T> Option<T> of(String key, T defaultValue)
	{
		// The double cast lets the one untyped updater serve any T, since its update never reads
		// the value.
		return new Option<T>(key, defaultValue, (DigestUpdater<T>) (DigestUpdater<?>) EMPTY_UPDATER);
	}


	@Override
	public boolean equals(Object o)
	{
		// Only keys are compared, so two options with the same key but different defaults or
		// updaters are equal.
		if(o instanceof Option)
		{
			Option<?> other = (Option<?>) o;
			return key.equals(other.key);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Uses the key alone, matching equals.
		return key.hashCode();
	}

	@Override
	public String toString()
	{
		return StringUtil.newBuilder("Option{key='").append(key).append('\'').append('}').toString();
	}


	/**
	 * Allows updating the digest based on the type of the option.
	 *
	 * @param <T> The type param from {@link Option}.
	 */
	public interface DigestUpdater<T>
	{
		/**
		 * Update the digest.
		 *
		 * @param keyBytes The bytes representing the key.
		 * @param value The value for the option.
		 * @param messageDigest The digest to update.
		 */
		void update(byte[] keyBytes, T value, MessageDigest messageDigest);
	}
}
