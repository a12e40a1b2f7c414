/*
 * Supplies a new empty ArrayDeque on every create call; the registry argument is ignored.
 */
package unnamed;

import java.util.ArrayDeque;

/** Constructor for {@link ArrayDeque} */
public class ArrayDequeFactory implements ObjectConstructor {
  public ArrayDequeFactory(InstanceCreatorRegistry registry) {
    super();
  }

  @Override
  public Object create() {
    return new ArrayDeque<>();
  }
}
