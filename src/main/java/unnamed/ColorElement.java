/*
 * Draws its children through one CurvedBlendProgram, passing the draw fraction as the program's
 * only parameter. updateLayout prepares and sizes that program from the bounds, but only when the
 * bounds are non-empty.
 */
package unnamed;

import android.graphics.RectF;

public class ColorElement extends BitmapLayerGroup {
   public CurvedBlendProgram colorAnimator;

   public ColorElement(int id) {
      super(id, 0);
      // Without a curve, flags are 0 and the program uses the four values 1, 0.85, 0.78 and 1.
      this.colorAnimator = new CurvedBlendProgram(new float[]{1.0F, 0.85F, 0.78F, 1.0F});
   }

   public ColorElement(int id, int flags, float[] curve) {
      super(id, flags);
      this.colorAnimator = new CurvedBlendProgram(curve);
   }

   @Override
   public void drawContent(DrawContext context, float fraction, boolean redraw) {
      CurvedBlendProgram colors = this.colorAnimator;
      float[] params = new float[]{fraction};
      this.drawChildren(context, colors, this.collectChildren(), params);
   }

   @Override
   public boolean updateLayout() {
      if (!this.bounds.isEmpty()) {
         this.colorAnimator.prepare();
         CurvedBlendProgram colors = this.colorAnimator;
         RectF rect = this.bounds;
         // The float bounds are truncated to ints, so a left edge of 10.7 becomes 10.
         colors.setBounds((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
      }

      return true;
   }
}
