package unnamed;

import java.util.List;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class BarTrack extends PlainSegment {
    public BarTrack(int duration, List<Layer2> arg1) {
        super(duration);
    }

    public BarTrack(int duration, float[] arg1, List<Layer2> arg2) {
        super(duration);
    }

    public BarTrack(int duration, int arg1, float[] arg2, List<Layer2> arg3) {
        super(duration);
    }
}
