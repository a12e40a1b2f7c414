/*
 * Eases along two circular quarter-arcs of radius 0.5 that meet at (0.5, 0.5), so 0 maps to 0,
 * 0.25 to about 0.067, and 1 to 1.
 */
package unnamed;

public class CircularInterpolator extends Easing {
    public CircularInterpolator() {}

    @Override
    public float interpolate(float value) {
        double localValue = value;
        return (float) ((localValue < 0.5D ? -Math.sqrt(0.25D - Math.pow(localValue, 2.0D)) :
                Math.sqrt(0.25D - Math.pow(value - 1.0F, 2.0D))) + 0.5D);
    }

    // Параметры не используются
    public CircularInterpolator(float[] values) {}
}
