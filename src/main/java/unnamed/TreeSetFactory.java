/*
 * Object constructor that returns a new, empty TreeSet with natural ordering on each construct
 * call.
 */
package unnamed;

import java.util.TreeSet;

public class TreeSetFactory implements ObjectConstructor {
    public TreeSetFactory(InstanceCreatorRegistry registry) {
    }

    @Override
    public Object construct() {
        return new TreeSet();
    }
}
