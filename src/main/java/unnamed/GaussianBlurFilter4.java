/*
 * Blur filter that, on top of the base matrix filter, sets horizontal and vertical texel offset
 * uniforms from a keyframe value and binds its own vertex buffer as the position attribute.
 * onProgramLinked must run before drawContent so the uniform locations are valid. Both offsets
 * come from weightedOffset, with the first matrix entry used as the time.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class GaussianBlurFilter4 extends MatrixTransformFilter {
    public final FloatBuffer vertexBuffer2 = createFloatBuffer(createVertexCoords());
    public int texelWidthLocation;
    public int texelHeightLocation;

    public GaussianBlurFilter4() {
        super("gaussianblur.fsh", true);
    }

    @Override
    public void onProgramLinked(int programHandle) {
        super.onProgramLinked(programHandle);
        texelWidthLocation = GLES20.glGetUniformLocation(programHandle, "texelWidthOffset");
        texelHeightLocation = GLES20.glGetUniformLocation(programHandle, "texelHeightOffset");
    }

    @Override
    public void drawContent(List<AspectFitCalculator> item, float[] matrix) {
        // Both uniforms get the same value, so the step is equal along x and y.
        GLES20.glUniform1f(texelWidthLocation, weightedOffset(matrix[0]));
        GLES20.glUniform1f(texelHeightLocation, weightedOffset(matrix[0]));
        ((Buffer) vertexBuffer2).position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false,
                8, vertexBuffer2);
    }

    // Value of the first keyframe of type 9 at the given time, scaled by the divisor.
    public final float weightedOffset(float time) {
        List<SegmentKeyframe> keyframes = this.keyframes;
        if (keyframes != null) {
            float result = 0;
            // Only the first type-9 keyframe counts, even if later ones exist.
            for (SegmentKeyframe keyframe2 : keyframes) {
                if (keyframe2.type == 9) {
                    result = keyframe2.valueAt(time);
                    break;
                }
            }
            // With no matching keyframe the numerator stays 0; for example, a value of 4 at width
            // 400 gives 0.01.
            return result / getWidth();
        }
        return 0.0F / getWidth();
    }
}
