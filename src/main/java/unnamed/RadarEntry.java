package unnamed;

import java.util.List;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class RadarEntry extends PlainSegment {
    public RadarEntry(int duration, int arg1, List<FilterLayer> arg2) {
        super(duration);
    }

    public RadarEntry(int duration, int arg1, int arg2, List<FilterLayer> arg3) {
        super(duration);
    }
}
