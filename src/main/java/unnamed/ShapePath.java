/*
 * Holds a shape's name, index, type and closed flag. create passes this object, with the given
 * Lottie drawable and layer, into a new xi, and toString reports only the name and index.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Named, indexed shape that creates its drawing content for a layer.
 */
public class ShapePath implements RequestFactory {
  public final String name;
  public final int index;
  public final ShapeValue shapeType;
  public final boolean closed;

  public ShapePath(String name, int index, ShapeValue shapeType, boolean closed) {
    this.name = name;
    this.index = index;
    this.shapeType = shapeType;
    this.closed = closed;
  }

  @Override
  public Node create(
      LottieDrawable drawable, BaseLayer layer) {
    return new xi(drawable, layer, this);
  }

  public String toString() {
    return StringHelper.builder("ShapePath{name=")
        .append(name)
        .append(", index=").append(index)
        .append('}').toString();
  }
}
