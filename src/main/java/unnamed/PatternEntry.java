package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class PatternEntry extends PlainSegment {
    public PatternEntry(int duration, float arg1, int arg2, float arg3, int arg4, int arg5) {
        super(duration);
    }
}
