package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class DecoyEntry extends PlainSegment {
    public DecoyEntry(int duration) {
        super(duration);
    }

    public DecoyEntry(int duration, int arg1, int arg2, int arg3) {
        super(duration);
    }
}
