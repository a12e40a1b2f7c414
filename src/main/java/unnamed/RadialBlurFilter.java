/*
 * Runs a radial blur shader. It looks up the center, progress and texture-step uniforms after
 * linking and uploads them once per draw.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Radial blur filter.
 */
public class RadialBlurFilter extends SimpleTextureProgram {
    /**
     * Default blur center.
     * They are normalized coordinates.
     */
    public static final float[] DEFAULT_CENTER = {0.5f, 0.5f};

    // blur属性对应的Handle
    public int blurCenterLocation;
    // progress属性对应的Handle
    public int progressLocation;

    public int stepWidthLocation;
    public int stepHeightLocation;

    // 模糊中心点
    public float[] center = DEFAULT_CENTER;

    public RadialBlurFilter(Easing interpolator) {
        super("simple.vsh", "radialBlur.fsh", interpolator);
    }

    @Override
    public void onProgramLinked(int program) {
        // 获取Shader中的uniform变量
        blurCenterLocation = GLES20.glGetUniformLocation(program, "blurCenter");
        progressLocation = GLES20.glGetUniformLocation(program, "progress");
        stepWidthLocation = GLES20.glGetUniformLocation(program, "textureStepWidth");
        stepHeightLocation = GLES20.glGetUniformLocation(program, "textureStepHeight");
    }

    @Override
    public void applyUniforms(float... values) {
        // 传递参数给GPU
        if (values.length == 1) {
            // Uniforms are set only when exactly one value is given, and that value is passed
            // through computeProgress with 0 as the second argument.
            GLES20.glUniform1f(progressLocation, computeProgress(values[0], 0));
            GLES20.glUniform2fv(blurCenterLocation, 1, center, 0);
            GLES20.glUniform1f(stepWidthLocation, getStepWidth());
            GLES20.glUniform1f(stepHeightLocation, getStepHeight());
        }
    }
}
