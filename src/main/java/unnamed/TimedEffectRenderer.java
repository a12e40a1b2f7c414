package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class TimedEffectRenderer extends PlainSegment {
    public TimedEffectRenderer(int duration) {
        super(duration);
    }
}
