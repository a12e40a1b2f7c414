package io.objectbox.converter;

/**
 * Stand-in for ObjectBox's io.objectbox.converter.PropertyConverter: turns a field value into the
 * value the store keeps and back.
 */
public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
