/*
 * Draws a filled arrow pointing down, with its tip at the bottom centre and its shaft reaching the
 * top edge, scaled to the current bounds and filled with the inherited paint. The outline is kept
 * in a cached Path that is rebuilt only when the bounds' width or height changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends BaseShapeDrawable {

    public int lastWidth = 0, lastHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        // Rebuilding only on a size change lets repeated draws at the same size reuse the path;
        // the first draw always rebuilds because lastWidth and lastHeight start at 0, unless the
        // bounds are empty.
        if (lastWidth != width || lastHeight != height) {
            // Integer arithmetic, so for width 225 the shaft is 30 wide (rodWidthOffset 15),
            // arrowWidth is about 21.2 and rodHeight about 42.4; equal x and y offsets give the
            // wing edges a 45 degree slope.
            int arrowHeight = width*30/225;
            path.reset();

            float arrowWidth = arrowHeight * 0.70710677F;
            float rodHeight = arrowHeight / 0.70710677F;
            float rodWidthOffset = arrowHeight / 2.0f;

            path.moveTo(width / 2.0f, height);
            path.lineTo(0, height / 2.0f);
            path.lineTo(arrowWidth, height / 2.0f - arrowWidth);
            path.lineTo(width / 2.0f - rodWidthOffset, height - rodHeight - rodWidthOffset);
            path.lineTo(width / 2.0f - rodWidthOffset, 0);
            path.lineTo(width / 2.0f + rodWidthOffset, 0);
            path.lineTo(width / 2.0f + rodWidthOffset, height - rodHeight - rodWidthOffset);
            path.lineTo(width - arrowWidth, height / 2.0f - arrowWidth);
            path.lineTo(width, height / 2.0f);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
