package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class WeightedEntry extends PlainSegment {
    public WeightedEntry(
            int duration, float arg1, int arg2, float arg3, int arg4, float arg5, int arg6,
            int arg7) {
        super(duration);
    }
}
