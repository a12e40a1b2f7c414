/*
 * Blur program on SimpleTextureProgram. Once the program links it looks up the progress and
 * texture step uniforms. Each applyUniforms call with exactly one parameter then uploads the
 * computed progress and the step width and height.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Simple blur filter effect.
 */
public class SimpleBlurFilter extends SimpleTextureProgram {
    public int progressLocation;
    public int textureStepWidthLocation, textureStepHeightLocation;

    public SimpleBlurFilter(Easing interpolator) {
        super("simple.vsh", "ordinaryBlur.fsh", interpolator);
    }

    @Override
    public void onProgramLinked(int programHandle) {
        progressLocation = GLES20.glGetUniformLocation(programHandle, "progress");
        textureStepWidthLocation = GLES20.glGetUniformLocation(programHandle, "textureStepWidth");
        textureStepHeightLocation = GLES20.glGetUniformLocation(programHandle, "textureStepHeight");
    }

    @Override
    public void applyUniforms(float... params) {
        // Other parameter counts upload nothing, so the uniforms keep whatever values were set
        // before.
        if (params.length == 1) {
            // The single parameter goes through computeProgress with 0 as its second argument
            // before upload.
            GLES20.glUniform1f(progressLocation, computeProgress(params[0], 0));
            GLES20.glUniform1f(textureStepWidthLocation, getStepWidth());
            GLES20.glUniform1f(textureStepHeightLocation, getStepHeight());
        }
    }
}
