/*
 * Draws one step of a four-image sequence (the previous frame plus three photos) as a background
 * quad with a 94%-size foreground quad over it. progress[0] is elapsed time and the next seven
 * values are the lengths of consecutive stages. draw finds the current stage, eases the fraction
 * of that stage, then for each quad picks the texture, alpha, shader flags and a scale, rotation
 * or perspective tilt. applyOrthoView and applyFrustumTranslate rebuild the shared mvpMatrix from
 * scratch, and the per-stage scale and rotate calls multiply onto it before upload.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.List;

public class PhotoPairTransitionFilter extends GlFilter {

    /**
     * aspect comes from MathUtils.scaleFor(proportion); scaledAspect is 94% of it, matching
     * the ±0.94 x extent of rightVertices.
     */
    public final float aspect;
    /**
     * Overwritten on every accepted draw with a value from 0 to 6, derived from the elapsed time.
     */
    public int stage;
    /**
     * firstPhoto eases stages 0 and 1, secondPhoto stages 2 to 4, and thirdPhoto stages 5 and 6.
     */
    public Easing firstPhoto, secondPhoto, thirdPhoto;
    public float scaledAspect;

    public int isAroundLocation, alphaLocation, isXLocation, progressLocation, clockwiseLocation;
    /**
     * leftVertices spans x ±1 and y ±aspect; rightVertices is 94% of that on both axes.
     */
    public float[] leftVertices, rightVertices;

    /**
     * Static, so each constructor replaces them for all instances; three floats per vertex.
     */
    public static FloatBuffer  texCoords, quadPositions;
    /**
     * Per instance, as their height follows this filter's aspect.
     */
    public FloatBuffer leftPositions, rightPositions;
    /**
     * Source for texCoords, with three components per vertex to match the 12-byte stride used in
     * draw.
     */
    public float[] tempVertices = createTexCoords3D();

    public PhotoPairTransitionFilter(Easing firstPhotoInterpolator, Easing secondPhotoInterpolator, Easing thirdPhotoInterpolator, int proportion) {
        super("simpleMatrix.vsh", "photoPair.fsh");
        this.firstPhoto = firstPhotoInterpolator;
        this.secondPhoto = secondPhotoInterpolator;
        this.thirdPhoto = thirdPhotoInterpolator;
        this.aspect = MathUtils.scaleFor(proportion);
        this.scaledAspect = this.aspect * 0.94f;
        leftVertices = new float[] {
                -1.0f, -this.aspect, 0.0f,
                1.0f, -this.aspect, 0.0f,
                -1.0f, this.aspect, 0.0f,
                1.0f, this.aspect, 0.0f
        };
        rightVertices = new float[] {
                -0.94f, -this.scaledAspect, 0.0f,
                0.94f, -this.scaledAspect, 0.0f,
                -0.94f, this.scaledAspect, 0.0f,
                0.94f, this.scaledAspect, 0.0f
        };

        quadPositions = createFloatBuffer(new float[] {
                -1.0f, -1.0f, 0.0f,
                1.0f, -1.0f, 0.0f,
                -1.0f, 1.0f, 0.0f,
                1.0f, 1.0f, 0.0f
        });
        leftPositions = createFloatBuffer(leftVertices);
        rightPositions = createFloatBuffer(rightVertices);
        texCoords = createFloatBuffer(tempVertices);
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        this.isAroundLocation = GLES20.glGetUniformLocation(program, "isAroundFlag");
        this.alphaLocation = GLES20.glGetUniformLocation(program, "alphaValue");
        this.isXLocation = GLES20.glGetUniformLocation(program, "isXFlag");
        this.progressLocation = GLES20.glGetUniformLocation(program, "progress");
        this.clockwiseLocation = GLES20.glGetUniformLocation(program, "clockwise");

    }

    @Override
    public void draw(List<AspectFitCalculator> previousFrame, float... progress) {
        // Needs exactly four frames and eight progress values; anything else draws nothing.
        if (previousFrame == null || previousFrame.size() != 4 || progress.length != 8) {
            return;
        }

        int previousTextureId = previousFrame.get(0).config.textureId;
        int firstPhotoTextureId = previousFrame.get(1).config.textureId;
        int secondPhotoTextureId = previousFrame.get(2).config.textureId;
        int thirdPhotoTextureId = previousFrame.get(3).config.textureId;

        // The seven stages run back to back, each lasting its matching progress value.
        float pastProgress = progress[0];
        float progressToPair1 = progress[1];
        float afterPhoto1 = progress[2];
        float progressToPair2 = progress[3];
        float afterPhoto2 = progress[4];
        float progressToPair3 = progress[5];
        float afterPhoto3 = progress[6];
        float progress3ToEnd = progress[7];

        float interpolatedProgress;

        // Stage bounds are cumulative sums, and the eased input is the fraction of the current
        // stage. Example: with lengths 1, 2, 1, 2, 1, 2, 1, elapsed 4.5 passes the bounds 1, 3 and
        // 4 but not 6, giving stage 3 and fraction (4.5 - 4) / 2 = 0.25. A zero-length stage after
        // the first is skipped, because reaching its test means elapsed is already at its bound.
        // The last stage has no upper bound, so its fraction passes 1 after the total.
        if (pastProgress < progressToPair1) {
            stage = 0;
            interpolatedProgress = this.firstPhoto.interpolate(pastProgress / progressToPair1);
        } else if (pastProgress < progressToPair1 + afterPhoto1) {
            stage = 1;
            interpolatedProgress = this.firstPhoto.interpolate((pastProgress - progressToPair1) / afterPhoto1);
        } else if (pastProgress < progressToPair1 + afterPhoto1 + progressToPair2) {
            stage = 2;
            interpolatedProgress = this.secondPhoto.interpolate((pastProgress - progressToPair1 - afterPhoto1) / progressToPair2);
        } else if (pastProgress < progressToPair1 + afterPhoto1 + progressToPair2 + afterPhoto2) {
            stage = 3;
            interpolatedProgress = this.secondPhoto.interpolate((pastProgress - progressToPair1 - afterPhoto1 - progressToPair2) / afterPhoto2);
        } else if (pastProgress < progressToPair1 + afterPhoto1 + progressToPair2 + afterPhoto2 + progressToPair3) {
            stage = 4;
            interpolatedProgress = this.secondPhoto.interpolate((pastProgress - progressToPair1 - afterPhoto1 - progressToPair2 - afterPhoto2) / progressToPair3);
        } else if (pastProgress < progressToPair1 + afterPhoto1 + progressToPair2 + afterPhoto2 + progressToPair3 + afterPhoto3) {
            stage = 5;
            interpolatedProgress = this.thirdPhoto.interpolate((pastProgress - progressToPair1 - afterPhoto1 - progressToPair2 - afterPhoto2 - progressToPair3) / afterPhoto3);
        } else {
            stage = 6;
            interpolatedProgress = this.thirdPhoto.interpolate((pastProgress - progressToPair1 - afterPhoto1 - progressToPair2 - afterPhoto2 - progressToPair3 - afterPhoto3) / progress3ToEnd);
        }

        // Background pass: starts from the orthographic view and default flags, which a stage may
        // change below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glUniform1i(this.textureHandle, 0);
        applyOrthoView();
        GLES20.glUniform1i(this.isAroundLocation, 0);
        GLES20.glUniform1i(this.isXLocation, 1);
        GLES20.glUniform1f(this.progressLocation, 1.0f -( 0.1f * interpolatedProgress));
        GLES20.glUniform1i(this.clockwiseLocation, 1);


        switch (stage) {
            case 0:
                // Zoom grows from 1 to 1.2736843 across the stage, the fixed zoom that stages 1
                // and 2 keep, so there is no jump at the boundary.
                Matrix.scaleM(this.mvpMatrix, 0, 0.27368423f * interpolatedProgress + 1.0f, 0.27368423f * interpolatedProgress + 1.0f, 1.0f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousTextureId);
                GLES20.glUniform1f(this.alphaLocation, 0.6f);
                break;
            case 1:
                Matrix.scaleM(this.mvpMatrix, 0, 1.2736843f, 1.2736843f, 1.0f);
                GLES20.glUniform1f(this.alphaLocation, 0.6f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousTextureId);

                break;
            case 2:
                Matrix.scaleM(this.mvpMatrix, 0, 1.2736843f, 1.2736843f, 1.0f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousTextureId);
                GLES20.glUniform1f(this.alphaLocation, 0.3f);
                break;
            case 3:
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, firstPhotoTextureId);
                GLES20.glUniform1f(this.alphaLocation, 0.6f);
                break;
            case 4:
                // Blending is enabled only in stage 4; it is disabled after the background draw
                // and re-enabled in the foreground's stage 4 case.
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_DST_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                // The unit square is rotated before the y scale in vertex order, so it turns
                // clockwise, as seen from the camera, by 45 degrees times the eased fraction and
                // is then squashed to the aspect height.
                Matrix.scaleM(this.mvpMatrix, 0, 1.0f, this.aspect, 1.0f);
                Matrix.rotateM(this.mvpMatrix, 0, 45.0f * interpolatedProgress, 0.0f, 0.0f, -1.0f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, firstPhotoTextureId);
                GLES20.glUniform1f(this.alphaLocation, 0.6f);
                GLES20.glUniform1i(this.isAroundLocation, 1);
                GLES20.glUniform1i(this.isXLocation, 0);
                GLES20.glUniform1f(this.progressLocation, 1.0f -( 0.1f * interpolatedProgress));
                break;
            case 5:
                Matrix.scaleM(this.mvpMatrix, 0, 1.0f, this.aspect, 1.0f);
                // Turns from 90 degrees counterclockwise back to upright as the fraction goes from
                // 0 to 1.
                Matrix.rotateM(this.mvpMatrix, 0, 90.0f * (1.0f - interpolatedProgress), 0.0f, 0.0f, 1.0f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondPhotoTextureId);
                GLES20.glUniform1f(this.alphaLocation, 0.6f);
                break;
            default:
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondPhotoTextureId);
                GLES20.glUniform1f(this.alphaLocation, 0.6f);
                break;
        }

        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.mvpMatrix, 0);

        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        // Stages 4 and 5 use the unit square because their matrix supplies the aspect height; the
        // other stages use leftPositions.
        if (stage == 4 || stage == 5) {
            GLES20.glVertexAttribPointer(this.positionHandle, 3, GLES20.GL_FLOAT, false, 12, quadPositions);
        } else {
            GLES20.glVertexAttribPointer(this.positionHandle, 3, GLES20.GL_FLOAT, false, 12, leftPositions);
        }
        GLES20.glVertexAttribPointer(this.texCoordHandle, 3, GLES20.GL_FLOAT, false, 12, texCoords);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        GLES20.glDisable(GLES20.GL_BLEND);

        // Foreground pass: shader flags are reset to their defaults, since the background's stage
        // 4 may have changed them.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glUniform1i(this.textureHandle, 0);
        GLES20.glUniform1i(this.isAroundLocation, 0);
        GLES20.glUniform1i(this.isXLocation, 1);
        GLES20.glUniform1f(this.progressLocation,  1.0f - ( 0.1f * interpolatedProgress));
        GLES20.glUniform1i(this.clockwiseLocation, 1);

        // Every case first rebuilds mvpMatrix with applyOrthoView or applyFrustumTranslate,
        // discarding the background's scale and rotation.
        switch (stage) {
            case 0:
                applyOrthoView();
                // Zoom shrinks from 1.68421054 at fraction 0 to 1 at fraction 1.
                Matrix.scaleM(this.mvpMatrix, 0, (1.0f - interpolatedProgress) * 0.68421054f + 1.0f, (1.0f - interpolatedProgress) * 0.68421054f + 1.0f, 1.0f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousTextureId);
                GLES20.glUniform1f(this.alphaLocation, 1.0f);
                break;
            case 1:
                applyFrustumTranslate(-3);
                // Tilts in perspective about the y axis, up to 45 degrees as the fraction rises.
                // Stage 3 starts at 45 degrees about the opposite axis and returns to flat.
                Matrix.rotateM(this.mvpMatrix, 0, 45.0f * interpolatedProgress, 0.0f, 1.0f, 0.0f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousTextureId);
                GLES20.glUniform1f(this.alphaLocation, 1.0f);
                break;
            case 2:
                applyOrthoView();
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, firstPhotoTextureId);
                GLES20.glUniform1f(this.alphaLocation, 0.6f);
                break;
            case 3:
                applyFrustumTranslate(-3);
                Matrix.rotateM(this.mvpMatrix, 0, 45.0f * (1.0f - interpolatedProgress), 0.0f, -1.0f, 0.0f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousTextureId);
                GLES20.glUniform1f(this.alphaLocation, 1.0f);

                break;
            case 4:
                applyOrthoView();
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_DST_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousTextureId);
                GLES20.glUniform1f(this.alphaLocation, 1.0f);
                GLES20.glUniform1i(this.isAroundLocation, 1);
                // Progress falls by 0.4 per unit of fraction here instead of 0.1, so at fraction
                // 0.5 it is 0.8 rather than 0.95; clockwise is 0.
                GLES20.glUniform1f(this.progressLocation, 1.0f -( 0.4f * interpolatedProgress));
                GLES20.glUniform1i(this.clockwiseLocation, 0);
                break;
            case 5:
                applyFrustumTranslate(-4);
                // Flips in about the x axis from 90 degrees to flat, placed one unit farther away
                // than in stages 1 and 3.
                Matrix.rotateM(this.mvpMatrix, 0, 90.0f * (1.0f - interpolatedProgress), -1.0f, 0.0f, 0.0f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, thirdPhotoTextureId);
                GLES20.glUniform1f(this.alphaLocation, 1.0f);
                break;
            default:
                applyFrustumTranslate(-4);
                // Zoom grows from 1 to 1.68421054 across the last stage.
                Matrix.scaleM(this.mvpMatrix, 0, interpolatedProgress * 0.68421054f + 1.0f, interpolatedProgress * 0.68421054f + 1.0f, 1.0f);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, thirdPhotoTextureId);
                GLES20.glUniform1f(this.alphaLocation, 1.0f);

                break;
        }

        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.mvpMatrix, 0);

        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glVertexAttribPointer(this.positionHandle, 3, GLES20.GL_FLOAT, false, 12, rightPositions);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 3, GLES20.GL_FLOAT, false, 12, texCoords);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        StringUtil.disableTextures(this.texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
    }

    
    /**
     * Frustum half-width is 0.5 at near plane 3, the camera sits at z = 3, and the quad is pushed
     * to z = translateZ. At -3 the quad is 6 units away, where the half-width is 0.5 * 6 / 3 = 1,
     * so the ±0.94 foreground looks the same size as under the ortho view. At -4 it is 7 units
     * away with half-width about 1.17, so it shows at about 0.81 of the width.
     */
    public void applyFrustumTranslate(int translateZ) {
        Matrix.frustumM(this.projectionMatrix, 0, -0.5f, 0.5f, -0.5f, 0.5f, 3.0f, 9.0f);
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
        Matrix.translateM(this.mvpMatrix, 0, 0.0f, 0.0f, (float) translateZ);
    }

    /**
     * Orthographic view covering x and y from -1 to 1, with the camera at z = 5, so the z = 0 quad
     * lies between the near plane 3 and far plane 7.
     */
    public void applyOrthoView() {
        Matrix.orthoM(this.projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 3.0f, 7.0f);
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
    }

}
