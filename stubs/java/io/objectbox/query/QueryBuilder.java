package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for ObjectBox's io.objectbox.query.QueryBuilder. Conditions are joined with AND; a
 * value the entity doesn't hold (null) matches none of them. String equality ignores case, as
 * ObjectBox's equal(Property, String) does by default.
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private Predicate<Map<Integer, Object>> match = row -> true;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        match = match.and(row -> row.get(property.id) instanceof String
                && ((String) row.get(property.id)).equalsIgnoreCase(value));
        return this;
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        match = match.and(row -> row.get(property.id) instanceof Number
                && ((Number) row.get(property.id)).longValue() != value);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, match);
    }
}
