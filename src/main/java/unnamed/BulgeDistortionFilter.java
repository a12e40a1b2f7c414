/*
 * Draws a two-frame transition with a bulge shader. The first texture in the frame list is drawn
 * as a quad moved by the keyframes whose enabled flag is true, then the second by the same steps
 * with the keyframes whose flag is false. onProgramLinked has to run before draw, since it fetches
 * the uniform locations and sets the frustum and camera on the matrix stack that draw pushes and
 * pops around each pass.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class BulgeDistortionFilter extends GlFilter {

    /**
     * Static, so every instance draws from the buffers built by the most recently constructed one.
     */
    public static FloatBuffer vertexBuffer, texCoordBuffer;
    public final float[] positions = createVertexCoords();

    public final float[] texCoords = createTextureCoords();

    public int scaleLocation;

    public int radiusLocation;

    public int centerLocation;

    public int aspectRatioLocation;

    public MatrixStack matrixStack;

    /**
     * Sent as the center uniform on every pass; starts at (0.5, 0.5).
     */
    public float[] center = new float[] {0.5F, 0.5F};

    public BulgeDistortionFilter() {
        super("simpleMatrix2.vsh", "basicwithbulgedistortionbg.fsh");
        this.matrixStack = new MatrixStack();
        vertexBuffer = createFloatBuffer(positions);
        texCoordBuffer = createFloatBuffer(texCoords);
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        this.scaleLocation = GLES20.glGetUniformLocation(program, "scale");
        this.radiusLocation = GLES20.glGetUniformLocation(program, "radius");
        this.centerLocation = GLES20.glGetUniformLocation(program, "center");
        this.aspectRatioLocation = GLES20.glGetUniformLocation(program, "aspectRatio");
        // Near plane 1, far plane 9 and camera at z = 2 looking at the origin, so the z = 0 quad
        // sits 2 units away, inside that range.
        matrixStack.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f,1.0f, 9.0f);
        matrixStack.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> previousFrame, float... values) {
        // Needs the previous and current frames plus a progress value; with fewer, nothing is
        // drawn.
        if (previousFrame.size() <= 1 || values.length == 0) {
            return;
        }
        float currentProgress = values[0];
        // Without keyframes neither frame is drawn.
        if (this.keyframes != null && this.keyframes.size() > 0) {
            int previousFrameTexture = previousFrame.get(0).config.textureId;
            int currentFrameTexture = previousFrame.get(1).config.textureId;

            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousFrameTexture);
            GLES20.glUniform1i(this.textureHandle, 0);

            ((Buffer) vertexBuffer).position(0);
            ((Buffer) texCoordBuffer).position(0);

            applyUniforms();

            // The curves change the matrix after the push, and the MVP uploaded below is read
            // before the pop, so it carries this pass's translate and scale.
            matrixStack.push();
            applyCurves(true, this.keyframes, currentProgress);

            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);

            matrixStack.pop();
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);

            // Size 2 with an 8-byte stride means tightly packed x, y float pairs, four of them for
            // the strip.
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // Second pass: unit 0 is rebound to the current frame's texture, and the sampler keeps
            // reading unit 0.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, currentFrameTexture);
            GLES20.glUniform1i(this.textureHandle, 0);

            ((Buffer) vertexBuffer).position(0);
            ((Buffer) texCoordBuffer).position(0);

            // Resetting here drops any bulge scale the first pass's keyframes set, so the second
            // pass sees only its own.
            applyUniforms();

            matrixStack.push();
            applyCurves(false, this.keyframes, currentProgress);

            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);

            matrixStack.pop();
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);

            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            GLES20.glDisableVertexAttribArray(positionHandle);
            StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
        }
    }

    /**
     * Radius 0.7 and aspect ratio 1 are fixed. Scale starts at 0 and stays there unless a type-13
     * keyframe in the following applyCurves call overwrites it.
     */
    public final void applyUniforms() {
        GLES20.glUniform2fv(this.centerLocation, 1, this.center, 0);
        GLES20.glUniform1f(this.radiusLocation, 0.7F);
        GLES20.glUniform1f(this.scaleLocation, 0.0F);
        GLES20.glUniform1f(this.aspectRatioLocation, 1);
    }

    /**
     * Keyframes are applied in list order, only those whose enabled flag equals
     * applyToPreviousTexture, and types other than 1, 2, 8 and 13 have no effect. Translations add
     * up: a type-1 at 0.1 plus a type-2 at -0.2 shifts the quad by (0.1, -0.2). If several type-13
     * keyframes match, the last one's value becomes the scale uniform.
     */
    public final void applyCurves(boolean applyToPreviousTexture, List<SegmentKeyframe> keyframes, float progress) {
        for (SegmentKeyframe keyframe: keyframes) {
            if (keyframe.enabled != applyToPreviousTexture) {
                continue;
            }
            int fxMode = keyframe.type;
            float currentValue = keyframe.valueAt(progress);
            // 1: x offset, 2: y offset, 8: scale, 13: bulge scale uniform
            switch (fxMode) {
                case 1:
                    matrixStack.translate(currentValue, 0.0f,0.0f);
                    break;
                case 2:
                    matrixStack.translate(0.0f, currentValue,0.0f);
                    break;
                case 8:
                    // Scales x and y equally by the value; every vertex has z = 0, so the z scale
                    // of 0 changes nothing.
                    matrixStack.scale(currentValue, currentValue,0.0f);
                    break;
                case 13:
                    GLES20.glUniform1f(this.scaleLocation, currentValue);
                    break;
            }
        }
    }

}
