package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A template segment (MathUtils.createRenderer, TemplateFactory presets) whose own effect is not
 * known: it shows its photos plainly for duration ms.
 */
public class BarTrack extends PlainSegment {
    public BarTrack(int duration, List<FilterLayer> arg1) {
        super(duration);
    }

    public BarTrack(int duration, float[] arg1, List<FilterLayer> arg2) {
        super(duration);
    }

    public BarTrack(int duration, int arg1, float[] arg2, List<FilterLayer> arg3) {
        super(duration);
    }

    /*
     * The layer presets the presets ask for by duration. What layers they held is not known, and a
     * bar segment draws its photos plainly whatever its layers, so they are empty.
     */
    public static List<FilterLayer> layersFor367() {
        return new ArrayList<>();
    }

    public static List<FilterLayer> layersFor400() {
        return new ArrayList<>();
    }

    public static List<FilterLayer> layersFor467() {
        return new ArrayList<>();
    }

    public static List<FilterLayer> layersFor500() {
        return new ArrayList<>();
    }

    public static List<FilterLayer> layersFor533() {
        return new ArrayList<>();
    }

    public static List<FilterLayer> layersFor633() {
        return new ArrayList<>();
    }
}
