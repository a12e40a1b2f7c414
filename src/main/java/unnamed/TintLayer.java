package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class TintLayer extends PlainSegment {
    public TintLayer(int duration) {
        super(duration);
    }

    public TintLayer(int duration, int arg1) {
        super(duration);
    }
}
