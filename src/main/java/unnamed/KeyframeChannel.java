package unnamed;

import android.util.Pair;

/** Start and end values (first to second) of x, y, scale and angle that TwoInputBlendFilter eases between in its first segment. */
public class KeyframeChannel {
    public final Pair<Float, Float> x;
    public final Pair<Float, Float> y;
    public final Pair<Float, Float> scale;
    public final Pair<Float, Float> angle;

    public KeyframeChannel(Pair<Float, Float> x, Pair<Float, Float> y, Pair<Float, Float> scale, Pair<Float, Float> angle) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.angle = angle;
    }
}
