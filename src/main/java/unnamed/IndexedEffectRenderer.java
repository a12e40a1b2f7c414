package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class IndexedEffectRenderer extends PlainSegment {
    public IndexedEffectRenderer(int duration, int arg1) {
        super(duration);
    }
}
