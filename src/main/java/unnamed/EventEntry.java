package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class EventEntry extends PlainSegment {
    public EventEntry(int duration, int arg1) {
        super(duration);
    }

    public EventEntry(int duration, int arg1, KeyframeSet arg2) {
        super(duration);
    }
}
