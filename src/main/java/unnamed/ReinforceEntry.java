package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class ReinforceEntry extends PlainSegment {
    public ReinforceEntry(int duration, float arg1, float arg2, int arg3, int arg4, int arg5) {
        super(duration);
    }

    public ReinforceEntry(int duration, int arg1) {
        super(duration);
    }
}
