/*
 * Declares an empty interface with an empty nested Listener interface.
 */
package unnamed;

public interface Marker2 {

  interface Listener {
  }
}
