package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class FollowLayer extends PlainSegment {
    public FollowLayer(int duration) {
        super(duration);
    }
}
