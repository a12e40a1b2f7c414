/*
 * Declares a named node with a collectNodes method that receives two lists of nodes.
 */
package unnamed;

import java.util.List;

public interface Node {

    String getName();

    void collectNodes(List<Node> list, List<Node> nodes);
}
