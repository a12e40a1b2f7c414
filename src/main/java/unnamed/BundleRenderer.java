package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class BundleRenderer extends PlainSegment {
    public BundleRenderer(
            int duration, int arg1, int arg2, int[] arg3, KeyframeSet arg4, KeyframeSet arg5,
            KeyframeSet arg6, KeyframeSet arg7, KeyframeSet arg8, KeyframeSet arg9,
            KeyframeSet arg10, KeyframeSet arg11, KeyframeSet arg12, KeyframeSet arg13) {
        super(duration);
    }
}
