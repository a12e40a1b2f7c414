package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class GlitchEntry extends PlainSegment {
    public GlitchEntry(int duration, int arg1) {
        super(duration);
    }

    public GlitchEntry(int duration, int arg1, float arg2, float arg3) {
        super(duration);
    }
}
