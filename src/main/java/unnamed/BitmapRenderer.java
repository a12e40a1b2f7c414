package unnamed;

import android.graphics.Bitmap;

/**
 * Produces bitmaps for requests.
 */
public interface BitmapRenderer {

    /**
     * Render a bitmap for the request.
     *
     * @param request to be rendered
     * @return <tt>Bitmap</tt> frame
     */
    Bitmap renderBitmap(BitmapRequest request);

}
