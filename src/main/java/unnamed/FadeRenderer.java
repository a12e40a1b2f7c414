package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class FadeRenderer extends PlainSegment {
    public FadeRenderer(int duration, int arg1, float[] arg2, KeyframeSet arg3) {
        super(duration);
    }
}
