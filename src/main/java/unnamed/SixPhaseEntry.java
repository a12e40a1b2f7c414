package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class SixPhaseEntry extends PlainSegment {
    public SixPhaseEntry(
            int duration, float arg1, float arg2, float arg3, float arg4, float arg5, float arg6,
            int arg7, int arg8, int arg9, int arg10) {
        super(duration);
    }
}
