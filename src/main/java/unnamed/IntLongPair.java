/*
 * Mutable holder pairing a long timestamp with an int count.
 */
package unnamed;

public class IntLongPair {
  public long timestamp;
  public int count;
}
