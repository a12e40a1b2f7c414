package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class LightEntry extends PlainSegment {
    public LightEntry(int duration, int arg1) {
        super(duration);
    }

    public LightEntry(int duration, int arg1, float arg2, float arg3, float arg4) {
        super(duration);
    }
}
