package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class StickerLayer extends PlainSegment {
    public StickerLayer(int duration) {
        super(duration);
    }

    public StickerLayer(int duration, float[] arg1) {
        super(duration);
    }

    public StickerLayer(int duration, int arg1, float[] arg2) {
        super(duration);
    }
}
