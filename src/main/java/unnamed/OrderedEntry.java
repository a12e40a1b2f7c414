/*
 * ConstraintKey whose order starts at -1 and whose collectNames adds nothing.
 */
package unnamed;

import java.util.HashSet;

public abstract class OrderedEntry extends ConstraintKey {
    public int order = -1;

    @Override
    public void collectNames(HashSet<String> set) {
    }
}
