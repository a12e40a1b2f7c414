/*
 * Shader filter with a single float uniform named "progress", set from one input value per draw.
 */
package unnamed;

import android.opengl.GLES20;

public class ProgressShaderProgram extends GlFilter {
    public int progressLocation;

    public ProgressShaderProgram(Easing interpolator) {
        super("simple.vsh", "spiritFreed.fsh", interpolator);
    }

    @Override
    public void onProgramLinked(int i) {
        this.progressLocation = GLES20.glGetUniformLocation(i, "progress");
    }

    @Override
    public void applyUniforms(float... values) {
        // Any other argument count leaves the uniform unchanged; progressLocation must already
        // have been set by onProgramLinked.
        if (values.length == 1) {
            float progress = computeProgress(values[0], 0);
            int i = this.progressLocation;
            GLES20.glUniform1f(i, progress);
        }
    }
}
