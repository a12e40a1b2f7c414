/*
 * Maps input to cos(π(input + 1)) / 2 + 0.5, so 0 gives 0, 0.5 gives 0.5 and 1 gives 1.
 */
package unnamed;

public class CosineEasing extends Easing {
    public CosineEasing() {
    }

    @Override
    public float interpolate(float input) {
        float shifted = input + 1;
        return (float) (Math.cos(Math.PI * shifted) / 2) + 0.5f;
    }

    public CosineEasing(float[] values) {
    }
}
