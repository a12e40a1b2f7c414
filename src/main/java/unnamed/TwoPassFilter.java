/*
 * Applies a shader in two draws over the same texture. The first pass sets a horizontal texel step
 * and the second a vertical one, and each draws a four-vertex triangle strip from the
 * constructor's buffers. onProgramLinked must run before renderTwoPass so the offset uniform
 * locations are set.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public abstract class TwoPassFilter extends GlFilter {

    public final float[] vertexCoords;
    public final float[] textureCoords;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public int texelWidthOffsetLocation;
    public int texelHeightOffsetLocation;

    public void setHorizontalPassMatrix() {
        // Push and pop bracket the upload, so the stack depth is unchanged after the matrix is
        // sent.
        matrixStack.push();
        // Apply horizontal pass transform
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();
    }

    public void renderTwoPass(float offset, int textureId, float outerOffset) {
        // A negative texture id or a non-positive offset returns before any GL call.
        if (textureId < 0 || outerOffset <= 0.0f) {
            return;
        }

        // Apply offset
        matrixStack.setLookAt(0.0f, 0.0f, offset, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);

        // Horizontal pass
        GLES20.glEnable(3042);
        // Blending was switched on just above and is not switched off at the end, so it stays
        // enabled after the call.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, textureId);
        GLES20.glUniform1i(this.textureHandle, 0);
        setHorizontalPassMatrix();
        float size;

        if (getWidth() > 0.0f) {
            size = getWidth();
        } else {
            size = AppContext.getDefaultSize();
        }

        // Texel width offset for the horizontal pass
        float u = outerOffset / size;
        // Example: outerOffset 2 on a width of 400 gives a texelWidthOffset of 0.005, while
        // texelHeightOffset is set to 0.
        GLES20.glUniform1f(this.texelWidthOffsetLocation, u);
        GLES20.glUniform1f(this.texelHeightOffsetLocation, 0.0f);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        // Two floats per vertex with an 8-byte stride match tightly packed x,y pairs in each
        // buffer.
        GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 8, textureBuffer);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindTexture(3553, 0);

        // Vertical pass
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, textureId);
        GLES20.glUniform1i(this.textureHandle, 0);
        ((Buffer) vertexBuffer).position(0);
        ((Buffer) textureBuffer).position(0);
        // Runs after both buffers are rewound to position 0, so the second pass reads coordinates
        // from their first element.
        setVerticalPassMatrix();
        GLES20.glUniform1f(this.texelWidthOffsetLocation, 0.0f);

        float height;
        if (getHeight() > 0.0f) {
            height = getHeight();
        } else {
            // Without a positive height, the horizontal size is reused for the vertical step.
            height = size;
        }

        // Set up second texture offset
        float v = outerOffset / height;
        GLES20.glUniform1f(this.texelHeightOffsetLocation, v);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 8, textureBuffer);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindTexture(3553, 0);
    }

    public void setVerticalPassMatrix() {
        matrixStack.push();
        // Apply vertical pass transform
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();
    }

    @Override
    public void onProgramLinked(int programId) {
        super.onProgramLinked(programId);
        // A uniform missing from the shader yields -1, and GL ignores glUniform1f calls made with
        // location -1 instead of failing.
        texelWidthOffsetLocation = GLES20.glGetUniformLocation(programId, "texelWidthOffset");
        texelHeightOffsetLocation = GLES20.glGetUniformLocation(programId, "texelHeightOffset");
    }

    public TwoPassFilter(String vertexShaderSource, String fragmentShaderSource) {
        super(vertexShaderSource, fragmentShaderSource);
        // matrixStack must exist before any pass. The coordinate arrays are built first because
        // createFloatBuffer wraps them.
        matrixStack = new MatrixStack();
        vertexCoords = createVertexCoords();
        textureCoords = createTextureCoords();
        vertexBuffer = createFloatBuffer(vertexCoords);
        textureBuffer = createFloatBuffer(textureCoords);
    }
}
