package unnamed;

import android.graphics.Bitmap;

/**
 * A view that can take a picture of the frame it shows.
 */
public interface Snapshotable {

    Bitmap snapshot();
}
