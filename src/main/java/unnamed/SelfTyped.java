/*
 * Interface whose type parameter must itself implement SelfTyped, so T names the implementing
 * type.
 */
package unnamed;

public interface SelfTyped<T extends SelfTyped<T>> {}
