/*
 * Drives a photo-wall shader by building a view matrix each frame from a progress value: the wall
 * starts tilted about the X and Y axes and straightens as progress rises, with an extra scale and
 * angle factor only in the first animation state.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Animate contract photo wall
 */
public class PhotoWallFilter extends SimpleTextureProgram {

    public MatrixStack photoMatrix = new MatrixStack();

    // Uniform locations
    public int vMatrixLocation;
    public int angleFactorLocation;

    // Rotation angles around the X and Y axes
    public int columnCount = 15;
    public int rowCount = 20;

    public float maxAngle = 1.98f;
    public float baseAngle = 1.0f;
    public float angleMultiplier = -0.5f;

    /**
     * Create new instance with the given interpolators.
     *
     * @param interpolator1 first interpolator
     * @param interpolator2 second interpolator
     */
    public PhotoWallFilter(Easing interpolator1, Easing interpolator2) {
        super("simpleMatrix.vsh",
                "photowallcontract.fsh", interpolator1, interpolator2);
    }

    @Override
    public void onProgramLinked(int program) {
        vMatrixLocation = GLES20.glGetUniformLocation(program, "vMatrix");
        angleFactorLocation = GLES20.glGetUniformLocation(program, "angleFactor");
        // The matrix is rebuilt on each link, with a frustum from near 1.65 to far 3 and the
        // camera at z = 2 looking at the origin.
        photoMatrix = new MatrixStack();
        photoMatrix.setFrustum(-0.45f, 0.45f, -0.45f, 0.45f, 1.65f, 3f);
        photoMatrix.setLookAt(0f, 0f, 2f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void applyUniforms(float... values) {
        // values holds the time and the animation state; any other count uploads nothing.
        if (values.length != 2) {
            return;
        }
        int animationState = (int) values[1];
        float factor = 0f;
        float scale = 1f;
        // State 0 sets scale and angleFactor from progress, state 1 sets only progress, and any
        // other state keeps factor 0 and scale 1, the full tilt.
        if (animationState == 0) {
            factor = computeProgress(values[0], 0);
            scale = StringUtil.lerp(1f, factor, baseAngle - maxAngle, maxAngle);
            GLES20.glUniform1f(angleFactorLocation, angleMultiplier * factor);
        } else if (animationState == 1) {
            factor = computeProgress(values[0], 1);
        }
        photoMatrix.push();
        // At factor 0 this rotates by 15 about X and 20 about Y; at factor 1 both rotations are 0.
        photoMatrix.rotate(columnCount * (1f - factor), 1f, 0f, 0f);
        photoMatrix.rotate(rowCount * (1f - factor), 0f, 1f, 0f);
        photoMatrix.scale(scale, scale, scale);
        GLES20.glUniformMatrix4fv(vMatrixLocation, 1, false, photoMatrix.getMvpMatrix(), 0);
        photoMatrix.pop();
    }
}
