/*
 * Renders a two-stage cube transition of one texture while the cube spins about the vertical axis
 * from 30° to 150°. Up to progress 0.625 it draws the front face plus a side face cut into five
 * horizontal bars; after that it draws the back face plus the same bars. Each bar's u coordinate
 * is shifted by an eased offset that starts later for lower bars, so the image slides across the
 * side face strip by strip. onProgramLinked must run before draw, because it creates the static
 * buffers that every draw refills. barOffsets carries state from frame to frame.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * 立方体转场
 */

public class GeometryTransitionRenderer extends TwoPassFilter {

    /**
     * Despite the name, these are xyz positions for 36 vertices at three floats each. The back
     * face at z = -1 comes first as two triangles, then the x = -1 face as five 0.4-high bars from
     * y 1 down to -1. Used as geometry in the second segment.
     */
    public float[] cubeTexCoords = {
            //后
            -1.0f, -1.0f, -1.0f,
            -1.0f, 1.0f, -1.0f,
            1.0f, 1.0f, -1.0f,

            -1.0f, -1.0f, -1.0f,
            1.0f, 1.0f, -1.0f,
            1.0f, -1.0f, -1.0f,

            //左
            -1.0f, 0.6f, -1.0f,
            -1.0f, 1.0f, -1.0f,
            -1.0f, 1.0f, 1.0f,
            -1.0f, 0.6f, -1.0f,
            -1.0f, 0.6f, 1.0f,
            -1.0f, 1.0f, 1.0f,

            -1.0f, 0.2f, -1.0f,
            -1.0f, 0.6f, -1.0f,
            -1.0f, 0.6f, 1.0f,
            -1.0f, 0.2f, -1.0f,
            -1.0f, 0.6f, 1.0f,
            -1.0f, 0.2f, 1.0f,

            -1.0f, -0.2f, -1.0f,
            -1.0f, 0.2f, -1.0f,
            -1.0f, 0.2f, 1.0f,
            -1.0f, -0.2f, -1.0f,
            -1.0f, -0.2f, 1.0f,
            -1.0f, 0.2f, 1.0f,

            -1.0f, -0.6f, -1.0f,
            -1.0f, -0.2f, -1.0f,
            -1.0f, -0.2f, 1.0f,
            -1.0f, -0.6f, -1.0f,
            -1.0f, -0.6f, 1.0f,
            -1.0f, -0.2f, 1.0f,

            -1.0f, -1.0f, -1.0f,
            -1.0f, -0.6f, -1.0f,
            -1.0f, -0.6f, 1.0f,
            -1.0f, -1.0f, -1.0f,
            -1.0f, -1.0f, 1.0f,
            -1.0f, -0.6f, 1.0f,
    };

    /**
     * Same layout as cubeTexCoords but opening with the front face at z = 1; used as geometry in
     * the first segment. Both arrays hold 108 floats, which is the capacity of vertexBuffer4.
     */
    public float[] cubeVertices = {
            //前
            -1.0f, -1.0f, 1.0f,
            -1.0f, 1.0f, 1.0f,
            1.0f, 1.0f, 1.0f,

            -1.0f, -1.0f, 1.0f,
            1.0f, 1.0f, 1.0f,
            1.0f, -1.0f, 1.0f,

            //左
            -1.0f, 0.6f, -1.0f,
            -1.0f, 1.0f, -1.0f,
            -1.0f, 1.0f, 1.0f,
            -1.0f, 0.6f, -1.0f,
            -1.0f, 0.6f, 1.0f,
            -1.0f, 1.0f, 1.0f,

            -1.0f, 0.2f, -1.0f,
            -1.0f, 0.6f, -1.0f,
            -1.0f, 0.6f, 1.0f,
            -1.0f, 0.2f, -1.0f,
            -1.0f, 0.6f, 1.0f,
            -1.0f, 0.2f, 1.0f,

            -1.0f, -0.2f, -1.0f,
            -1.0f, 0.2f, -1.0f,
            -1.0f, 0.2f, 1.0f,
            -1.0f, -0.2f, -1.0f,
            -1.0f, -0.2f, 1.0f,
            -1.0f, 0.2f, 1.0f,

            -1.0f, -0.6f, -1.0f,
            -1.0f, -0.2f, -1.0f,
            -1.0f, -0.2f, 1.0f,
            -1.0f, -0.6f, -1.0f,
            -1.0f, -0.6f, 1.0f,
            -1.0f, -0.2f, 1.0f,

            -1.0f, -1.0f, -1.0f,
            -1.0f, -0.6f, -1.0f,
            -1.0f, -0.6f, 1.0f,
            -1.0f, -1.0f, -1.0f,
            -1.0f, -1.0f, 1.0f,
            -1.0f, -0.6f, 1.0f,
    };

    /**
     * One eased u shift per bar, top bar first. The zero values of a new instance persist until
     * the first segment writes them.
     */
    public float[] barOffsets = new float[5];

    /**
     * Static, so all instances share it; it is sized to 108 floats from cubeVertices and refilled
     * on every draw.
     */
    public static FloatBuffer vertexBuffer4;

    /**
     * Static 72-float buffer of 36 uv pairs, sized from buildTexCoords. Both uv arrays used in
     * draw must keep that length, or put throws BufferOverflowException.
     */
    public static FloatBuffer texCoordBuffer;

    public KeyframeSet transitionScheduler;

    /**
     * Maps each bar's 0..1 ratio to its u offset.
     */
    public Easing easingCurve;

    public GeometryTransitionRenderer(Easing csi,
                                      Easing cei,
                                      Easing rcieaseci) {
        super("simpleMatrix.vsh", "cubetranswithblur.fsh");
        // Segment 0 covers progress 0..0.625 with csi, and segment 1 covers 0.625..1 with cei;
        // draw picks one through segmentAt.
        this.transitionScheduler = new KeyframeSet();
        this.transitionScheduler.addSegment(0, 0.0f, 0.625f, csi);
        this.transitionScheduler.addSegment(1, 0.625f, 1.0f, cei);
        this.easingCurve = rcieaseci;
    }

    @Override
    public void onProgramLinked(int mProgram) {
        super.onProgramLinked(mProgram);
        vertexBuffer4 = createFloatBuffer(cubeVertices);
        texCoordBuffer = createFloatBuffer(buildTexCoords());
        // With a near plane of 2 and the eye at z 4, the front face at z 1 sits 3 units away,
        // inside the 2..100 depth range.
        matrixStack.setFrustum(-1f, 1f, -1f, 1f, 2, 100);
        matrixStack.setLookAt(0, 0, 4f,
                0, 0, 0,
                0, 1, 0);
    }

    @Override
    public void draw(List<AspectFitCalculator> textureIds, float... param) {
        // This returns when there is no texture or no param.
        if (textureIds.size() <= 0 || param.length < 1) return;
        // Mirrored repeat makes u values pushed past 1 by the bar offsets reflect back instead of
        // clamping.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_MIRRORED_REPEAT);
        int t0 = textureIds.get(0).config.textureId;
        float p = param[0];
        Segment seg = this.transitionScheduler.segmentAt(p);
        this.renderTwoPass(2, t0, 6);
        float t = seg.progress(p);
        // The camera stays at z 4 in segment 0 and backs out to 5.6 over segment 1. For example,
        // at t 0.5 of segment 1 it sits at 4.8.
        float z = seg.index == 0 ?
                4f : MathUtils.lerp(4f, 5.6f, t);
        matrixStack.setLookAt(0, 0, z,
                0, 0, 0,
                0, 1, 0);

        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // Clearing depth keeps the previous frame's depth values from hiding parts of this cube.
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);

        // Rotation angle runs from 30° to 90° across segment 0 and from 90° to 150° across segment
        // 1, so it is continuous at the 0.625 boundary.
        float current = seg.index == 0 ?
                MathUtils.lerp(30f, 90f, seg.progress(p)) :
                MathUtils.lerp(90f, 150f, seg.progress(p));
        // Offsets are only recomputed during segment 0; segment 1 reuses the last values written.
        if (seg.index == 0) {
            for (int i = 0; i < barOffsets.length; i++) {
                // Bar i (0..4) starts once the angle passes 15°, 30°, 45°, 60° or 75°, and its
                // ratio reaches 1 at 90°. For example, at 60° the ratios are 0.6, 0.5, 0.33, 0 and
                // 0 before easing.
                float offset = 30f + (i - 1) * 15f;
                if (current > offset) {
                    float ratio = (current - offset) / (90f - offset);
                    barOffsets[i] = easingCurve.interpolate(ratio);
                } else {
                    barOffsets[i] = 0f;
                }
            }
        }
        float[] textureC = null;
        float[] vertexC = null;
        if (seg.index == 0) {
            textureC = buildTexCoords();
            vertexC = cubeVertices;
        } else {
            // Same bar layout as buildTexCoords, but the large face's u runs from 1 to 0,
            // mirroring the image horizontally for the back face.
            textureC = new float[]{
                    1, 1,
                    1, 0,
                    0, 0,
                    1, 1,
                    0, 0,
                    0, 1,
                    1 + barOffsets[0], 0.2f,
                    1 + barOffsets[0], 0,
                    0 + barOffsets[0], 0,
                    1 + barOffsets[0], 0.2f,
                    0 + barOffsets[0], 0.2f,
                    0 + barOffsets[0], 0,
                    1 + barOffsets[1], 0.4f,
                    1 + barOffsets[1], 0.2f,
                    0 + barOffsets[1], 0.2f,
                    1 + barOffsets[1], 0.4f,
                    0 + barOffsets[1], 0.2f,
                    0 + barOffsets[1], 0.4f,
                    1 + barOffsets[2], 0.6f,
                    1 + barOffsets[2], 0.4f,
                    0 + barOffsets[2], 0.4f,
                    1 + barOffsets[2], 0.6f,
                    0 + barOffsets[2], 0.6f,
                    0 + barOffsets[2], 0.4f,
                    1 + barOffsets[3], 0.8f,
                    1 + barOffsets[3], 0.6f,
                    0 + barOffsets[3], 0.6f,
                    1 + barOffsets[3], 0.8f,
                    0 + barOffsets[3], 0.8f,
                    0 + barOffsets[3], 0.6f,
                    1 + barOffsets[4], 1,
                    1 + barOffsets[4], 0.8f,
                    0 + barOffsets[4], 0.8f,
                    1 + barOffsets[4], 1,
                    0 + barOffsets[4], 1,
                    0 + barOffsets[4], 0.8f
            };
            vertexC = cubeTexCoords;
        }

        // clear resets position and limit so put rewrites the shared buffer from the start;
        // position(0) then lets GL read from the first float.
        vertexBuffer4.clear();
        vertexBuffer4.put(vertexC);
        vertexBuffer4.position(0);

        texCoordBuffer.clear();
        texCoordBuffer.put(textureC);
        texCoordBuffer.position(0);

        // Positions are three floats per vertex, tightly packed (stride 0).
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle,
                3, GLES20.GL_FLOAT, false,
                0, vertexBuffer4);

        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t0);

        GLES20.glUniform1f(texelWidthOffsetLocation, 0f);
        GLES20.glUniform1f(texelHeightOffsetLocation, 0f);

        // The y-axis rotation affects only the uploaded MVP; pop restores the stack so the next
        // frame starts unrotated.
        matrixStack.push();
        matrixStack.rotate(current, 0, 1f, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();
        // 108 floats / 3 gives 36 vertices, which is 12 triangles: two for the large face and two
        // per bar.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexC.length / 3);
        // Depth testing is turned off again so whatever draws next runs without it.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    }

    /**
     * First-segment texture coordinates. The large face maps the whole image, and bar i samples
     * the v band 0.2·i to 0.2·(i+1) with u shifted by barOffsets[i]. A new array is built on each
     * call so it captures the current offsets.
     */
    public final float[] buildTexCoords() {
        return new float[]{
                0f, 1,
                0f, 0,
                1, 0,
                0f, 1,
                1, 0,
                1, 1,
                1 + barOffsets[0], 0.2f,
                1 + barOffsets[0], 0,
                0 + barOffsets[0], 0,
                1 + barOffsets[0], 0.2f,
                0 + barOffsets[0], 0.2f,
                0 + barOffsets[0], 0,
                1 + barOffsets[1], 0.4f,
                1 + barOffsets[1], 0.2f,
                0 + barOffsets[1], 0.2f,
                1 + barOffsets[1], 0.4f,
                0 + barOffsets[1], 0.2f,
                0 + barOffsets[1], 0.4f,
                1 + barOffsets[2], 0.6f,
                1 + barOffsets[2], 0.4f,
                0 + barOffsets[2], 0.4f,
                1 + barOffsets[2], 0.6f,
                0 + barOffsets[2], 0.6f,
                0 + barOffsets[2], 0.4f,
                1 + barOffsets[3], 0.8f,
                1 + barOffsets[3], 0.6f,
                0 + barOffsets[3], 0.6f,
                1 + barOffsets[3], 0.8f,
                0 + barOffsets[3], 0.8f,
                0 + barOffsets[3], 0.6f,
                1 + barOffsets[4], 1,
                1 + barOffsets[4], 0.8f,
                0 + barOffsets[4], 0.8f,
                1 + barOffsets[4], 1,
                0 + barOffsets[4], 1,
                0 + barOffsets[4], 0.8f
        };
    }
}
