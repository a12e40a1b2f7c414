package unnamed;

/**
 * Comparing two instances or hashing one is not supported and throws.
 */
public final class AbsentValue {

	/**
	 * Null or other types give false; any AbsentValue, even this one, throws NullPointerException.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof AbsentValue)) {
			return false;
		}
		final AbsentValue that = (AbsentValue) obj;
		throw null;
	}

	@Override
	public int hashCode() {
		throw null;
	}
}
