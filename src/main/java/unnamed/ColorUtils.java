package unnamed;

/**
 * The engine's preset curves, picked by the number a template or preset gives: 1 eases in, 2 eases
 * out, 3 eases in and out, 4 overshoots; -1, 0 and any other number run straight.
 */
public class ColorUtils {
    public static Easing valueOf(int code) {
        switch (code) {
            case 1:
                return new PowerInterpolator(2.0f);
            case 2:
                return new ScaleEffect(2.0f);
            case 3:
                return new CosineEasing();
            case 4:
                return new OvershootInterpolator(2.0f);
            default:
                return new IdentityFloatMapper();
        }
    }
}
