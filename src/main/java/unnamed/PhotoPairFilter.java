/*
 * Renders a two-phase photo transition from one source texture; a split value in draw's arguments
 * divides the phases. Each draw call renders twice. The first quad is drawn at alpha 0.3: the left
 * quad in phase 0, or the full square, stretched and rotated, in phase 1. The second is a smaller
 * inset quad, blended with GL_DST_ALPHA / GL_ONE_MINUS_SRC_ALPHA, whose camera depends on the
 * phase. Geometry comes from the constructor, uniform locations from onProgramLinked, and
 * setupMatrices gives the orthographic camera that most draws start from.
 */
package unnamed;

import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.List;

import static android.opengl.GLES20.*;

public class PhotoPairFilter
        extends GlFilter
{

    /**
     * These are per instance, so each filter draws the geometry built by its own constructor.
     */
    public FloatBuffer rightPositions;
    public FloatBuffer leftPositions;
    public FloatBuffer aroundPositions;
    public FloatBuffer texCoordBuffer;

    public float[] leftQuad;
    public float[] rightQuad;
    /**
     * These are three components per vertex like the position arrays, which is why every attribute
     * uses size 3 and stride 12.
     */
    public float[] texCoordArray = createTexCoords3D();
    public Easing transition;
    public float aspect;
    public float overlap;
    public int isAroundLocation;
    public int alphaLocation;
    public int isXLocation;
    public int progressLocation;
    public int clockwiseLocation;

    /**
     * aspect comes from MathUtils.scaleFor(textureScale). The left quad spans y ±aspect, and the
     * right quad is the same shape shrunk to 94%; for example, aspect 1.0 gives the right quad
     * ±0.94 on both axes.
     */
    public PhotoPairFilter(Easing transition, int textureScale)
    {
        super("simpleMatrix.vsh", "photoPair.fsh");
        this.transition = transition;
        aspect = MathUtils.scaleFor(textureScale);
        overlap = aspect * 0.94F;
        leftQuad = new float[]{
                -1.0F, -aspect, 0.0F,
                1.0F, -aspect, 0.0F,
                -1.0F, aspect, 0.0F,
                1.0F, aspect, 0.0F
        };
        rightQuad = new float[]{
                -0.94F, -overlap, 0.0F,
                0.94F, -overlap, 0.0F,
                -0.94F, overlap, 0.0F,
                0.94F, overlap, 0.0F
        };
        // This full ±1 square replaces the left quad in the first draw of phase 1.
        this.aroundPositions = createFloatBuffer(new float[]{
                -1.0F, -1.0F, 0.0F,
                1.0F, -1.0F, 0.0F,
                -1.0F, 1.0F, 0.0F,
                1.0F, 1.0F, 0.0F
        });
        this.leftPositions = createFloatBuffer(leftQuad);
        this.rightPositions = createFloatBuffer(rightQuad);
        this.texCoordBuffer = createFloatBuffer(texCoordArray);
    }

    @Override
    public void onProgramLinked(int programId)
    {
        super.onProgramLinked(programId);
        isAroundLocation = glGetUniformLocation(programId, "isAroundFlag");
        alphaLocation = glGetUniformLocation(programId, "alphaValue");
        isXLocation = glGetUniformLocation(programId, "isXFlag");
        progressLocation = glGetUniformLocation(programId, "progress");
        clockwiseLocation = glGetUniformLocation(programId, "clockwise");
    }

    @Override
    public void draw(List<AspectFitCalculator> sources, float... args)
    {
        float progress;
        int source;
        float duration, split, value, eased;
        // Anything but a non-null list with exactly one source and exactly three arguments draws
        // nothing.
        if (sources != null && sources.size() == 1 && args.length == 3) {
            progress = args[0];
            split = args[1];
            duration = args[2];
            // The arguments are progress, split and duration. Up to split, value is progress /
            // split; after it, value is (progress - split) / duration. Example: split 0.4,
            // duration 0.6 and progress 0.7 give source 1 and value 0.5.
            if (progress > split) {
                source = 1;
                value = (progress - split) / duration;
            }
            else {
                source = 0;
                value = progress / split;
            }
            eased = transition.interpolate(value);
            glActiveTexture(GL_TEXTURE0);
            glBindTexture(GL_TEXTURE_2D, sources.get(0).config.textureId);
            glUniform1i(textureHandle, 0);
            // setupMatrices overwrites mvpMatrix, so the phase-1 scale and rotation below start
            // from the plain orthographic camera.
            setupMatrices();
            if (source != 0) {
                // Phase 1 stretches y by aspect and turns the square up to 10 degrees about -z as
                // eased goes from 0 to 1, while the progress uniform falls from 1 to 0.9.
                Matrix.scaleM(mvpMatrix, 0, 1.0f, aspect, 1.0f);
                Matrix.rotateM(mvpMatrix, 0, eased * 10, 0.0f, 0.0f, -1.0f);
                glUniform1i(isAroundLocation, 1);
                glUniform1f(progressLocation, 1.0f - 0.1f * eased);
            }
            else {
                glUniform1i(isAroundLocation, 0);
                glUniform1f(progressLocation, 0.0f);
            }
            // The first draw always uses alpha 0.3 with the X and clockwise flags set.
            glUniform1f(alphaLocation, 0.3f);
            glUniform1i(isXLocation, 1);
            glUniform1i(clockwiseLocation, 1);
            glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
            glEnableVertexAttribArray(positionHandle);
            glEnableVertexAttribArray(texCoordHandle);
            if (source != 0) {
                glVertexAttribPointer(positionHandle, 3, GL_FLOAT, false, 12, aroundPositions);
            }
            else {
                glVertexAttribPointer(positionHandle, 3, GL_FLOAT, false, 12, leftPositions);
            }
            glVertexAttribPointer(texCoordHandle, 3, GL_FLOAT, false, 12, texCoordBuffer);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
            glDisableVertexAttribArray(positionHandle);
            glDisableVertexAttribArray(texCoordHandle);
            glBindTexture(GL_TEXTURE_2D, 0);
            glEnable(GL_BLEND);
            // The second quad blends against the destination alpha, so its result depends on what
            // the first draw wrote.
            glBlendFunc(GL_DST_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
            glActiveTexture(GL_TEXTURE0);
            glBindTexture(GL_TEXTURE_2D, sources.get(0).config.textureId);
            glUniform1i(textureHandle, 0);
            if (source != 0) {
                // Calling setupMatrices again discards the first draw's scale and rotation; the
                // progress uniform falls from 1 to 0.8 and clockwise is off.
                setupMatrices();
                glUniform1i(isAroundLocation, 1);
                glUniform1f(alphaLocation, 1.0f);
                glUniform1i(isXLocation, 1);
                glUniform1f(progressLocation, 1.0f - eased * 0.2f);
                glUniform1i(clockwiseLocation, 0);
            }
            else {
                // Phase 0 switches to a perspective camera with the eye at z = 3. The quad is
                // moved back 3 and turned about -y by (1 - eased) * 45 degrees: 45 at eased 0,
                // flat at eased 1.
                Matrix.frustumM(projectionMatrix, 0, -0.5f, 0.5f, -0.5f, 0.5f, 3.0f, 9.0f);
                Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
                Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
                Matrix.translateM(mvpMatrix, 0, 0.0f, 0.0f, -3);
                Matrix.rotateM(mvpMatrix, 0, (1.0f - eased) * 45.0f, 0.0f, -1.0f, 0.0f);
                glUniform1i(isAroundLocation, 0);
                glUniform1f(alphaLocation, 1.0f);
                glUniform1i(isXLocation, 0);
                glUniform1f(progressLocation, 0.0f);
                glUniform1i(clockwiseLocation, 1);
            }
            glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
            glEnableVertexAttribArray(positionHandle);
            glEnableVertexAttribArray(texCoordHandle);
            // Both phases draw the inset right quad for the second draw.
            glVertexAttribPointer(positionHandle, 3, GL_FLOAT, false, 12, rightPositions);
            glVertexAttribPointer(texCoordHandle, 3, GL_FLOAT, false, 12, texCoordBuffer);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
            glDisableVertexAttribArray(positionHandle);
            StringUtil.disableTextures(texCoordHandle, GL_TEXTURE_2D, 0, GL_BLEND);
        }
    }

    public void setupMatrices()
    {
        // This is an orthographic ±1 box with near 3 and far 7 and the eye at z = 5, so geometry
        // at z = 0 lies at depth 5, inside that range.
        Matrix.orthoM(projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 3.0f, 7.0f);
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    }
}
