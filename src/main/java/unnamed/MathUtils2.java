/*
 * Small math and key-path helpers: integer floor modulus over truncated floats, clamping, point
 * addition and matching a listener's name against a key path.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.model.KeyPath;

public class MathUtils2 {
    public static PointF scratch = new PointF();

    public static int floorMod(float f, float f2) {
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        // Floor modulus: the result takes the sign of the divisor. Example: -7 and 3 give a
        // truncated quotient of -2; the signs differ and -6 != -7, so the quotient becomes -3 and
        // the result is -7 - 3 * -3 = 2. A divisor that truncates to 0 throws ArithmeticException.
        return i - (i2 * ((((i ^ i2) >= 0) || i3 * i2 == i) ? i3 : i3 - 1));
    }

    public static float lerp(float a, float b, float fraction) {
        return StringUtil.lerp(b, a, fraction, a);
    }

    public static PointF add(PointF a1, PointF a2) {
        return new PointF(a1.x + a2.x, a1.y + a2.y);
    }


    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static void addVisible(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2, CombinedListener listener) {
        // On a match at depth i, the listener's name is appended to keyPath2, and the path,
        // resolved to the listener, is added to the list.
        if (keyPath.matches(listener.getName(), i)) {
            list.add(keyPath2.addKey(listener.getName()).resolve(listener));
        }
    }
}
