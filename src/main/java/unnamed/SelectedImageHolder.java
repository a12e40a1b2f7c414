/*
 * Process-wide holder for a list of selected image paths and a bitmap, created lazily by
 * getInstance. The paths list itself is an unsynchronized ArrayList.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectedImageHolder {
    public static volatile SelectedImageHolder instance = null;
    public ArrayList< String > paths = new ArrayList< >();
    public Bitmap bitmap = null;

    public static SelectedImageHolder getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check skip the lock
        // once an instance exists.
        if (null == instance) {
            synchronized(SelectedImageHolder.class) {

                if (null == instance) {
                    instance = new SelectedImageHolder();
                }
            }
        }

        return instance;
    }

    public List< String > removeMissingPaths() {
        List< String > result = new ArrayList< >();

        if (VibeUtils.isListNotEmpty(paths)) {
            // Walks backwards so removals do not shift entries not yet visited; empty entries are
            // kept, and each path whose file no longer exists is removed and returned.
            for (int i = paths.size() - 1; i >= 0; i--) {
                String p1 = paths.get(i);

                if (!TextUtils.isEmpty(p1) && !new File(p1).exists()) {
                    result.add(p1);
                    paths.remove(p1);
                }
            }
        }

        return result;
    }

    public ArrayList< String > getValidPaths() {
        ArrayList< String > result = new ArrayList< >();
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                result.add(path);
            }
        }

        return result;
    }

    public boolean containsPath(String path) {
        return !TextUtils.isEmpty(path) && paths.contains(path);
    }
}
