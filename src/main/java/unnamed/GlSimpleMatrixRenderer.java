package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Draws one textured quad whose rotation, offset and scale follow a two-segment chain over
 * normalized time. The first half uses prevEase and the second half uses currentEase.
 */
public class GlSimpleMatrixRenderer extends GlFilter {

    private static final String VERTEX_SHADER = "simpleMatrix.vsh";
    private static final String FRAGMENT_SHADER = "simple.fsh";

    public MatrixStack modelViewMatrix = new MatrixStack();
    public KeyframeSet transitionChain = new KeyframeSet();

    // Quad vertices and texture coordinates
    public final float quadVertices[] = createVertexCoords();

    public final float texCoords[] = new float[]{
            3f, 0f,
            0f, 0f,
            3f, 3f,
            0f, 3f,
    };

    /**
     * These are static, so every construction replaces the buffers that all instances draw from.
     */
    public static FloatBuffer positionBuffer;
    public static FloatBuffer texCoordBuffer;

    // Initialize buffers for vertex positions and texture coordinates

    public GlSimpleMatrixRenderer(Easing prevEase, Easing currentEase) {
        super(VERTEX_SHADER, FRAGMENT_SHADER);

        positionBuffer = createFloatBuffer(quadVertices);
        texCoordBuffer = createFloatBuffer(texCoords);

        final KeyframeSet chain = this.transitionChain;
        // Segment 0 covers [0, 0.5] and segment 1 covers [0.5, 1]. The first argument is what
        // draw reads back as segment.index.
        chain.addSegment(0, 0f, 0.5f, prevEase);
        chain.addSegment(1, 0.5f, 1f, currentEase);
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        final MatrixStack mat = modelViewMatrix;

        // The camera sits at z = 1.35 looking at the origin. The quad at z = 0 is therefore 1.35
        // away, inside the near/far range of 1 to 9.
        mat.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1.0f, 9.0f);
        mat.setLookAt(0f, 0f, 1.35f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> layer, float... normalizedTimes) {
        if (layer.size() <= 0 || normalizedTimes.length < 1) return;

        int textureId = layer.get(0).config.textureId;
        float normalizedTime = normalizedTimes[0];

        Segment segment = transitionChain.segmentAt(normalizedTime);
        GLES20.glEnable(GLES20.GL_BLEND);

        final float rotationX;
        {
            final int dir_x = segment.index;
            final float t = segment.progress(normalizedTime);
            // Direction 0 rotates from -35 to 0 degrees and any other direction from 0 to 35. Both
            // halves meet at 0 on the segment boundary, so the motion is continuous.
            rotationX = dir_x == 0 ? MathUtils.lerp(-35f, 0f, t) : MathUtils.lerp(0f, 35f, t);
        }

        // Bind the slide texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The camera sees about the middle third of the quad, where the coordinates run 1..2, so
        // mirrored repeat shows the slide there once and upright and reflects it beyond the edges.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_MIRRORED_REPEAT);
        GLES20.glUniform1i(textureHandle, 0);

        // Rewinds the buffers so glVertexAttribPointer reads from the first vertex on every frame.
        positionBuffer.position(0);
        texCoordBuffer.position(0);

        final float translateX;
        {
            final int dir_x = segment.index;
            final float t = segment.progress(normalizedTime);
            translateX = dir_x == 0 ? MathUtils.lerp(0.3f, 0f, t) : MathUtils.lerp(0f, 0.3f, t);
        }

        final float translateY;
        {
            final int dir_x = segment.index;
            final float t = segment.progress(normalizedTime);
            translateY = dir_x == 0 ? MathUtils.lerp(-0.02f, 0f, t) : MathUtils.lerp(0f, 0.02f, t);
        }

        final float scale;
        {
            final int dir_x = segment.index;
            final float t = segment.progress(normalizedTime);
            if (dir_x == 0) {
                // Scale falls from 1.35 to 1.1 in the first half, then from 1.1 to 1.0 in the
                // second, so it is continuous at 0.5.
                scale = MathUtils.lerp(1.35f, 1.1f, t);
            } else if (dir_x == 1) {
                scale = MathUtils.lerp(1.1f, 1.0f, t);
            } else {
                scale = 1.0f;
            }
        }

        // push/pop leave the stack as onProgramLinked set it, so transforms never accumulate across
        // frames. The z scale of 0 flattens the quad's depth.
        modelViewMatrix.push();
        modelViewMatrix.rotate(rotationX, 1f, -1f, 0f);
        modelViewMatrix.translate(translateX, translateY, 0.0f);
        modelViewMatrix.scale(scale, scale, 0f);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, modelViewMatrix.getMvpMatrix(), 0);
        modelViewMatrix.pop();

        // Draw the quad
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // Two floats per vertex, giving a stride of 2 * 4 = 8 bytes.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, positionBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, texCoordBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);

        // Post transformations - recovering the state
        StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
    }
}
