package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class TextureEntry extends PlainSegment {
    public TextureEntry(float arg0, float arg1, int duration, int arg3) {
        super(duration);
    }

    public TextureEntry(int duration) {
        super(duration);
    }

    public TextureEntry(int duration, int arg1) {
        super(duration);
    }
}
