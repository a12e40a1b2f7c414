package unnamed;

import java.util.List;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class MeterEntry extends PlainSegment {
    public MeterEntry(int duration, List<FilterLayer> arg1) {
        super(duration);
    }

    public MeterEntry(int duration, int arg1, List<FilterLayer> arg2) {
        super(duration);
    }
}
