package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class FillerEntry extends PlainSegment {
    public FillerEntry(int duration) {
        super(duration);
    }

    public FillerEntry(int duration, int arg1) {
        super(duration);
    }
}
