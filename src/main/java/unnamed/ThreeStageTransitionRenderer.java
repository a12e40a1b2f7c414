/*
 * Draws one texture on a quad whose model transform follows a three-stage timeline over a single
 * progress value. In stage 0 it rotates from -45 to 0 about a diagonal axis while shrinking from
 * 1.2x and sliding into place, in stage 1 it grows to 1.5x, and in stage 2 it shrinks back while
 * rolling to -15 about z. The constructor builds the buffers and the eased segments, and
 * onProgramLinked sets the projection and camera. draw pushes scale, translation and rotation onto
 * the matrix stack, uploads the result and issues one triangle-strip draw.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class ThreeStageTransitionRenderer extends GlFilter {

    public final float[] positions = createVertexCoords();
    /**
     * The coordinates run from 0 to 3; draw sets mirrored repeat, so the middle third shows the
     * image once and upright and the rest reflects it.
     */
    public final float[] texCoords = { 3.0f, 0.0f, 0.0f, 0.0f, 3.0f, 3.0f, 0.0f, 3.0f };
    public static FloatBuffer positionBuffer;
    /**
     * These buffers are static, so constructing another instance replaces the buffers that all
     * instances draw from.
     */
    public static FloatBuffer texCoordBuffer;

    public MatrixStack mvpMatrix = new MatrixStack();


    public KeyframeSet stages;

    public ThreeStageTransitionRenderer(Easing stage1, Easing stage2,
                                        Easing stage3) {
        super("simpleMatrix.vsh", "simple.fsh");

        positionBuffer = createFloatBuffer(positions);
        texCoordBuffer = createFloatBuffer(texCoords);

        stages = new KeyframeSet();
        // The boundaries fall at 3/7 and 6/7 of progress, about 0.429 and 0.857, which makes the
        // last stage the shortest.
        stages.addSegment(0, 0f, 3f/7f, stage1);
        stages.addSegment(1, 3f/7f, 6f/7f, stage2);
        stages.addSegment(2, 6f/7f, 7f/7f, stage3);
    }


    @Override
    public void onProgramLinked(int id) {
        super.onProgramLinked(id);
        // With the eye at z=1.35, the quad at z=0 sits between the near plane 1 and the far plane
        // 9. The ±0.25 frustum at distance 1 widens to about ±0.34 at the quad.
        mvpMatrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1f, 9f);
        mvpMatrix.setLookAt(0f, 0f, 1.35f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> textures, float... progress) {
        // Draws nothing unless there is at least one texture and exactly one progress value; only
        // the first texture is used.
        if (textures.size() <= 0 || progress.length != 1) {
            return;
        }
        int currentImage = textures.get(0).config.textureId;
        float prog = progress[0];

        Segment currentSegment = stages.segmentAt(prog);

        // enable blending
        GLES20.glEnable(GLES20.GL_BLEND);

        float rotate;
        // Outside stage 0 these defaults equal the values that stage 0 ends on, so the image does
        // not jump at the boundary.
        float transX = -0.06f;
        float transY = 0f;
        float scale = 1.0f;

        switch (currentSegment.index) {
            case 0:
                rotate = MathUtils.lerp(-45f, 0f, currentSegment.progress(prog));
                break;
            case 1:
                // Stage 1 holds the rotation at 0, since a lerp between equal ends gives 0 for any
                // progress.
                rotate = MathUtils.lerp(0f, 0f, currentSegment.progress(prog));
                break;
            default:
                rotate = MathUtils.lerp(0f, -15f, currentSegment.progress(prog));
        }

        switch (currentSegment.index) {
            case 0:
                transX = MathUtils.lerp(0.06f, -0.06f, currentSegment.progress(prog));
                break;
            default:
        }
        switch (currentSegment.index) {
            case 0:
                transY = MathUtils.lerp(-0.03f, 0f, currentSegment.progress(prog));
                break;
            default:
        }
        // Scale runs from 1.2 to 1, then to 1.5, then back to 1. Halfway through stage 1 it is
        // lerp(1, 1.5, 0.5) = 1.25.
        switch (currentSegment.index) {
            case 0:
                scale = MathUtils.lerp(1.2f, 1f, currentSegment.progress(prog));
                break;
            case 1:
                scale = MathUtils.lerp(1f, 1.5f, currentSegment.progress(prog));
                break;
            case 2:
                scale = MathUtils.lerp(1.5f, 1f, currentSegment.progress(prog));
                break;
            default:

        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, currentImage);
        // Wrap modes belong to the bound texture object, so they stay set on it after draw
        // returns.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_MIRRORED_REPEAT);
        GLES20.glUniform1i(textureHandle, 0);

        ((Buffer) positionBuffer).position(0);
        ((Buffer) texCoordBuffer).position(0);

        mvpMatrix.push();
        // The z factor of 0 collapses depth in the model transform.
        mvpMatrix.scale(scale, scale, 0f);

        mvpMatrix.translate(transX, transY, 0f);

        // Stages 0 and 1 rotate about the diagonal axis (1,1,1), which gives a 3D tilt, while
        // stage 2 rolls only within the image plane. Because stage 1's angle is 0, the choice of
        // axis matters only in stages 0 and 2.
        if (currentSegment.index <= 1) {
            mvpMatrix.rotate(rotate, 1f, 1f, 1f);
        } else {
            mvpMatrix.rotate(rotate, 0f, 0f, 1f);
        }

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix.getMvpMatrix(), 0);
        // Popping restores the stack, so the next frame starts again from the camera set in
        // onProgramLinked and the transforms do not build up from frame to frame.
        mvpMatrix.pop();

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, positionBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, texCoordBuffer);

        // Four vertices drawn as a triangle strip make up the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Disable buffers
        GLES20.glDisableVertexAttribArray(positionHandle);
        // Disable Texture units and blend
        StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
    }
}
