package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class CounterEntry extends PlainSegment {
    public CounterEntry(int duration, int arg1) {
        super(duration);
    }

    public CounterEntry(int duration, int arg1, int arg2) {
        super(duration);
    }
}
