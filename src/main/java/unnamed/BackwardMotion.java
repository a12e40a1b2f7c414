package unnamed;

/** An anticipating easing that first backs off by tension then runs forward: t^2((s + 1)t - s). Easing type 0. */
public class BackwardMotion extends Easing {
    public float tension;

    public BackwardMotion(float[] values) {
        tension = values != null && values.length > 0 ? values[0] : 2.0f;
    }

    @Override
    public float interpolate(float t) {
        return t * t * ((tension + 1) * t - tension);
    }
}
