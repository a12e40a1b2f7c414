/*
 * Feeds the rotatecenter shader's angle uniform. computeProgress turns the single progress value
 * into t, and the upload is angle·t, or angle·(1−t) when clockwise.
 */
package unnamed;

import android.opengl.GLES20;

public class RotateCenterProgram extends GlFilter {
    public int angleLocation;
    public float angle = -(float) (Math.PI / 2f);
    public boolean clockwise = false;

    public RotateCenterProgram(Easing pic, float angle, boolean clockwise) {
        super("simple.vsh", "rotatecenter.fsh", pic);
        this.angle = angle;
        this.clockwise = clockwise;
    }

    @Override
    public void onProgramLinked(int program) {
        angleLocation = GLES20.glGetUniformLocation(
                program, "angle");
    }

    @Override
    public void applyUniforms(float... param) {
        // Any other parameter count leaves the uniform unchanged for this frame.
        if (param.length == 1) {
            float t = computeProgress(param[0], 0);
            GLES20.glUniform1f(angleLocation, angle * (clockwise ? (1f - t) : t));
        }
    }
}
