package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class ArrowEntry extends PlainSegment {
    public ArrowEntry(int duration) {
        super(duration);
    }

    public ArrowEntry(int duration, int arg1) {
        super(duration);
    }
}
