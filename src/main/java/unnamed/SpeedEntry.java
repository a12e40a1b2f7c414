package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class SpeedEntry extends PlainSegment {
    public SpeedEntry(int duration) {
        super(duration);
    }

    public SpeedEntry(int duration, int arg1, int arg2) {
        super(duration);
    }
}
