package guide;

/**
 * What the permission guide shows: the step (index of count), the text for the permission, and
 * the app's icon, name and top colour.
 */
public class GuideContent {

    public int count;
    public int index;
    public String desc;
    public int iconResId;
    public String appName;
    public int topBgColor;

    public GuideContent(int count, int index, String desc, int iconResId) {
        this.count = count;
        this.index = index;
        this.desc = desc;
        this.iconResId = iconResId;
    }
}
