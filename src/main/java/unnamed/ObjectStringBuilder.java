/*
 * Entries are kept in a singly linked list that starts at a sentinel head. addField, addLong and
 * addValue each append at the tail and return this, so calls can be chained. toString walks the
 * list in insertion order and prints the name followed by the entries.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Builds a string of the form {@code name{key=value, value, ...}} from the added entries.
 */
public final class ObjectStringBuilder {
    public static boolean initialized;
    public final String name;
    /**
     * The sentinel never holds data; toString begins at head.next, so it is never printed.
     */
    public final Entry head = new Entry(null);
    /**
     * tail starts at the sentinel, so the first append links directly to head.next.
     */
    public Entry tail = head;

    public ObjectStringBuilder(String className, ToStringMarker marker) {
        if (!initialized) {
            synchronized (ObjectStringBuilder.class) {
                if (!initialized) {
                    initialized = true;
                }
            }
        }

        this.name = className;
    }

    public ObjectStringBuilder addLong(String name, long value) {
        // The number is stored as its decimal string, so 42 prints as 42.
        return addField(name, String.valueOf(value));
    }

    public final ObjectStringBuilder addField(String name, Object value) {
        final Entry entry = new Entry(null);
        tail.next = entry;
        tail = entry;
        entry.value = value;
        // A null name throws NullPointerException.
        entry.key = Objects.requireNonNull(name);
        return this;
    }

    /**
     * The key stays null, so this entry prints as the bare value with no "key=" prefix.
     */
    public ObjectStringBuilder addValue(Object value) {
        final Entry entry = new Entry(null);
        tail.next = entry;
        tail = entry;
        entry.value = value;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32).append(name).append('{');
        String separator = "";
        for (Entry entry = head.next; entry != null; entry = entry.next) {
            Object value = entry.value;
            builder.append(separator);
            // The separator is empty only before the first entry; name "P" with field x=1 and
            // value 2 yields "P{x=1, 2}".
            separator = ", ";
            if (entry.key != null) {
                builder.append(entry.key).append('=');
            }
            // Arrays, primitive ones included, print by content: an int[] {1, 2} becomes "[[1,
            // 2]]" and is trimmed to "[1, 2]".
            if (value != null && value.getClass().isArray()) {
                // Strip the brackets that deepToString adds around the wrapping array
                String strValue = Arrays.deepToString(new Object[]{value});
                builder.append(strValue, 1, strValue.length() - 1);
            } else {
                // A null value prints as "null".
                builder.append(value);
            }
        }
        return builder.append('}').toString();
    }

    public static final class Entry {
        public String key;
        public Object value;
        public Entry next;

        public Entry(ToStringMarker marker) {
        }
    }
}
