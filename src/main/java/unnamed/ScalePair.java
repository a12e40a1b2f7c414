/*
 * Holds a horizontal and a vertical scale factor, defaulting to 1 on both axes when built without
 * arguments.
 */
package unnamed;

public class ScalePair {
   public float scaleX;
   public float scaleY;

   public ScalePair() {
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
   }

   public ScalePair(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   @Override
   public String toString() {
      return this.scaleX + "" + this.scaleY;
   }
}
