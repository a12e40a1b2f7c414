package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class MarkerEntry extends PlainSegment {
    public MarkerEntry(int duration) {
        super(duration);
    }

    public MarkerEntry(int duration, int arg1, int arg2, int arg3, int arg4) {
        super(duration);
    }
}
