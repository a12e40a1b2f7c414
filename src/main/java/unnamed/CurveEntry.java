package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class CurveEntry extends PlainSegment {
    public CurveEntry(int duration) {
        super(duration);
    }

    public CurveEntry(
            int duration, float arg1, int arg2, float arg3, float arg4, int arg5, float arg6,
            float arg7, int arg8, int arg9) {
        super(duration);
    }
}
