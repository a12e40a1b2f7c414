/*
 * Value key made of three Class references. Equality and hash cover all three fields, and third
 * may be null.
 */
package unnamed;

import java.util.Objects;

public class MultiClassKey {

    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        // first and second must be non-null here and in hashCode, or a NullPointerException is
        // thrown; third is compared null-safely.
        if (!first.equals(that.first)) {
            return false;
        }

        if (!second.equals(that.second)) {
            return false;
        }

        if (!Objects.equals(third, that.third)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();

        result = 31 * result + second.hashCode();
        // The result is 31·(31·h(first) + h(second)) + h(third), and a null third adds 0.
        result = 31 * result + (third != null ? third.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // The text shows first and second only.
        return StringUtil.newBuilder("MultiClassKey{first=")
                .append(first)
                .append(", second=").append(second)
                .append('}')
                .toString();
    }


}
