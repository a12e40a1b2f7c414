/*
 * Groups shadow-drawing operations so that they run as one: each draw call is forwarded to every
 * contained operation in list order, with the stored matrix passed in place of the caller's.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Iterator;
import java.util.List;

public class CompositeOperation extends ShapePath.ShadowCompatOperation {
	/**
	 * Raw list, so every element must be a ShapePath.ShadowCompatOperation or the cast in the draw
	 * loop throws ClassCastException.
	 */
	public final List operations;
	public final Matrix matrix;

	public CompositeOperation(ShapePath shapePath, List operations, Matrix matrix) {
		super();
		this.operations = operations;
		this.matrix = matrix;
	}

	// Draws every contained operation with this operation's own matrix
	@Override
	public void a(Matrix parentMatrix, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas) {
		Iterator iterator = this.operations.iterator();

		while(iterator.hasNext()) {
			((ShapePath.ShadowCompatOperation)iterator.next()).a(this.matrix, shadowRenderer, shadowElevation, canvas);
		}

	}
}
