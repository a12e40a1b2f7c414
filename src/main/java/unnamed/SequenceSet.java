package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class SequenceSet extends PlainSegment {
    public SequenceSet(int duration) {
        super(duration);
    }

    public SequenceSet(int duration, int arg1) {
        super(duration);
    }

    public SequenceSet(
            int duration, int arg1, int arg2, KeyframeSet arg3, KeyframeSet arg4, KeyframeSet arg5) {
        super(duration);
    }
}
