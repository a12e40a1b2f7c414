package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class LifeEntry extends PlainSegment {
    public LifeEntry(int duration) {
        super(duration);
    }

    public LifeEntry(int duration, int arg1, int arg2) {
        super(duration);
    }
}
