/*
 * Renders two textured quads per frame from one progress value, each with its own scale, pivot,
 * rotation and alpha. The constructor splits progress into four keyframe segments and fills the
 * vertex and texture buffers. onProgramLinked must run before draw, because it looks up the alpha
 * uniform and fills the projection and view matrices that draw multiplies. draw picks the segment
 * for the progress, and getOffset, getRotation and getTranslationY turn that segment and the
 * progress into the transform of the first quad (index 0) and then the second (index 1), drawn
 * after it.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class DualQuadRenderer extends GlFilter {

    /**
     * Static, so each construction replaces the buffers that all instances draw from.
     */
    public static FloatBuffer vertexBuffer;
    public static FloatBuffer textureBuffer;
    public final float[] vertexCoords = createVertexCoords();
    public final float[] textureCoords = createTextureCoords();
    public KeyframeSet segments = new KeyframeSet();


    public int alphaLocation;
    public float startAlpha = 0.6f;
    public float startDistance = 13;
    public float endAlpha = 1.0f;
    public float endDistance = 18;
    public PointF startScale;
    public PointF endScale;


    public DualQuadRenderer(Easing interpolator1, Easing interpolator2, int thickness) {
        super("simpleMatrix.vsh", "alpha.fsh");
        float scaleX = 1.0f;
        float scaleY = MathUtils.inverseScale(thickness);
        startScale = new PointF(scaleX, scaleY);

        float endScaleX = 0.8f;
        float endScaleY = scaleY * endScaleX;
        endScale = new PointF(endScaleX, endScaleY);

        vertexBuffer = createFloatBuffer(vertexCoords);
        textureBuffer = createFloatBuffer(textureCoords);

        // Segment boundaries are 0, 0.18, 0.36, 0.73 and 1, so segment 2 spans twice the progress
        // of either of the first two; interpolator1 eases segments 0 and 2 and interpolator2 eases
        // segments 1 and 3.
        segments.addSegment(0, 0, 0.18181819f, interpolator1);
        segments.addSegment(1, 0.18181819f, 0.36363637f, interpolator2);
        segments.addSegment(2, 0.36363637f, 0.72727275f, interpolator1);
        segments.addSegment(3, 0.72727275f, 1f, interpolator2);
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        alphaLocation = GLES20.glGetUniformLocation(program, "alpha");
        // Orthographic box from -1 to 1 in x and y with near 3 and far 7; the eye at z=5 looking
        // at the origin puts the z=0 quad plane at distance 5, inside that range.
        Matrix.orthoM(projectionMatrix, 0, -1, 1, -1, 1, 3, 7);
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 5, 0, 0, 0, 0, 1, 0);
    }

    @Override
    public void draw(List<AspectFitCalculator> bitmaps, float... params) {
        if (bitmaps.size() < 2 || params.length < 1) return;

        float progress = params[0];
        Segment segment = segments.segmentAt(progress);
        // Segment indices below 2 take the first bitmap's texture and the rest the second's; both
        // quads use the same texture.
        int textureId = segment.index < 2 ? bitmaps.get(0).config.textureId : bitmaps.get(1).config.textureId;

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);

        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        Matrix.scaleM(mvpMatrix, 0, startScale.x, startScale.y, 0);

        // Translate to the pivot, rotate about z, then translate back, so the quad turns around
        // the getOffset point rather than the origin.
        PointF offset1 = getOffset(0, segment);
        Matrix.translateM(mvpMatrix, 0, offset1.x, offset1.y, 0);

        float rotationAngle1 = getRotation(0, progress, segment);
        Matrix.rotateM(mvpMatrix, 0, rotationAngle1, 0, 0, 1);

        if (segment.index != 2) {
            Matrix.translateM(mvpMatrix, 0, -offset1.x, -offset1.y, 0);
        } else {
            final float translationY1 = getTranslationY(0, segment, progress);
            Matrix.translateM(mvpMatrix, 0, -offset1.x, -offset1.y + translationY1, 0);
        }

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);

        GLES20.glUniform1f(alphaLocation, startAlpha);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);


        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);

        // Restart from projection times view, dropping the first quad's transform;
        // glVertexAttribPointer reads from each buffer's current position, so both buffers are
        // rewound before being attached again.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        ((Buffer) vertexBuffer).position(0);
        ((Buffer) textureBuffer).position(0);

        Matrix.scaleM(mvpMatrix, 0, endScale.x, endScale.y, 0);

        PointF offset2 = getOffset(1, segment);
        Matrix.translateM(mvpMatrix, 0, offset2.x, offset2.y, 0);

        float rotationAngle2 = getRotation(1, progress, segment);
        Matrix.rotateM(mvpMatrix, 0, rotationAngle2, 0, 0, 1);

        if (segment.index == 2) {
            float translationY2 = getTranslationY(1, segment, progress);
            // This uses offset1, but the sum matches offset2: with offset1.y = -2 and
            // translationY2 = translationY1 + 1, -offset1.y + translationY2 = 3 + translationY1 =
            // -offset2.y + translationY1, so both quads get the same extra y shift from their own
            // pivot.
            Matrix.translateM(mvpMatrix, 0, -offset1.x, -offset1.y + translationY2, 0);
        } else {
            Matrix.translateM(mvpMatrix, 0, -offset2.x, -offset2.y, 0);
        }

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);

        GLES20.glUniform1f(alphaLocation, endAlpha);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Returns the rotation pivot for a segment: startEnd 0 gives the first quad's, any other value
     * gives the second's, which lies one unit further out in y. Indices outside 0 to 3 fall back
     * to the values for segments 1 and 2.
     */
    public final PointF getOffset(int startEnd, Segment segment) {
        switch (segment.index) {
            case 0:
                return startEnd == 0 ? new PointF(0, 2) : new PointF(0, 3);
            case 1:
            case 2:
                return startEnd == 0 ? new PointF(0, -2) : new PointF(0, -3);
            case 3:
                return startEnd == 0 ? new PointF(0, -4) : new PointF(0, -5);
            default:
                return startEnd == 0 ? new PointF(0, -2) : new PointF(0, -3);
        }
    }

    /**
     * Rotation in degrees from the segment's local progress p and a magnitude A of 13 or 18.
     * Segment 0 gives A*(1-p), 1 gives -A*p, 2 gives -A*(1-p), and 3 gives A*p boosted by 1.8 or
     * 1.3; other indices give 0. The first quad's value is then negated. At segment-3 progress
     * 0.5, the first quad gets -(13*0.5*1.8) = -11.7 and the second 18*0.5*1.3 = 11.7.
     */
    public final float getRotation(int startEnd, float progress, Segment segment) {
        float segmentProgress = segment.progress(progress);
        float rotationAngle = startEnd == 0 ? startDistance : endDistance;
        float rotation = 0f;
        switch (segment.index) {
            case 0:
                rotation = rotationAngle * (1 - segmentProgress);
                break;
            case 1:
                rotation = -rotationAngle * segmentProgress;
                break;
            case 2:
                rotation = -rotationAngle * (1 - segmentProgress);
                break;
            case 3:
                rotation = rotationAngle * segmentProgress;
                rotation = rotation * (startEnd == 0 ? 1.8f : 1.3f);
                break;
        }
        rotation = startEnd == 0 ? -rotation : rotation;
        return rotation;
    }


    /**
     * Only segment 2 yields a shift: -1.7*(1-p) for the first quad and one unit more for the
     * second, so p=0 gives -1.7 and -0.7, and p=1 gives 0 and 1.
     */
    public final float getTranslationY(int startEnd, Segment segment, float progress) {
        float segmentProgress = segment.progress(progress);
        if (segment.index == 2) {
            final float docked = 1.7f;
            float translationY = -docked * (1 - segmentProgress);
            return startEnd == 0 ? translationY : translationY + 1.0f;
        }
        return 0.0f;
    }

}
