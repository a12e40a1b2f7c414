package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class DamageEntry extends PlainSegment {
    public DamageEntry(int duration) {
        super(duration);
    }

    public DamageEntry(int duration, int arg1, int arg2) {
        super(duration);
    }
}
