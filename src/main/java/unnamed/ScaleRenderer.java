package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class ScaleRenderer extends PlainSegment {
    public ScaleRenderer(int duration, float arg1, float arg2, int arg3) {
        super(duration);
    }
}
