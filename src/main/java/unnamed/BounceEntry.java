package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class BounceEntry extends PlainSegment {
    public BounceEntry(int duration) {
        super(duration);
    }

    public BounceEntry(int duration, int arg1) {
        super(duration);
    }
}
