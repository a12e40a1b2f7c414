/*
 * Easing that ignores its input and always returns the first parameter.
 */
package unnamed;

public
class ConstantFloatValue extends Easing {
    public float value = 0.0f;

    public ConstantFloatValue() {
        this(new float[]{0.0f});
    }

    /**
     * Null or empty params keep 0.0; {0.3f, 9f} always yields 0.3.
     */
    public ConstantFloatValue(float[] params) {
        if (params != null && params.length > 0) {
            this.value = params[0];
        }
    }

    @Override
    public float interpolate( float v) {
        return this.value;
    }
}
