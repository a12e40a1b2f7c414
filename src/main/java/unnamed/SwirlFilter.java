/*
 * Sets the center, angle and radius uniforms of the swirl shader, scaling the angle by the eased
 * progress.
 */
package unnamed;

import android.opengl.GLES20;

public class SwirlFilter extends SimpleTextureProgram {

    public static final float[] DEFAULT_CENTER = {0.5f, 0.5f};

    /**
     * Each new filter points at the shared DEFAULT_CENTER array, so writing into it changes the
     * default for every filter that has not replaced it.
     */
    public float[] center = DEFAULT_CENTER;
    public float angle = 1f;
    public float radius = 0.5f;

    public int centerLocation;
    public int angleLocation;
    public int radiusLocation;

    public SwirlFilter(float angle, Easing interpolator) {
        super("simple.vsh", "swirl.fsh", interpolator);
        this.angle = angle;
    }

    @Override
    public void onProgramLinked(int program) {
        // The locations are looked up once after linking and reused by applyUniforms.
        centerLocation = GLES20.glGetUniformLocation(program, "center");
        angleLocation = GLES20.glGetUniformLocation(program, "angle");
        radiusLocation = GLES20.glGetUniformLocation(program, "radius");
    }

    @Override
    public void applyUniforms(float... progress) {
        // Uniforms are set only when exactly one progress value is given; with angle 2 and an
        // eased value of 0.5 the shader gets angle 1.
        if (progress.length == 1) {
            GLES20.glUniform2fv(centerLocation, 1, center, 0);
            GLES20.glUniform1f(angleLocation, computeProgress(progress[0], 0) * angle);
            GLES20.glUniform1f(radiusLocation, radius);
        }
    }

}
