/*
 * Shader filter that draws a texture with a rotation, a shake and a blurred pair of faint side
 * copies, all driven by one progress value. draw makes four passes through drawShadowPass: the
 * main copy without motion, the main copy with motion, then two copies at alpha 0.1 shifted left
 * and right. Each pass builds an MVP matrix from the rotation and translation for the current
 * progress, sets the blur offsets and alpha, and draws a four-vertex quad. When blur is non-zero,
 * each pass draws again with a vertical offset. The frustum and eye position are set once in
 * onProgramLinked.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class TripleShadowFilter extends GlFilter {
   public int texelWidthLocation;
   public int texelHeightLocation;
   public MatrixStack matrixStack = new MatrixStack();
   public WaveCurve shakeCurve;
   public CubicBezierInterpolator easeInterpolator;
   public BezierInterpolator2 offsetInterpolator;
   public int alphaLocation;
   /**
    * Static, so each constructor call replaces the buffers that all instances draw from.
    */
   public static FloatBuffer positionBuffer;
   public static FloatBuffer texCoordBuffer;
   public final float[] FULL_TRIANGLE_COORDS = createVertexCoords();
   public final float[] TRIANGLE_COORDS = createTextureCoords();

   public TripleShadowFilter(int blurRadius) {
      super("simpleMatrix2.vsh", "tripleshadow.fsh");
      this.easeInterpolator = new CubicBezierInterpolator(0.23F, 0.77F, 0.67F, 0.92F);
      this.offsetInterpolator = new BezierInterpolator2(0.0F, 0.45F);
      positionBuffer = createFloatBuffer(this.FULL_TRIANGLE_COORDS);
      texCoordBuffer = createFloatBuffer(this.TRIANGLE_COORDS);
      this.shakeCurve = new WaveCurve(3.0F, 50.0F, 1, blurRadius);
   }

   @Override
   public void onProgramLinked(int program) {
      super.onProgramLinked(program);
      this.texelWidthLocation = GLES20.glGetUniformLocation(program, "texelWidthOffset");
      this.texelHeightLocation = GLES20.glGetUniformLocation(program, "texelHeightOffset");
      this.alphaLocation = GLES20.glGetUniformLocation(program, "alpha");
      // These are set once per link; each pass only pushes and pops its own translations and
      // rotations on top of them.
      this.matrixStack.setFrustum(-0.25F, 0.25F, -0.25F, 0.25F, 1.0F, 9.0F);
      this.matrixStack.setLookAt(0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
   }

   @Override
   public void draw(List<AspectFitCalculator> textures, float... params) {
      // Needs at least one texture and a progress value, otherwise nothing is drawn; only the
      // first texture is used.
      if (!textures.isEmpty() && params.length > 0) {
         float progress = params[0];
         GLES20.glEnable(3042);
         int textureId = textures.get(0).config.textureId;
         // With path true and layer 0, this pass applies no rotation or translation; its blur is
         // fixed at 5 until progress reaches 0.3125, then 0.
         this.drawShadowPass(textureId, progress, progress < 0.3125F ? 5.0F : 0.0F, 0, true);
         // Blur ramps linearly from 0 to 5 while progress runs from 0.203125 to 0.3125, a span of
         // 0.109375; e.g. progress 0.25 gives 0.046875 / 0.109375 * 5 ≈ 2.14. Outside that window
         // the blur is 0.
         float blurRadius = progress > 0.203125F && progress <= 0.3125F ? (progress - 0.203125F) / 0.109375F * 5.0F : 0.0F;
         this.drawShadowPass(textureId, progress, blurRadius, 0, false);
         // The blend function is set only before the two side copies; the first two passes use
         // whichever function was current.
         GLES20.glBlendFunc(770, 771);
         this.drawShadowPass(textureId, progress, blurRadius, 1, false);
         this.drawShadowPass(textureId, progress, blurRadius, 2, false);
         GLES20.glDisable(3042);
      }
   }

   /**
    * Draws one copy of the texture. Layer 0 is the main copy; layers 1 and 2 are shifted 0.16 left
    * or right and 0.1 vertically. path true suppresses the rotation and the shake translation.
    */
   public final void drawShadowPass(int textureId, float progress, float blurRadius, int layer, boolean path) {
      float degrees = 0.0F;
      // Rotation eases linearly from -30 degrees to 0 as progress goes from 0 to 0.203125; e.g.
      // progress 0.1 gives t ≈ 0.492, about -15.2 degrees. From 0.203125 on, the rotation is 0.
      if (progress < 0.203125F) {
         float t = progress / 0.203125F;
         degrees = -30.0F * (1.0F - t);
      }

      // The shake curve value is divided by 720 to get the matrix translation; the same value is
      // reused for X below.
      float translationY = this.shakeCurve.valueAt(progress) / 720.0F;
      // Inside the blur window, an eased vertical offset is added on top of the shake.
      if (progress > 0.203125F && progress <= 0.3125F) {
         float t = (progress - 0.203125F) / 0.109375F;
         float easedProgress = this.easeInterpolator.interpolate(t);
         translationY += this.offsetInterpolator.interpolate(easedProgress);
      }

      float translationX = this.shakeCurve.valueAt(progress) / 720.0F;
      // Horizontal blur pass
      GLES20.glActiveTexture(33984);
      GLES20.glBindTexture(3553, textureId);
      GLES20.glUniform1i(this.textureHandle, 0);
      ((Buffer) positionBuffer).position(0);
      ((Buffer) texCoordBuffer).position(0);
      // The matching pop after the matrix upload keeps this pass's transforms out of the next
      // pass.
      this.matrixStack.push();
      if (layer == 1) {
         this.matrixStack.translate(translationX + -0.16F, translationY + 0.1F, 0.0F);
      } else if (layer == 2) {
         this.matrixStack.translate(translationX + 0.16F, translationY + 0.1F, 0.0F);
      }

      // The horizontal shake is applied only when translationY is non-zero; for layers 1 and 2 it
      // adds to the shift already applied above.
      if (translationY != 0.0F && !path) {
         this.matrixStack.translate(translationX + 0.0F, translationY, 0.0F);
      }

      if (degrees != 0.0F && !path) {
         this.matrixStack.rotate(degrees, 0.0F, 0.0F, 1.0F);
      }

      GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.matrixStack.getMvpMatrix(), 0);
      this.matrixStack.pop();
      if (blurRadius > 0.0F) {
         // The horizontal offset is blurRadius divided by the filter width, falling back to the
         // screen width when the width is not positive; e.g. 5 / 1080 ≈ 0.00463.
         float sizeX = this.getWidth() > 0.0F ? this.getWidth() : AppContext.getScreenWidth();
         float offsetX = blurRadius / sizeX;
         GLES20.glUniform1f(this.texelWidthLocation, offsetX);
         GLES20.glUniform1f(this.texelHeightLocation, 0.0F);
      } else {
         GLES20.glUniform1f(this.texelWidthLocation, 0.0F);
         GLES20.glUniform1f(this.texelHeightLocation, 0.0F);
      }

      // Side copies are drawn at alpha 0.1; the main copy at 1.
      if (layer != 0) {
         GLES20.glUniform1f(this.alphaLocation, 0.1F);
      } else {
         GLES20.glUniform1f(this.alphaLocation, 1.0F);
      }

      GLES20.glEnableVertexAttribArray(positionHandle);
      GLES20.glEnableVertexAttribArray(this.texCoordHandle);
      // Both attributes read two floats per vertex with an 8-byte stride, and four vertices are
      // drawn.
      GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 8, positionBuffer);
      GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 8, texCoordBuffer);
      GLES20.glDrawArrays(5, 0, 4);
      GLES20.glDisableVertexAttribArray(positionHandle);
      GLES20.glDisableVertexAttribArray(this.texCoordHandle);
      GLES20.glBindTexture(3553, 0);
      // Vertical blur pass
      if (blurRadius > 0.0F) {
         GLES20.glActiveTexture(33984);
         GLES20.glBindTexture(3553, textureId);
         GLES20.glUniform1i(this.textureHandle, 0);
         ((Buffer) positionBuffer).position(0);
         ((Buffer) texCoordBuffer).position(0);
         this.matrixStack.push();
         // This second draw applies the layer shift without the shake, and rotates before
         // translating, in the opposite order to the first draw.
         if (layer == 1) {
            this.matrixStack.translate(-0.16F, 0.1F, 0.0F);
         } else if (layer == 2) {
            this.matrixStack.translate(0.16F, 0.1F, 0.0F);
         }

         if (degrees != 0.0F && !path) {
            this.matrixStack.rotate(degrees, 0.0F, 0.0F, 1.0F);
         }

         if (translationY != 0.0F && !path) {
            this.matrixStack.translate(0.0F, translationY, 0.0F);
         }

         GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.matrixStack.getMvpMatrix(), 0);
         this.matrixStack.pop();
         float sizeY = this.getHeight();
         // Unlike the horizontal offset there is no screen fallback, so a non-positive height
         // gives a zero vertical offset.
         float offsetY = sizeY > 0.0F ? blurRadius / sizeY : 0.0F;
         GLES20.glUniform1f(this.texelWidthLocation, 0.0F);
         GLES20.glUniform1f(this.texelHeightLocation, offsetY);
         if (layer != 0) {
            GLES20.glUniform1f(this.alphaLocation, 0.1F);
         } else {
            GLES20.glUniform1f(this.alphaLocation, 1.0F);
         }

         GLES20.glEnableVertexAttribArray(positionHandle);
         GLES20.glEnableVertexAttribArray(this.texCoordHandle);
         GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 8, positionBuffer);
         GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 8, texCoordBuffer);
         GLES20.glDrawArrays(5, 0, 4);
         GLES20.glDisableVertexAttribArray(positionHandle);
         GLES20.glDisableVertexAttribArray(this.texCoordHandle);
         GLES20.glBindTexture(3553, 0);
      }

   }
}
