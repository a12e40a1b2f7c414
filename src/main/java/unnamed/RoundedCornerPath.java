/*
 * Draws each corner as an arc starting at 180 degrees inside a square of side radius * 2 *
 * sweepAngle, for example 20 when radius is 10 and sweepAngle is 1.
 */
package unnamed;

public class RoundedCornerPath extends CornerPathBase {

    @Override
    public void drawCorner(ShapePath shapePath, float startAngle, float sweepAngle, float radius) {
        shapePath.f(0.0f, radius * sweepAngle, 180.0f, 180.0f - startAngle);
        shapePath.addArc(0.0f, 0.0f, radius * 2.0f * sweepAngle, radius * 2.0f * sweepAngle, 180.0f, startAngle);
    }
}
