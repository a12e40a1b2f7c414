/*
 * Base for GL programs that draw one texture as a four-vertex triangle strip. draw builds vertex
 * coordinates from the mask and texture coordinates from the viewport and rect, then passes them
 * to drawWithBuffers. That method rebuilds the program if needed, binds the attributes, lets the
 * subclass set uniforms through applyUniforms, and draws.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

public abstract class SimpleTextureProgram extends GlFilter {
	public SimpleTextureProgram() {
		super("simple.vsh", "simple.fsh");
	}

	public SimpleTextureProgram(String vertex, String bindings) {
		super(vertex, bindings);
	}

	public SimpleTextureProgram(String vertex, String bindings, Easing... uniformNames) {
		super(vertex, bindings, uniformNames);
	}

	public void draw(int textureHandle, Rect viewPort, RectF rect, RectF texMask, float... uniforms) {
		FloatBuffer vetexBuffer = GlUtil.createVertexBuffer(QuadBuffers.VERTICES, texMask);
		FloatBuffer texBuffer = GlUtil.createTexCoordBuffer(viewPort, rect);
		drawWithBuffers(textureHandle, vetexBuffer, texBuffer, viewPort, rect, texMask, uniforms);
	}

	public void drawWithBuffers(int textureHandle,  FloatBuffer vetexBuffer, FloatBuffer texBuffer, Rect viewPort, RectF rect, RectF texMask, float... uniforms) {
		// Nothing is drawn until the filter is initialized.
		if (!initialized)
			return;

		ShaderUtils.prepare();
		// rebuild the program if its handle is no longer valid
		if (!GLES20.glIsProgram(programHandle))
			prepare();

		GLES20.glUseProgram(programHandle);
		GLES20.glEnable(GLES20.GL_BLEND);

		vetexBuffer.position(0);
		texBuffer.position(0);
		GLES20.glEnableVertexAttribArray(positionHandle);
		// Three floats per position and two per texture coordinate; a stride of 0 means the values
		// are tightly packed.
		GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, vetexBuffer);
		GLES20.glEnableVertexAttribArray(texCoordHandle);
		GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texBuffer);
		// Called after glUseProgram, so the subclass's uniform calls apply to this program.
		applyUniforms(uniforms);

		// A handle of -1 skips binding, so unit 0 keeps whatever texture it had; mirrored repeat
		// reflects the image for coordinates outside 0..1.
		if (textureHandle != -1) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_MIRRORED_REPEAT);
			GLES20.glUniform1i(this.textureHandle, 0);
		}
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glDisableVertexAttribArray(positionHandle);
		StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
	}

	public abstract void applyUniforms(float... uniforms);
}
