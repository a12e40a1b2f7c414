package unnamed;

/**
 * Lets callers replace the implementer's shape appearance model.
 */
public interface ShapeAppearanceHost {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
