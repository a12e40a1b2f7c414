package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class OverlayClip extends PlainSegment {
    public OverlayClip(int duration, int arg1) {
        super(duration);
    }

    public OverlayClip(int duration, int arg1, KeyframeSet arg2) {
        super(duration);
    }

    public OverlayClip(int duration, int arg1, int arg2) {
        super(duration);
    }
}
