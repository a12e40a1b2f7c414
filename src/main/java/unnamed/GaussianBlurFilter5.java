/*
 * Blurs one texture in two passes, first horizontal and then vertical, while rotating the quad
 * about a far-off pivot, with both driven by a single progress value. computeOffset turns progress
 * into a signed amount that serves as the rotation angle. Scaled by blurScale over blurRadius, the
 * same amount becomes the texel step passed to the shader. onProgramLinked must run before draw so
 * that the uniform locations and the frustum and camera of transformMatrix are set.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import com.blankj.utilcode.util.ScreenUtils;

import java.nio.FloatBuffer;
import java.util.List;

public class GaussianBlurFilter5 extends GlFilter {
    public int texelWidthLoc;
    public int texelHeightLoc;
    public float blurRadius;
    public float blurScale;
    public final float[] texCoords;
    public final float[] vertexCoords;
    public MatrixStack transformMatrix;
    public boolean vertical;
    public Easing startCurve;
    public Easing endCurve;
    /**
     * Static, so each new instance replaces the buffers that every instance draws with.
     */
    public static FloatBuffer vertexBuffer;
    public static FloatBuffer textureBuffer;

    public GaussianBlurFilter5(boolean vertical, Easing startCurve, Easing endCurve) {
        super("simpleMatrix.vsh", "gaussianblur.fsh");

        vertexCoords = createVertexCoords();
        // Coordinates run from 0 to 3, so with the mirrored wrap set in draw the image repeats
        // three times along each axis of the quad.
        texCoords = new float[]{3.0F, 0.0F, 0.0F, 0.0F, 3.0F, 3.0F, 0.0F, 3.0F};
        // blurRadius is the largest magnitude computeOffset returns and also the divisor for the
        // texel step, which blurScale multiplies.
        blurRadius = 8.0F;
        blurScale = 3.0F;
        transformMatrix = new MatrixStack();

        this.vertical = vertical;
        this.startCurve = startCurve;
        this.endCurve = endCurve;

        vertexBuffer = createFloatBuffer(vertexCoords);
        textureBuffer = createFloatBuffer(texCoords);
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        texelWidthLoc = GLES20.glGetUniformLocation(program, "texelWidthOffset");
        texelHeightLoc = GLES20.glGetUniformLocation(program, "texelHeightOffset");
        // Frustum with near 1 and far 9, and the camera at z 1.35 looking at the origin.
        transformMatrix.setFrustum(-0.25F, 0.25F, -0.25F, 0.25F, 1.0F, 9.0F);
        transformMatrix.setLookAt(0.0F, 0.0F, 1.35F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
    }

    // Draws a horizontal blur pass, then a vertical one
    @Override
    public void draw(List<AspectFitCalculator> args, float... params) {
        // Needs exactly one progress value and a non-empty args list.
        if (params.length == 1) {
            float progress = params[0];
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, (args.get(0)).config.textureId);
            // Mirrored repeat on both axes, so texture coordinates beyond 1 mirror the image.
            GLES20.glTexParameteri(3553, 10242, 33648);
            GLES20.glTexParameteri(3553, 10243, 33648);
            GLES20.glUniform1i(textureHandle, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
            // Example without curves at progress 0.25: computeOffset gives 8 - 8 * 0.5 = 4, so the
            // step is 4 * 3 / 8 = 1.5 texels, which is divided by the width below.
            float texelOffset = Math.abs(computeOffset(progress) * blurScale / blurRadius);
            float width;
            if (getWidth() > 0.0F) {
                width = getWidth();
            } else {
                // Falls back to the screen width when the filter has no width of its own.
                width = ScreenUtils.getScreenWidth();
            }

            GLES20.glUniform1f(texelWidthLoc, texelOffset / width);
            GLES20.glUniform1f(texelHeightLoc, 0.0F);
            float angle = computeOffset(progress);
            PointF pivot;
            // The pivot lies far above or below the quad, so the rotation sweeps the quad
            // sideways; the side flips at progress 0.5, and vertical swaps which side comes first.
            if (vertical) {
                if ((double) progress <= 0.5D) {
                    pivot = new PointF(0.5F, 5.0F);
                } else {
                    pivot = new PointF(0.5F, -5.0F);
                }
            } else if ((double) progress <= 0.5D) {
                pivot = new PointF(0.5F, -5.0F);
            } else {
                pivot = new PointF(0.5F, 5.0F);
            }

            // Translate, rotate about z, then translate back gives a rotation about the pivot;
            // push and pop keep it off the base matrices.
            transformMatrix.push();
            transformMatrix.translate(pivot.x, pivot.y, 0.0F);
            transformMatrix.rotate(angle, 0.0F, 0.0F, 1.0F);
            transformMatrix.translate(-pivot.x, -pivot.y, 0.0F);
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, this.transformMatrix.getMvpMatrix(), 0);
            transformMatrix.pop();
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 8, vertexBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 8, textureBuffer);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
            GLES20.glBindTexture(3553, 0);
            // Second pass: same texture and geometry, now stepping along y only.
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, (args.get(0)).config.textureId);
            GLES20.glUniform1i(textureHandle, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
            vertexBuffer.position(0);
            textureBuffer.position(0);
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
            GLES20.glUniform1f(texelWidthLoc, 0.0F);
            float height;
            if (getHeight() > 0.0F) {
                height = getHeight();
            } else {
                // Falls back to the width chosen above, not to the screen height.
                height = width;
            }

            GLES20.glUniform1f(texelHeightLoc, texelOffset / height);
            transformMatrix.push();
            transformMatrix.translate(pivot.x, pivot.y, 0.0F);
            transformMatrix.rotate(angle, 0.0F, 0.0F, 1.0F);
            transformMatrix.translate(-pivot.x, -pivot.y, 0.0F);
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, this.transformMatrix.getMvpMatrix(), 0);
            transformMatrix.pop();
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 8, vertexBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 8, textureBuffer);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
            GLES20.glBindTexture(3553, 0);
        }
    }

    /**
     * Maps progress to a signed offset that falls from blurRadius at 0 to 0 at 0.5 and then to
     * -blurRadius at 1, with each half eased by startCurve or endCurve when set. Example without
     * curves: 0.75 gives t 0.5 and -8 * 0.5 = -4. Both vertical branches compute the same value;
     * vertical only changes the pivot in draw.
     */
    public final float computeOffset(float x) {
        if (vertical) {
            if(x <= 0.5){
                float t = (x * 2.0F);
                if(startCurve == null){
                    return blurRadius - (blurRadius * t);
                } else {
                    return blurRadius - (blurRadius * startCurve.interpolate(t));
                }
            } else {
                float t = ((x - 0.5F) * 2.0F);
                if(endCurve == null){
                    return -blurRadius * t;
                } else {
                    return -blurRadius * endCurve.interpolate(t);
                }
            }
        } else {
            if(x <= 0.5) {
                float t = (x * 2.0F);
                if(startCurve == null){
                    return blurRadius - (blurRadius * t);
                } else {
                    return blurRadius - (blurRadius * startCurve.interpolate(t));
                }
            } else {
                float t = ((x - 0.5F) * 2.0F);
                if(endCurve == null){
                    return -blurRadius * t;
                } else {
                    return -blurRadius * endCurve.interpolate(t);
                }
            }
        }
    }
}
