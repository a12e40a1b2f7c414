/*
 * Holds either a value or a throwable, and the throwable constructor leaves value null.
 */
package unnamed;

import java.util.Arrays;

public final class Result3<V> {

	public final V value;
	public final Throwable throwable;

	public Result3(V value) {
		this.value = value;
		this.throwable = null;
	}

	public Result3(Throwable throwable) {
		this.value = null;
		this.throwable = throwable;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Result3)) return false;
		Result3 that = (Result3) o;
		// Values are compared only when this value is non-null, so two instances with both fields
		// null are equal only when they are the same object.
		if (this.value != null && this.value.equals(that.value))
			return true;
		if (this.throwable != null && that.throwable != null)
			return this.throwable.toString().equals(that.throwable.toString());
		return false;
	}

	@Override
	public int hashCode() {
		// The throwable is hashed by its toString, to match equals.
		return Arrays.hashCode(new Object[] { this.value, this.throwable == null ? null : this.throwable.toString() });
	}

}
