package unnamed;

import com.ralrilor.app.permissionlib.guide.bean.PermissionGuideBean;

/**
 * The guide shown over a settings screen, telling the user what to switch on there.
 */
public abstract class PermissionGuideBase {

    /**
     * First shows the guide for the permission now asked for.
     */
    public abstract void show(PermissionGuideBean bean);

    /**
     * Shows the guide again for another permission.
     */
    public abstract void update(PermissionGuideBean bean);

    public abstract void dismiss();

    public abstract void destroy();
}
