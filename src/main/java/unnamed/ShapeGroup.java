/*
 * Describes a named, possibly hidden group of shape factories and creates a ContentGroup for it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements RequestFactory {

    public final String name;
    public final List<RequestFactory> shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List<RequestFactory> shapes, boolean hidden) {
        this.name = name;
        // The list is kept by reference, so later changes to it show in this group and in its
        // toString.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public Node create(LottieDrawable animator, BaseLayer layer) {
        return new ContentGroup(animator, layer, this);
    }

    @Override
    public String toString() {
        return Outlines.newBuilder("ShapeGroup{name='").append(name).append("' Shapes: ")
            .append(Arrays.toString(shapes.toArray())).append('}')
            .toString();
    }
}
