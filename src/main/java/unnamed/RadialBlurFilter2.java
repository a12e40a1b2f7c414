/*
 * A radial blur shader program centred on the middle of the texture that also zooms the image as
 * progress advances. onProgramLinked must run first: it caches the uniform locations and builds a
 * fixed orthographic view. applyUniforms then eases the progress with the split in and out curves,
 * turns it into a zoom, and uploads the matrix, raw progress, centre and texel step sizes.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * 径向模糊效果
 */
public class RadialBlurFilter2 extends SimpleTextureProgram {

    public int blurCenterLocation;
    public int progressLocation;
    public int stepWidthLocation;
    public int stepHeightLocation;

    public float[] projectionMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] mvpMatrix = new float[16];

    public int vMatrixLocation;

    public static final float[] CENTER = new float[] { 0.5f, 0.5f };

    // 进入曲线
    public Easing inCurve;
    // 退出曲线
    public Easing outCurve;

    public RadialBlurFilter2(Easing in, Easing out) {
        super("simpleMatrix.vsh", "radialBlur.fsh", in, out);
        inCurve = in;
        outCurve = out;
    }

    /**
     * 前后两半分别做插值处理
     * @param x 总进度
     * @return 插值后的进度
     */
    private float adjustInterpolation(float x) {
        float p = 0.0f;
        if (x <= 0.5f) {
            Easing in = inCurve;
            // 此处的x需要做2倍处理
            if (inCurve != null) {
                p = in.interpolate(2 * x);
            } else {
                // With no in curve the first half is linear: x = 0.25 gives 0.5.
                p = 2 * x;
            }
        } else {
            // 减去前半段
            x -= 0.5f;
            // With no out curve, x = 0.75 becomes (0.75 - 0.5) * 2 = 0.5.
            Easing out = outCurve;
            // 处理成0-1
            x = x * 2;
            if (outCurve != null) {
                p = out.interpolate(x);
            } else {
                p = x;
            }
        }
        return p;
    }


    @Override
    public void onProgramLinked(int programId) {
        blurCenterLocation = GLES20.glGetUniformLocation(programId, "blurCenter");
        progressLocation = GLES20.glGetUniformLocation(programId, "progress");
        stepWidthLocation = GLES20.glGetUniformLocation(programId, "textureStepWidth");
        stepHeightLocation = GLES20.glGetUniformLocation(programId, "textureStepHeight");

        vMatrixLocation = GLES20.glGetUniformLocation(programId, "vMatrix");

        // Built once here because applyUniforms only multiplies and scales it; the eye at z=5 with
        // near 3 and far 7 keeps the z=0 quad inside the box.
        Matrix.orthoM(projectionMatrix, 0, -1, 1, -1, 1, 3, 7);
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 5, 0, 0, 0, 0, 1, 0);
    }

    @Override
    public void applyUniforms(float ... args) {
        // Only a single argument is handled; any other count leaves every uniform unchanged.
        if (args.length == 1) {
            float p = args[0];

            float eased = adjustInterpolation(p);

            // Eased 0.5 gives a zoom of 1.3 and eased 1 gives 1.6.
            float scale = 1.0f + eased * 0.6f;

            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
            Matrix.scaleM(mvpMatrix, 0, scale, scale, 0);
            GLES20.glUniformMatrix4fv(vMatrixLocation, 1, false, mvpMatrix, 0);

            // The blur uniform receives the raw progress, while only the zoom uses the eased
            // value.
            GLES20.glUniform1f(progressLocation, p);
            GLES20.glUniform2fv(blurCenterLocation, 1, CENTER, 0);
            GLES20.glUniform1f(stepWidthLocation, getStepWidth());
            GLES20.glUniform1f(stepHeightLocation, getStepHeight());
        }
    }
}
