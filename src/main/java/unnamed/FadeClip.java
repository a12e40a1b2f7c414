package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class FadeClip extends PlainSegment {
    public FadeClip(int duration) {
        super(duration);
    }

    public FadeClip(int duration, int arg1) {
        super(duration);
    }
}
