/*
 * Mutable pair of two values of one type that compares by value and allows null on either side.
 */
package unnamed;

import java.util.Objects;

public class Pair4<T> {
    public T first;
    public T second;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair4)) {
            return false;
        }
        Pair4<?> other = (Pair4<?>) obj;
        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    @Override
    public int hashCode() {
        T t = this.first;
        int hash = (t != null ? t.hashCode() : 0);
        T t2 = this.second;
        // Because of XOR, (a, b) and (b, a) hash alike, and a pair of two equal values hashes to
        // 0.
        return hash ^ (t2 != null ? t2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Gives "Pair{first second}", with "null" shown for a missing value.
        return StringUtil.newBuilder("Pair{").append(String.valueOf(this.first)).append(" ").append(String.valueOf(this.second)).append("}").toString();
    }
}
