package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class ThresholdEntry extends PlainSegment {
    public ThresholdEntry(int duration) {
        super(duration);
    }

    public ThresholdEntry(int duration, int arg1, int arg2) {
        super(duration);
    }
}
