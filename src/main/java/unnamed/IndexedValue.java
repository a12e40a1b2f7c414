/*
 * Immutable holder for an integer index fixed at construction.
 */
package unnamed;

public class IndexedValue
{
    public final int index;

    public IndexedValue(int argIndex, int argValue)
    {
        index = argIndex;
    }
}
