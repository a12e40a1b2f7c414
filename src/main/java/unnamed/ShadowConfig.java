package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class ShadowConfig extends PlainSegment {
    public ShadowConfig(
            int duration, int arg1, float arg2, boolean arg3, float[] arg4, Easing arg5,
            Easing arg6) {
        super(duration);
    }
}
