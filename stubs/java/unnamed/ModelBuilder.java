package unnamed;

import android.content.Context;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder: holds the model and the entities'
 * EntityInfo, and opens the store in the app's files dir (files/objectbox/objectbox).
 */
public class ModelBuilder {
    public final byte[] model;
    public final List<EntityInfo<?>> entityInfos = new ArrayList<>();
    private File directory;

    public ModelBuilder(byte[] model) {
        this.model = model;
    }

    public ModelBuilder androidContext(Context context) {
        directory = new File(new File(context.getFilesDir(), "objectbox"), "objectbox");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(directory, entityInfos);
    }
}
