/*
 * Draws one texture as a quad whose shader uniforms for horizontal offset, scale and rotation
 * follow a four-stage timeline driven by a single progress value. The constructor fills the vertex
 * buffers and splits progress into four segments, each paired with an Easing. onProgramLinked
 * looks up the uniforms and fixes the projection and camera, and it has to run before draw. draw
 * finds the current segment, derives the uniforms from it and issues one triangle-strip draw.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class ScaleRotateTransitionRenderer extends GlFilter {
    public int scaleLocation;
    public int transXLocation;
    public int transYLocation;
    public int rotateLocation;

    public final float[] positions = createVertexCoords();
    public final float[] texCoords = createTextureCoords();
    /**
     * These buffers are static, so each new instance replaces the buffers that every instance
     * draws from.
     */
    public static FloatBuffer positionBuffer;
    public static FloatBuffer texCoordBuffer;

    public MatrixStack mvpMatrix = new MatrixStack();

    public KeyframeSet stages;

    public ScaleRotateTransitionRenderer(Easing stage1, Easing stage2, Easing stage3, Easing stage4) {
        super("simpleMatrix2.vsh", "simple_trans_rotate.fsh");

        positionBuffer = createFloatBuffer(positions);
        texCoordBuffer = createFloatBuffer(texCoords);

        stages = new KeyframeSet();
        // The boundaries fall at 5/15, 7.5/15 and 10/15 of progress, which is about 0.333, 0.5 and
        // 0.667.
        stages.addSegment(0, 0, 5f/15f, stage1);
        stages.addSegment(1, 5f/15f, 7.5f/15f, stage2);
        stages.addSegment(2, 7.5f/15f, 10f/15f, stage3);
        stages.addSegment(3, 10f/15f, 15f/15f, stage4);
    }

    @Override
    public void onProgramLinked(int id) {
        super.onProgramLinked(id);
        scaleLocation = GLES20.glGetUniformLocation(id, "scale");
        transXLocation = GLES20.glGetUniformLocation(id, "transX");
        transYLocation = GLES20.glGetUniformLocation(id, "transY");
        rotateLocation = GLES20.glGetUniformLocation(id, "rotate");

        // The eye sits at z=2 and the near and far planes are at 1 and 3, so a quad at z=0 lies
        // inside the view volume.
        mvpMatrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1f, 3f);
        mvpMatrix.setLookAt(0f, 0f, 2f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> textures, float... progress) {
        // Draws nothing unless there is at least one texture and exactly one progress value; any
        // textures after the first are ignored.
        if (textures.size() <= 0 || progress.length != 1) {
            return;
        }
        int currentImage = textures.get(0).config.textureId;
        float prog = progress[0];

        Segment currentSegment = stages.segmentAt(prog);
        GLES20.glEnable(GLES20.GL_BLEND);

        float transX;
        float transY = 0f;
        float scale;
        float rotate = 0f;

        // transX moves from 0.25 to -0.15, then to 0.1, then to 0, and stays at 0 in stage 3.
        // Halfway through stage 0's local progress it is lerp(0.25, -0.15, 0.5) = 0.05.
        switch (currentSegment.index) {
            case 0:
                transX = MathUtils.lerp(0.25f, -0.15f, currentSegment.progress(prog));
                break;
            case 1:
                transX = MathUtils.lerp(-0.15f, 0.1f, currentSegment.progress(prog));
                break;
            case 2:
                transX = MathUtils.lerp(0.1f, 0f, currentSegment.progress(prog));
                break;
            default:
                transX = 0f;
        }

        // Scale stays at 0.9 during the first two stages, grows to full size in stage 2, and
        // remains 1 after that.
        switch (currentSegment.index) {
            case 0:
            case 1:
                scale = 0.9f;
                break;
            case 2:
                scale = MathUtils.lerp(0.9f, 1f, currentSegment.progress(prog));
                break;
            default:
                scale = 1f;
        }

        // the last stage rotates by up to a quarter turn clockwise
        if (currentSegment.index == 3) {
            // At the end of stage 3 the value reaches -π/4, which is about -0.785 radians.
            rotate = (float) (currentSegment.progress(prog) * (-Math.PI / 4));
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, currentImage);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glUniform1f(transXLocation, transX);
        GLES20.glUniform1f(transYLocation, transY);
        GLES20.glUniform1f(scaleLocation, scale);
        GLES20.glUniform1f(rotateLocation, rotate);

        ((Buffer) positionBuffer).position(0);
        ((Buffer) texCoordBuffer).position(0);

        // Nothing is applied between push and pop, so the uploaded matrix depends only on what
        // onProgramLinked set; all the motion comes from the uniforms above.
        mvpMatrix.push();
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix.getMvpMatrix(), 0);
        mvpMatrix.pop();

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // Both attributes are two floats per vertex, an 8-byte stride, which matches the
        // four-vertex strip drawn below.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, positionBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, texCoordBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
    }
}
