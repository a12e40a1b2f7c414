/*
 * Filter that drives a mosaic fragment shader. At link it looks up uniforms for progress and photo
 * size. Each frame it uploads the value from computeProgress together with getWidth and getHeight,
 * each clamped to at least 10.
 */
package unnamed;

import android.opengl.GLES20;

public class MosaicFilter extends SimpleTextureProgram {
    public int photoHeightLocation;
    public int photoWidthLocation;
    public int progressLocation;

    public MosaicFilter(Easing interpolator) {
        super("simple.vsh", "mosaic.fsh", interpolator);
    }

    @Override
    public void onProgramLinked(int program) {
        this.progressLocation = GLES20.glGetUniformLocation(program, "progress");
        this.photoWidthLocation = GLES20.glGetUniformLocation(program, "photoWidth");
        this.photoHeightLocation = GLES20.glGetUniformLocation(program, "photoHeight");
    }

    @Override
    public void applyUniforms(float... values) {
        // Any count other than exactly one value leaves all three uniforms unchanged.
        if (values.length == 1) {
            GLES20.glUniform1f(this.progressLocation, computeProgress(values[0], 0));
            // Clamping keeps small sizes at 10; a width of 4 is sent as 10.
            GLES20.glUniform1f(this.photoWidthLocation, Math.max(getWidth(), 10.0f));
            GLES20.glUniform1f(this.photoHeightLocation, Math.max(getHeight(), 10.0f));
        }
    }
}
