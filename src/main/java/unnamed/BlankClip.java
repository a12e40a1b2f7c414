package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class BlankClip extends PlainSegment {
    public BlankClip(int duration) {
        super(duration);
    }
}
