package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class MultiplierEntry extends PlainSegment {
    public MultiplierEntry(int duration) {
        super(duration);
    }

    public MultiplierEntry(int duration, int arg1, int arg2) {
        super(duration);
    }
}
