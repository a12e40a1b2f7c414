package unnamed;

/**
 * The accessibility service the guide's type 3 entry asks to switch on.
 */
public class ExtraDataHolder {

    public static String extraData;
}
