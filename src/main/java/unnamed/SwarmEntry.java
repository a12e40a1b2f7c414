package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class SwarmEntry extends PlainSegment {
    public SwarmEntry(int duration, int arg1) {
        super(duration);
    }

    public SwarmEntry(int duration, int arg1, int arg2, int arg3, int arg4) {
        super(duration);
    }
}
