/*
 * Edge treatment that delegates to a wrapped one, subtracting a fixed offset from the center it
 * passes on; center 50 with offset 8 reaches the wrapped treatment as 42.
 */
package unnamed;

public final class OffsetEdgeTreatment extends EdgeTreatment {
    public final EdgeTreatment edgeTreatment;
    public final float offset;

    public OffsetEdgeTreatment(EdgeTreatment edgeTreatment, float offset) {
        this.edgeTreatment = edgeTreatment;
        this.offset = offset;
    }

    @Override
    public boolean isEdgeTreatment() {
        return this.edgeTreatment.isEdgeTreatment();
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        this.edgeTreatment.getEdgePath(length, center - this.offset, interpolation, shapePath);
    }
}
