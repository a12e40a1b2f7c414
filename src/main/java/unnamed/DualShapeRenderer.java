/*
 * Draws the first texture twice as two quads, each with its own scale, offset, pivot, alpha and
 * maximum angle, so the two copies swing as progress changes. The constructor builds the vertex
 * and texture-coordinate buffers and both scales. onProgramLinked looks up the alpha uniform and
 * fixes an orthographic projection and a view. draw then composes projection × view with a
 * per-copy scale, pivot rotation and shift before each triangle-strip draw, taking the angle from
 * computeAngle.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class DualShapeRenderer extends GlFilter {

	/**
	 * These are static, so all instances share them, and each new renderer's constructor replaces
	 * the buffers that every instance then draws from.
	 */
	public static FloatBuffer positionBuffer;
	public static FloatBuffer texCoordBuffer;

	private static final int VERTEX_COUNT = 4;
	private static final int COORDS_PER_VERTEX = 2;
	/**
	 * Bytes from one vertex to the next: two floats of four bytes each, so 8.
	 */
	private static final int VERTEX_STRIDE = COORDS_PER_VERTEX * 4;

	public final float[] positions = createVertexCoords();
	public final float[] texCoords = createTextureCoords();

	public int alphaLocation;

	public PointF scale;
	public float offsetX = -0.1f;
	public float alpha = 0.6f;
	public PointF pivot = new PointF(0, 2f);
	public float maxAngle = 13f;

	public PointF secondScale;
	public float secondOffsetX = 0.4f;
	public float secondAlpha = 1f;
	public PointF secondPivot = new PointF(0, 3f);
	public float secondMaxAngle = 18f;

	public Easing inInterpolator;
	public Easing outInterpolator;

	public DualShapeRenderer(Easing inInterpolator, Easing outInterpolator,
										 int barScale) {
		super("simpleMatrix.vsh", "alpha.fsh");

		this.inInterpolator = inInterpolator;
		this.outInterpolator = outInterpolator;

		// The second copy keeps the first copy's height-to-width ratio at 80% size: with scaleY
		// 0.5 it is scaled 0.8 by 0.4.
		float scaleY = MathUtils.inverseScale(barScale);
		scale = new PointF(1f, scaleY);
		secondScale = new PointF(0.8f, 0.8f * scaleY);

		positionBuffer = createFloatBuffer(positions);
		texCoordBuffer = createFloatBuffer(texCoords);
	}


	@Override
	public void onProgramLinked(int program) {
		super.onProgramLinked(program);
		alphaLocation = GLES20.glGetUniformLocation(program, "alpha");

		// The ortho box spans -1..1 in x and y and depth 3..7 from the eye, and the eye sits at
		// z=5 looking at the origin, so quads at z=0 lie at depth 5, inside the clip range.
		Matrix.orthoM(projectionMatrix, 0, -1, 1, -1, 1, 3, 7);
		Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 5f, 0f, 0f, 0f, 0f, 1f, 0f);
	}

	//  DRAW ======================================================================================

	@Override
	public void draw(List<AspectFitCalculator> textureData, float... progress) {

		// First

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// Both copies sample the first entry of textureData, so an empty list throws here.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureData.get(0).config.textureId);
		GLES20.glUniform1i(textureHandle, 0);


		Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

		// Scale, move to the pivot plus offsetX, rotate about z, then move back by the pivot, so
		// each quad turns about its pivot rather than the origin and is then shifted by offsetX.
		Matrix.scaleM(mvpMatrix, 0, scale.x, scale.y, 0f);
		Matrix.translateM(mvpMatrix, 0, offsetX + pivot.x, pivot.y, 0f);
		// Only progress[0] drives the angle, and any further progress values are ignored.
		float angle = computeAngle(0, progress[0]);
		Matrix.rotateM(mvpMatrix, 0, angle, 0, 0, 1);
		Matrix.translateM(mvpMatrix, 0, -pivot.x, -pivot.y, 0f);

		GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
		GLES20.glUniform1f(alphaLocation, alpha);

		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glEnableVertexAttribArray(texCoordHandle);

		GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, VERTEX_STRIDE, positionBuffer);
		GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, VERTEX_STRIDE, texCoordBuffer);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, VERTEX_COUNT);

		// Disable vertex arrays
		GLES20.glDisableVertexAttribArray(positionHandle);
		GLES20.glDisableVertexAttribArray(texCoordHandle);

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

		// Second

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureData.get(0).config.textureId);
		GLES20.glUniform1i(textureHandle, 0);

		// mvpMatrix is rebuilt from projection and view so the first copy's transforms don't carry
		// over, and the shared buffers are rewound before their pointers are set again.
		Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

		((Buffer) positionBuffer).position(0);
		((Buffer) texCoordBuffer).position(0);

		Matrix.scaleM(mvpMatrix, 0, secondScale.x, secondScale.y, 0f);
		Matrix.translateM(mvpMatrix, 0, secondOffsetX + secondPivot.x,
				secondPivot.y, 0f);
		angle = computeAngle(1, progress[0]);
		Matrix.rotateM(mvpMatrix, 0, angle, 0, 0, 1);
		Matrix.translateM(mvpMatrix, 0, -secondPivot.x, -secondPivot.y, 0f);

		GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
		GLES20.glUniform1f(alphaLocation, secondAlpha);

		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glEnableVertexAttribArray(texCoordHandle);

		GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, VERTEX_STRIDE, positionBuffer);
		GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, VERTEX_STRIDE, texCoordBuffer);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, VERTEX_COUNT);

		// Disable vertex arrays
		GLES20.glDisableVertexAttribArray(positionHandle);
		GLES20.glDisableVertexAttribArray(texCoordHandle);

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}

	/**
	 * The first half of progress is doubled and eased by inInterpolator from +end down to -end.
	 * The second half is rescaled to 0..1 and eased by outInterpolator back up to +end. A null
	 * interpolator means linear. With linear easing and end 13, progress 0 gives 13, 0.25 gives 13
	 * - 0.5·26 = 0, 0.5 gives -13, 0.75 gives -13 + 13 = 0 and 1 gives 13. The first copy's angle
	 * is negated, so the copies swing in opposite directions.
	 */
	public final float computeAngle(int index, float progress) {
		float end = index == 0 ? maxAngle : secondMaxAngle;
		float angle;
		if (progress <= 0.5) {
			progress *= 2;
			final float t;
			if (inInterpolator != null) {
				t = inInterpolator.interpolate(progress);
			} else {
				t = progress;
			}
			angle = end - t * end * 2;
		} else {
			progress = 2 * (progress - 0.5f);
			final float t;
			if (outInterpolator != null) {
				t = outInterpolator.interpolate(progress);
			} else {
				t = progress;
			}
			angle = -end + t * end * 2;
		}
		return index == 0 ? -angle : angle;
	}
}
