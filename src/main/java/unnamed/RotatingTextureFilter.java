/*
 * Draws one textured quad with a GL program, animated over a progress value split into two
 * KeyframeSet segments. In the first segment it moves from x 0.25 to 0 while its scale goes from
 * 1.5 to 1. In the second it scales from 1 to 1.8 while rotating toward -45 degrees. Projection
 * and camera are set once after linking, and each draw applies a temporary model transform before
 * uploading the MVP matrix.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class RotatingTextureFilter extends GlFilter {
    public final float[] vertexCoords = createVertexCoords();
    public final float[] textureCoords = createTextureCoords();

    /**
     * These buffers are static, so each new instance replaces the buffers that every instance
     * draws from.
     */
    public static FloatBuffer vertexBuffer, textureBuffer;

    public MatrixStack matrix = new MatrixStack();
    public KeyframeSet keyframeSet = new KeyframeSet();

    public RotatingTextureFilter(Easing jumpInterpolator, Easing fallbackInterpolator) {
        super("simpleMatrix2.vsh", "simple.fsh");
        vertexBuffer = createFloatBuffer(vertexCoords);
        textureBuffer = createFloatBuffer(textureCoords);

        // Index 0 covers progress 0 to 0.5 and index 1 covers 0.5 to 1. draw branches on
        // these indices.
        keyframeSet.addSegment(0, 0f, 0.5f, jumpInterpolator);
        keyframeSet.addSegment(1, 0.5f, 1f, fallbackInterpolator);
    }

    @Override
    public void onProgramLinked(int programHandle) {
        super.onProgramLinked(programHandle);
        matrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1f, 9f);
        matrix.setLookAt(0f, 0f, 2f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> configs, float... params) {
        // Anything other than a non-empty config list with exactly one parameter draws nothing.
        if (configs.size() > 0 && params.length == 1) {
            int textureId = configs.get(0).config.textureId;

            float progress = params[0];

            Segment drawInfo = keyframeSet.segmentAt(progress);

            GLES20.glEnable(GLES20.GL_BLEND);

            float translateX = drawInfo.index == 0 ? MathUtils.lerp(0.25f, 0, drawInfo.progress(progress)) : 0;
            float scale = drawInfo.index == 0 ? MathUtils.lerp(1.5f, 1f, drawInfo.progress(progress)) : MathUtils.lerp(1f, 1.8f, drawInfo.progress(progress));
            // The first segment keeps rotation at 0, and the second multiplies its segment
            // progress by -45.
            float rotationAngle = drawInfo.index == 0 ? 0 : drawInfo.progress(progress) * -45;

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureHandle, 0);

            ((Buffer) vertexBuffer).position(0);
            ((Buffer) textureBuffer).position(0);

            // Pushing before and popping after the transforms keeps the projection and view from
            // gathering each frame's changes.
            matrix.push();
            matrix.translate(translateX, 0, 0);
            matrix.scale(scale, scale, 0);
            matrix.rotate(rotationAngle, 0, 0, 1f);
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrix.getMvpMatrix(), 0);
            matrix.pop();

            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);

            // Stride 8 is two floats of 4 bytes each per vertex.
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);

            // Four vertices drawn as a strip form the two triangles of the quad.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);

            StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
        }
    }
}
