package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class PauseClip extends PlainSegment {
    public PauseClip(int duration) {
        super(duration);
    }

    public PauseClip(int duration, int arg1) {
        super(duration);
    }
}
