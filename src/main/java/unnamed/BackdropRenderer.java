package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class BackdropRenderer extends PlainSegment {
    public BackdropRenderer(int duration) {
        super(duration);
    }
}
