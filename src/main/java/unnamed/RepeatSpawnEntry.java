package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class RepeatSpawnEntry extends PlainSegment {
    public RepeatSpawnEntry(int duration) {
        super(duration);
    }

    public RepeatSpawnEntry(int duration, int arg1, int arg2, int arg3, int arg4, int arg5) {
        super(duration);
    }
}
