package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class OffsetRenderer extends PlainSegment {
    public OffsetRenderer(float arg0, float arg1, int duration, int arg3) {
        super(duration);
    }
}
