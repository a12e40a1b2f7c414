/*
 * Renders an animated, blurred overlay of the first input texture as a base pass plus five offset
 * copies, each drawn as a quad with blending on. One progress value drives the blur radius through
 * weightCurve and, after easing by inputMapper, each copy's vertical offset through one of five
 * curves. onProgramLinked must run before draw, because it looks up the texel offset uniforms and
 * sets the frustum and camera that transformHelper folds into every pass's MVP matrix.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.List;

public class GaussianBlurProgram extends GlFilter {
	/**
	 * Static, so each constructor call replaces these buffers, and every instance then draws with
	 * the ones built last.
	 */
	public static FloatBuffer vertexBuffer;
	public static FloatBuffer texCoordBuffer;
	public final float[] vertexCoords;
	public final float[] texCoords;

	public int texelWidthOffsetLocation;
	public int texelHeightOffsetLocation;
	public MatrixStack transformHelper;

	public BezierInterpolator2 firstCurve;
	public BezierInterpolator2 secondCurve;
	public BezierInterpolator2 thirdCurve;
	public BezierInterpolator2 fourthCurve;
	public BezierInterpolator2 fifthCurve;

	public BezierInterpolator2 weightCurve;
	public CubicBezierInterpolator inputMapper;

	public GaussianBlurProgram() {
		super("simpleMatrix2.vsh", "gaussianblur.fsh");
		this.vertexCoords = createVertexCoords();
		this.texCoords = createTextureCoords();
		this.transformHelper = new MatrixStack();


		// Blur radius over raw progress, from y 0 at x 0 to y 6 at x 1, with its middle point at x
		// 200/720.
		weightCurve = new BezierInterpolator2(new PointF(0, 0), new PointF(200.0f / 720.0f, 6), new PointF(1, 6));
		// Eases progress before it reaches the five offset curves; weightCurve reads progress
		// uneased.
		inputMapper = new CubicBezierInterpolator(0.22F, 1.0F,0.67F, 1.0F);

		// Each offset curve maps eased progress to one copy's vertical translation; its y values
		// are the negated normalizeDegrees results of the listed constants, and its x stops lie in
		// 0..1.
		firstCurve = new BezierInterpolator2(
				new PointF(0, -MathUtils.normalizeDegrees(-150)),
				new PointF(200.0f / 720.0f, -MathUtils.normalizeDegrees(552)),
				new PointF(1, -MathUtils.normalizeDegrees(552))
		);

		secondCurve = new BezierInterpolator2(
				new PointF(0, -MathUtils.normalizeDegrees(-582)),
				new PointF(0.14833333F, -MathUtils.normalizeDegrees(-582)),
				new PointF(0.4261111F, -MathUtils.normalizeDegrees(174)),
				new PointF(1, -MathUtils.normalizeDegrees(174))
		);

		thirdCurve = new BezierInterpolator2(
				new PointF(0, -MathUtils.normalizeDegrees(-582)),
				new PointF(200.0f / 720.0f, -MathUtils.normalizeDegrees(-582)),
				new PointF(400.0f / 720.0f, -MathUtils.normalizeDegrees(165)),
				new PointF(1, -MathUtils.normalizeDegrees(165))
		);

		fourthCurve = new BezierInterpolator2(
				new PointF(0, -MathUtils.normalizeDegrees(-154)),
				new PointF(0.4261111F, -MathUtils.normalizeDegrees(-154)),
				new PointF(0.7038889F, -MathUtils.normalizeDegrees(548)),
				new PointF(1, -MathUtils.normalizeDegrees(548))
		);

		fifthCurve = new BezierInterpolator2(
				new PointF(0, -MathUtils.normalizeDegrees(-342)),
				new PointF(400.0f / 720.0f, -MathUtils.normalizeDegrees(-342)),
				new PointF(600.0f / 720.0f, -MathUtils.normalizeDegrees(360)),
				new PointF(1, -MathUtils.normalizeDegrees(360))
		);


		vertexBuffer = createFloatBuffer(vertexCoords);
		texCoordBuffer = createFloatBuffer(texCoords);
	}

	@Override
	public void onProgramLinked(int programHandle) {
		super.onProgramLinked(programHandle);
		texelWidthOffsetLocation = GLES20.glGetUniformLocation(programHandle, "texelWidthOffset");
		texelHeightOffsetLocation = GLES20.glGetUniformLocation(programHandle, "texelHeightOffset");

		// Frustum of ±0.25 at near plane 1 with the eye at z 2 looking at the origin; every
		// getMvpMatrix call in drawBlurPass builds on these two settings.
		transformHelper.setFrustum(-0.25F, 0.25F, -0.25F, 0.25F, 1.0F, 9.0F);
		transformHelper.setLookAt(0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
	}

	@Override
	public void draw(List<AspectFitCalculator> link, float... process) {
		// Needs at least one input and one progress value; extra inputs and values are ignored.
		if (link.size() <= 0 || process.length < 1) {
			return;
		}
		float progress = process[0];

		AspectFitCalculator outputContent = link.get(0);
		int texture = outputContent.config.textureId;
		GLES20.glEnable(GLES20.GL_BLEND);

		// Base pass at the origin; it is the only pass that sets nonzero texel steps, so it alone
		// blurs.
		drawBlurPass(texture, progress, 0,0, true);

		// each pass is shifted horizontally by a fixed offset and vertically by its animated curve
		for (int a = 0; a < 5; a++) {
			float weight;
			// Computed again on each iteration from the same progress, so all five curves read the
			// same eased value.
			float p = inputMapper.interpolate(progress);
			if (a == 0) {
				weight = firstCurve.interpolate(p);
			} else if (a == 1) {
				weight = secondCurve.interpolate(p);
			} else if (a == 2) {
				weight = thirdCurve.interpolate(p);
			} else if (a == 3) {
				weight = fourthCurve.interpolate(p);
			} else if (a == 4) {
				weight = fifthCurve.interpolate(p);
			}else{
				weight = 0;
			}

			// Horizontal offset per copy: copies 0 and 2 use normalizeDegrees(165), copies 1 and 3
			// use 541, and copy 4 uses 360.
			float offsetX = MathUtils.normalizeDegrees(165);
			if(a == 1){
				offsetX = MathUtils.normalizeDegrees(541);
			}else if(a == 3){
				offsetX = MathUtils.normalizeDegrees(541);
			}else if(a == 4){
				offsetX = MathUtils.normalizeDegrees(360);
			}


			drawBlurPass(texture, progress, offsetX, weight, false);
		}

		// Turned off only once, after all six passes, although each pass turns blending on again
		// itself.
		GLES20.glDisable(GLES20.GL_BLEND);
	}

	public final void drawBlurPass(int texture, float progress, float offsetX, float offsetY, boolean drawYFirst) {
		// Radius is read at raw progress and later divided by a pixel size to get a texel step.
		float radius = weightCurve.interpolate(progress);
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
		GLES20.glUniform1i(textureHandle, 0);
		// push and pop bracket the translate and scale, so they affect only this pass; the product
		// is uploaded before pop restores the model matrix.
		transformHelper.push();
		Matrix.translateM(transformHelper.modelMatrix, 0, offsetX , offsetY , 0);
		// Each copy is shrunk to a third in x and y, then moved by the translation above.
		transformHelper.scale(0.33f,0.33f,1);
		GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, transformHelper.getMvpMatrix(), 0);
		transformHelper.pop();


		// Falls back to the screen width while the filter has no width, so radius / h never
		// divides by zero.
		float h = getWidth() > 0 ? getWidth() : AppContext.getScreenWidth();


		// On the base pass the horizontal step is radius / h, e.g. radius 6 over width 720 gives
		// about 0.0083; offset copies draw with both steps at zero.
		if (drawYFirst) {
			GLES20.glUniform1f(texelWidthOffsetLocation, radius / h);
			GLES20.glUniform1f(texelHeightOffsetLocation, 0);
		} else {
			GLES20.glUniform1f(texelWidthOffsetLocation, 0);
			GLES20.glUniform1f(texelHeightOffsetLocation, 0);
		}

		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glEnableVertexAttribArray(texCoordHandle);
		// Stride of 8 bytes means two floats per vertex for both position and texture coordinates;
		// the strip uses four vertices.
		GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
		GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);


		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

		GLES20.glDisableVertexAttribArray(positionHandle);
		GLES20.glDisableVertexAttribArray(texCoordHandle);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);



		// Second draw of the base pass, without the offset and one-third scale, now stepping
		// vertically instead of horizontally.
		if (drawYFirst) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
			GLES20.glUniform1i(textureHandle, 0);
			transformHelper.push();
			GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, transformHelper.getMvpMatrix(), 0);
			transformHelper.pop();
			// Rewinds both buffers so the attribute pointers read again from the first vertex.
			vertexBuffer.position(0);
			texCoordBuffer.position(0);

			if (drawYFirst) {
				// The vertical step uses the filter height, or else the width value chosen above.
				float w = getHeight() > 0 ? getHeight() : h;

				GLES20.glUniform1f(texelWidthOffsetLocation, 0);
				GLES20.glUniform1f(texelHeightOffsetLocation, radius / w);
			} else {
				GLES20.glUniform1f(texelWidthOffsetLocation, 0);
				GLES20.glUniform1f(texelHeightOffsetLocation, 0);
			}

			GLES20.glEnableVertexAttribArray(positionHandle);
			GLES20.glEnableVertexAttribArray(texCoordHandle);
			GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
			GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);


			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

			GLES20.glDisableVertexAttribArray(positionHandle);
			GLES20.glDisableVertexAttribArray(texCoordHandle);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		}
	}
}
