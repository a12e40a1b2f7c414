package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class MaskLayer extends PlainSegment {
    public MaskLayer(int duration, int arg1) {
        super(duration);
    }

    public MaskLayer(int duration, int arg1, KeyframeSet arg2) {
        super(duration);
    }
}
