package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A filter that draws a photo as a blurred, enlarged background and then as black-bordered cards
 * in front of it. The shader's blur and border uniforms switch between the two looks; a subclass
 * places each card (applyParams, applyBorderMatrix, drawBorderOverlay).
 */
public abstract class BaseShaderFilter extends GlFilter {
    public final FloatBuffer vertexBuffer = createFloatBuffer(createVertexCoords());
    public final FloatBuffer textureCoordBuffer = createFloatBuffer(createTextureCoords());
    public int blurLocation;
    public int borderLocation;
    public int borderFlagLocation;

    public BaseShaderFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        blurLocation = GLES20.glGetUniformLocation(program, "blur");
        borderLocation = GLES20.glGetUniformLocation(program, "border");
        borderFlagLocation = GLES20.glGetUniformLocation(program, "borderFlag");
    }

    /** Places the card for the given pass and uploads its matrix. */
    public abstract void applyParams(float... values);

    /** Matrix of the overlay card drawn behind the photos. */
    public abstract void applyBorderMatrix();

    /** Matrix of the overlay card drawn in front of the photos. */
    public abstract void drawBorderOverlay();

    /** Draws texture over the whole area, enlarged by scale and blurred by blur texels. */
    public void drawBackground(float scale, int texture, float blur) {
        matrixStack.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        matrixStack.push();
        matrixStack.scale(scale, scale, 1.0f);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();
        GLES20.glUniform1f(blurLocation, blur / Math.max(1, getWidth()));
        GLES20.glUniform1f(borderLocation, 0.0f);
        GLES20.glUniform1i(borderFlagLocation, 0);
        drawQuad(texture);
    }

    /** Draws texture as a bordered card seen from distance, behind (pass 0) or in front (pass 1) of the photos. */
    public void drawOverlay(float distance, int texture, float pass) {
        matrixStack.setLookAt(0.0f, 0.0f, distance, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        if (pass == 0.0f) {
            applyBorderMatrix();
        } else {
            drawBorderOverlay();
        }
        GLES20.glUniform1f(blurLocation, 0.0f);
        GLES20.glUniform1f(borderLocation, 1.0f);
        drawQuad(texture);
    }

    private void drawQuad(int texture) {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(textureHandle, 0);
        vertexBuffer.position(0);
        textureCoordBuffer.position(0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }
}
