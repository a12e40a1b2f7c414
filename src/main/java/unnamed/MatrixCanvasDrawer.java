/*
 * A Node that can report its bounds under a matrix into a RectF and draw onto a Canvas with a
 * matrix and an alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixCanvasDrawer extends Node {

    void computeBounds(RectF out1, Matrix matrix, boolean invert);

    void drawLayer(Canvas canvas, Matrix matrix, int alpha);
}
