package permissionguide;

import java.io.Serializable;

/**
 * What DialogActivity's guide shows, passed to it as an extra.
 */
public class ViewInfo implements Serializable {

    public int iconResId;
    public String title;
    public String desc;

    public ViewInfo(int iconResId, String title, String desc) {
        this.iconResId = iconResId;
        this.title = title;
        this.desc = desc;
    }
}
