/*
 * Builds one straight edge with a cradle cut into it. The path runs as a line to the cradle's left
 * side, a small fillet arc, the large cradle arc, a mirrored fillet, then a line to the end.
 * interpolation scales both the margin and the vertical offset, and the cradle is centered at
 * center plus horizontalOffset.
 */
package unnamed;

public class CradleEdgeTreatment extends EdgeTreatment implements Cloneable {
    public float fabSize;
    public float horizontalOffset;
    public float verticalOffset;
    public float fabMargin;
    public float extraRadius;

    public CradleEdgeTreatment(float fabSize, float fabMargin, float cradleVerticalOffset) {
        this.fabSize = fabSize;
        this.fabMargin = fabMargin;
        setVerticalOffset(cradleVerticalOffset);
        this.horizontalOffset = 0;
    }

    @Override
    public void getEdgePath(
            float length, float center, float interpolation, PathBuilder pathBuilder) {
        // An extraRadius of zero means no cradle at all, only a straight edge.
        if (this.extraRadius == 0) {
            pathBuilder.lineTo(length, 0);
            return;
        }

        float cradleDiameter = fabSize * 2 + extraRadius;
        float cradleRadius = cradleDiameter / 2f;
        float marginOffset = interpolation * fabMargin;
        float verticalOffset = this.verticalOffset * interpolation;
        float cradleHorizontalOffset = center + this.horizontalOffset;
        float cradleVerticalOffset =
                StringUtil.lerp(1, interpolation, cradleRadius, verticalOffset);
        // If the fillet flattens out to a line just draw a line to the end and return.
        if (cradleVerticalOffset / cradleRadius >= 1) {
            pathBuilder.lineTo(length, 0);
            return;
        }
        // Example: with cradleRadius 12, marginOffset 2 and cradleVerticalOffset 4, outerRadius is
        // 14 and innerOffset is 6, so the half-width is sqrt(196 - 36), about 12.65.
        float outerRadius = cradleRadius + marginOffset;
        float innerOffset = cradleVerticalOffset + marginOffset;
        float cradleHorizontalOffsetDifference =
                (float) Math.sqrt(outerRadius * outerRadius - innerOffset * innerOffset);
        float left = cradleHorizontalOffset - cradleHorizontalOffsetDifference;
        float right = cradleHorizontalOffset + cradleHorizontalOffsetDifference;
        // With those numbers the angle is atan(12.65 / 6), about 64.6 degrees, and its complement
        // is about 25.4.
        float cradleAngle =
                (float) Math.toDegrees(Math.atan(cradleHorizontalOffsetDifference / innerOffset));
        float cradleComplementAngle = 90 - cradleAngle;

        pathBuilder.lineTo(left, 0);

        float marginSize = marginOffset * 2;
        pathBuilder.addArc(
                left - marginOffset, 0, left + marginOffset, marginSize, 270, cradleAngle);
        // The sweep, 2 * complement - 180, equals -2 * cradleAngle, so this arc runs backward. In
        // the example it starts at about 154.6 degrees and sweeps -129.2.
        pathBuilder.addArc(
                cradleHorizontalOffset - cradleRadius,
                -cradleRadius - cradleVerticalOffset,
                cradleHorizontalOffset + cradleRadius,
                cradleRadius - cradleVerticalOffset,
                180 - cradleComplementAngle,
                2f * cradleComplementAngle - 180);
        pathBuilder.addArc(right - marginOffset, 0, right + marginOffset, marginSize, 270 - cradleAngle, cradleAngle);

        pathBuilder.lineTo(length, 0);
    }

    /**
     * Sets the vertical offset of the cradle.
     */
    public void setVerticalOffset(float cradleVerticalOffset) {
        // Zero is accepted; only negative offsets throw, and the constructor goes through this
        // check too.
        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.verticalOffset = cradleVerticalOffset;
    }
}
