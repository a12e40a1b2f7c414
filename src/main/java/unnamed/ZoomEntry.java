package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class ZoomEntry extends PlainSegment {
    public ZoomEntry(int duration, float[] arg1) {
        super(duration);
    }

    public ZoomEntry(int duration, int arg1, float[] arg2) {
        super(duration);
    }

    public ZoomEntry(int duration, int arg1, float[] arg2, KeyframeSet arg3) {
        super(duration);
    }
}
