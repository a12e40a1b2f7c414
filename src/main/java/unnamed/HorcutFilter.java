/*
 * Draws a single textured quad that blends a shape texture over a background texture, moving and
 * scaling it over time through shader uniforms. The constructor builds the vertex data and a
 * KeyframeSet of three time segments. onProgramLinked caches the uniform locations and sets a
 * perspective camera. draw finds the segment for the time, derives the translation and scale
 * values for that segment's index, binds both textures and issues a four-vertex triangle strip.
 * positionBuffer and textureBuffer are static, so every instance draws from the buffers assigned
 * by the most recently constructed one.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class HorcutFilter extends GlFilter {

    public final float[] positionCoords;
    public final float[] textureCoords;
    public static FloatBuffer positionBuffer;
    public static FloatBuffer textureBuffer;

    public int topTransLocation;
    public int bottomTransLocation;
    public int bgTextureLocation;
    public int allTransXLocation;
    public int scaleLocation;

    public MatrixStack projectionMatrix;
    public KeyframeSet keyframeSet;

    public HorcutFilter() {
        super("simpleMatrix2.vsh", "horcutwithbg.fsh");
        positionCoords = createVertexCoords();
        textureCoords = createTextureCoords();

        projectionMatrix = new MatrixStack();
        keyframeSet = new KeyframeSet();
        positionBuffer = createFloatBuffer(positionCoords);
        textureBuffer = createFloatBuffer(textureCoords);
        ScaleEffect scale1 = new ScaleEffect(3f);
        ScaleEffect scale2 = new ScaleEffect(3f);
        // The three segments cover time 0 to 0.4, 0.4 to 0.8 and 0.8 to 1. The last one is given
        // no effect.
        keyframeSet.addSegment(1, 0f, 0.4f, scale1);
        keyframeSet.addSegment(2, 0.4f, 0.8f, scale2);
        keyframeSet.addSegment(3, 0.8f, 1f, null);
    }

    @Override
    public void onProgramLinked(int programId) {
        super.onProgramLinked(programId);
        topTransLocation = GLES20.glGetUniformLocation(programId, "topTrans");
        bottomTransLocation = GLES20.glGetUniformLocation(programId, "bottomTrans");
        bgTextureLocation = GLES20.glGetUniformLocation(programId, "bgImageTexture");
        allTransXLocation = GLES20.glGetUniformLocation(programId, "allTransX");
        scaleLocation = GLES20.glGetUniformLocation(programId, "scale");
        // The near plane at distance 1 has half-extent 0.25. With the eye at z=2, the z=0 plane is
        // at distance 2, so under the usual frustum projection the visible half-extent there is
        // 0.25 × 2 / 1 = 0.5.
        projectionMatrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f
                , 1f, 9f);
        projectionMatrix.setLookAt(0f, 0f, 2f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> textures, float... time) {
        // draw needs at least two textures (background at 0, shape at 1) and exactly one time
        // value; otherwise it draws nothing and leaves blending untouched.
        if (textures.size() <= 1 || time.length != 1) {
            return;
        }
        int bgTextureId = textures.get(0).config.textureId;
        int shapeTextureId = textures.get(1).config.textureId;
        float t = time[0];
        Segment currSegment = keyframeSet.segmentAt(t);
        GLES20.glEnable(GLES20.GL_BLEND);
        float percent = currSegment.progress(t);
        float topTrans = 0f;
        float bottomTrans = 0f;
        float allTransX = 0f;
        float scale = 1f;
        // Segment index 0 slides topTrans from -1 to 0 and holds bottomTrans at 1. Index 1 slides
        // bottomTrans from 1 to 0. Index 2 shifts allTransX from 0 to -0.1 and scale from 1 to
        // 1.1. Any other index keeps the defaults 0, 0, 0 and 1.
        if (currSegment.index == 0) {
            topTrans = MathUtils.lerp(-1, 0f, percent);
        }
        percent = currSegment.progress(t);
        if (currSegment.index == 0) {
            bottomTrans = 1f;
        } else if (currSegment.index == 1) {
            bottomTrans = MathUtils.lerp(1, 0f, percent);
        }
        percent = currSegment.progress(t);
        if (currSegment.index == 2) {
            allTransX = MathUtils.lerp(0, -0.1f, percent);
        }
        percent = currSegment.progress(t);
        if (currSegment.index == 2) {
            scale = MathUtils.lerp(1f, 1.1f, percent);
        }
        // The shape goes on texture unit 0 and the background on unit 1. The two glUniform1i calls
        // must name these same unit numbers for the samplers.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, shapeTextureId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bgTextureId);
        GLES20.glUniform1i(bgTextureLocation, 1);
        GLES20.glUniform1i(textureHandle, 0);

        ((Buffer) positionBuffer).position(0);
        ((Buffer) textureBuffer).position(0);

        // Nothing is applied between push and pop, so the uploaded matrix is the camera exactly as
        // set in onProgramLinked.
        projectionMatrix.push();
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, projectionMatrix.getMvpMatrix(), 0);
        projectionMatrix.pop();

        GLES20.glUniform1f(topTransLocation, topTrans);
        GLES20.glUniform1f(bottomTransLocation, bottomTrans);
        GLES20.glUniform1f(allTransXLocation, allTransX);
        GLES20.glUniform1f(scaleLocation, scale);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // Each vertex has two floats, giving a stride of 2 × 4 = 8 bytes, and the four vertices
        // form the quad as a triangle strip.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT,
                false, 2 * 4, positionBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT,
                false, 2 * 4, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D,
                0, GLES20.GL_BLEND);
    }
}
