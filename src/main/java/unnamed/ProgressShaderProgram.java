package unnamed;

import android.opengl.GLES20;

public class ProgressShaderProgram extends ShaderFilterBase {
    public int progressLocation;

    public ProgressShaderProgram(Interpolator2 interpolator) {
        super("simple.vsh", "spiritFreed.fsh", interpolator);
    }

    @Override // unnamed.ShaderFilterBase
    public void initLocations(int i) {
        // Needs the linked program id. GL returns -1 when the program has no active "progress"
        // uniform.
        this.progressLocation = GLES20.glGetUniformLocation(i, "progress");
    }

    @Override // unnamed.ShaderFilterBase
    public void setProgress(float... values) {
        // Exactly one value is accepted and any other count leaves the uniform unchanged. The
        // value passes through the interpolator before upload.
        if (values.length == 1) {
            float progress = interpolate(values[0]);
            int i = this.progressLocation;
            GLES20.glUniform1f(i, progress);
        }
    }
}
