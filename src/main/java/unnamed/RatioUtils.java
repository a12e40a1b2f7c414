package unnamed;

/**
 * Width-to-height ratio of a template's video ratio code (TemplateInfo.getVideoRatio): 1 is 9:16,
 * 2 is 3:4, 4 is 16:9, 5 is 4:3, any other 1:1.
 */
public class RatioUtils {
    public static float ratioForType(int type) {
        switch (type) {
            case 1:
                return 9f / 16f;
            case 2:
                return 3f / 4f;
            case 4:
                return 16f / 9f;
            case 5:
                return 4f / 3f;
            default:
                return 1f;
        }
    }
}
