package unnamed;

/**
 * Where the face-effect engine finds its compose node resources.
 */
public class BeautyUtils {

    public static String getSkinPath() {
        return "beauty_Android_lite";
    }

    public static String getDeformPath() {
        return "reshape_lite";
    }

    public static String getBeautyPath() {
        return "beauty_4Items";
    }

    /** Makeup nodes are named by part and id under this folder, e.g. "lip/..." . */
    public static String getMakeupPath() {
        return "";
    }
}
