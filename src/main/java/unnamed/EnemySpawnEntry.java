package unnamed;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class EnemySpawnEntry extends PlainSegment {
    public EnemySpawnEntry(int duration) {
        super(duration);
    }

    public EnemySpawnEntry(int duration, int arg1, int arg2, int arg3, int arg4) {
        super(duration);
    }
}
