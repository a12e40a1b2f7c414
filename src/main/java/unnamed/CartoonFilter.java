/*
 * Supplies the uniforms for a cartoon-style fragment shader. Once the program links, it caches the
 * uniform locations and builds an orthographic camera. On each frame, applyUniforms then uploads a
 * progress value, the texture step sizes and a view matrix scaled by the scale field.
 * onProgramLinked must run before applyUniforms, because it is what creates matrixHelper.
 */
package unnamed;

import android.opengl.GLES20;

public class CartoonFilter extends SimpleTextureProgram {

    public float scale;

    public int progressLocation;
    public int stepWidthLocation;
    public int stepHeightLocation;

    public int matrixLocation;
    public MatrixStack matrixHelper;

    public CartoonFilter(float scale, Easing... simpleInterpolator) {
        super("simpleMatrix.vsh", "cartoon.fsh",
                simpleInterpolator);
        this.scale = scale;
    }

    @Override
    public void onProgramLinked(int programId) {
        progressLocation = GLES20.glGetUniformLocation(programId, "progress");
        stepWidthLocation = GLES20.glGetUniformLocation(programId, "textureStepWidth");
        stepHeightLocation = GLES20.glGetUniformLocation(programId, "textureStepHeight");
        matrixLocation = GLES20.glGetUniformLocation(programId, "vMatrix");
        matrixHelper = new MatrixStack();
        // The orthographic box spans -1..1 on x and y with near 1 and far 3. The camera at z=2
        // looks at the origin, so the z=0 quad sits at distance 2, inside that depth range.
        matrixHelper.setOrtho(-1f, 1f, -1f, 1f, 1f, 3f);
        matrixHelper.setLookAt(0f, 0f, 2f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void applyUniforms(float... time) {
        // Any other number of time values uploads nothing, and the program keeps the uniform
        // values from the previous call.
        if (time.length == 1) {
            float progress = time[0];
            float f = computeProgress(progress, 0);
            GLES20.glUniform1f(progressLocation, f);
            GLES20.glUniform1f(stepWidthLocation, getStepWidth());
            GLES20.glUniform1f(stepHeightLocation, getStepHeight());

            // The scale is applied only between push and pop, around the upload. The z factor is 0
            // while x and y both use the scale field.
            matrixHelper.push();
            matrixHelper.scale(scale, scale, 0f);
            GLES20.glUniformMatrix4fv(matrixLocation, 1, false, matrixHelper.getMvpMatrix(), 0);
            matrixHelper.pop();
        }
    }
}
