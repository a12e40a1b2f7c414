package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class BonusEntry extends PlainSegment {
    public BonusEntry(int duration) {
        super(duration);
    }

    public BonusEntry(int duration, int arg1, int arg2) {
        super(duration);
    }
}
