package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class ClusterEntry extends PlainSegment {
    public ClusterEntry(
            int duration, float arg1, float arg2, float arg3, float arg4, int arg5, int arg6) {
        super(duration);
    }

    public ClusterEntry(
            int duration, float arg1, float arg2, float arg3, float arg4, int arg5, int arg6,
            int arg7) {
        super(duration);
    }
}
