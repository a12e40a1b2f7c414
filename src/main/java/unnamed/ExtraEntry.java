package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class ExtraEntry extends PlainSegment {
    public ExtraEntry(
            int duration, float arg1, float arg2, int arg3, float arg4, float arg5, float arg6,
            int arg7, float arg8, float arg9, int arg10, int arg11, int arg12) {
        super(duration);
    }

    public ExtraEntry(int duration, int arg1) {
        super(duration);
    }
}
