/*
 * Wraps a string as a key whose equality and hash follow the string.
 */
package unnamed;

import java.util.Objects;

public final class StringKey {
    public final String key;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Only an exact StringKey matches. Two null keys compare equal.
        if (obj != null && StringKey.class == obj.getClass()) {
            StringKey oth = (StringKey) obj;
            return Objects.equals(this.key, oth.key);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        String h = this.key;
        // A null key hashes to 0, which stays consistent with equals treating null keys as equal.
        return h == null ? 0 : h.hashCode();
    }

    public StringKey(String value, byte flag) {
        this.key = value;
    }
}
