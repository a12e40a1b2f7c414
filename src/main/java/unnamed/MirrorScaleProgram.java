/*
 * Shader program that pairs simple.vsh with simplescale.fsh and sets two uniforms on each draw.
 * One is a mirror flag; the other is a scale made by passing the computed progress through the
 * supplied easing.
 */
package unnamed;

import android.opengl.GLES20;

public class MirrorScaleProgram extends SimpleTextureProgram {
   public final Easing interpolator;
   public int scaleLocation;
   public boolean mirror = true;
   public int mirrorLocation;

   public MirrorScaleProgram(boolean mirror, Easing pathInterpolator, Easing... easings) {
      super("simple.vsh", "simplescale.fsh", easings);
      this.mirror = mirror;
      this.interpolator = pathInterpolator;
   }

   @Override
   public void onProgramLinked(int program) {
      // Uniform locations are looked up once after linking and reused by every applyUniforms call.
      this.scaleLocation = GLES20.glGetUniformLocation(program, "scale");
      this.mirrorLocation = GLES20.glGetUniformLocation(program, "isMirror");
   }

   @Override
   public void applyUniforms(float... params) {
      // Only a single progress value is accepted; any other argument count sets no uniforms.
      if (params.length == 1) {
         float progress = params[0];
         GLES20.glUniform1i(this.mirrorLocation, this.mirror ? 1 : 0);
         GLES20.glUniform1f(this.scaleLocation, this.interpolator.interpolate(this.computeProgress(progress, 0)));
      }
   }
}
