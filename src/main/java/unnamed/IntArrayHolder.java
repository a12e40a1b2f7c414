package unnamed;

/**
 * Holds a single mutable int value in a one-element array.
 */
public class IntArrayHolder {

	/** The values. */
	public final int values[] = new int[1];

}
